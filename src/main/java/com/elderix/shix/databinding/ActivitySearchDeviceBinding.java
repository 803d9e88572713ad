/*
 * Binds layout activity_search_device, exposing a RecyclerView, a TitleBar and two text views as
 * final fields next to the ConstraintLayout root. inflate creates the tree and delegates to bind,
 * which checks that all four views exist before constructing the object. Callers can therefore use
 * every field without null checks.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class ActivitySearchDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcySearch;

  @NonNull
  public final TitleBar tbSearch;

  @NonNull
  public final TextView txtSearchEmpty;

  @NonNull
  public final TextView txtSearchIp;

  private ActivitySearchDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcySearch, @NonNull TitleBar tbSearch, @NonNull TextView txtSearchEmpty,
      @NonNull TextView txtSearchIp) {
    this.rootView = rootView;
    this.rcySearch = rcySearch;
    this.tbSearch = tbSearch;
    this.txtSearchEmpty = txtSearchEmpty;
    this.txtSearchIp = txtSearchIp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this call returns the layout's root itself. parent may be
    // null unless attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDeviceBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Checks go rcySearch, tbSearch, txtSearchEmpty, txtSearchIp, and the first null stops the
    // scan and leaves its name in missingId.
    missingId: {
      id = R.id.rcy_search;
      RecyclerView rcySearch = rootView.findViewById(id);
      if (rcySearch == null) {
        missingId = "rcySearch";
        break missingId;
      }

      id = R.id.tb_search;
      TitleBar tbSearch = rootView.findViewById(id);
      if (tbSearch == null) {
        missingId = "tbSearch";
        break missingId;
      }

      id = R.id.txt_search_empty;
      TextView txtSearchEmpty = rootView.findViewById(id);
      if (txtSearchEmpty == null) {
        missingId = "txtSearchEmpty";
        break missingId;
      }

      id = R.id.txt_search_ip;
      TextView txtSearchIp = rootView.findViewById(id);
      if (txtSearchIp == null) {
        missingId = "txtSearchIp";
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout.
      return new ActivitySearchDeviceBinding((ConstraintLayout) rootView, rcySearch, tbSearch,
          txtSearchEmpty, txtSearchIp);
    }
    // If only txt_search_ip is absent, the three earlier lookups succeed and the message reads
    // Missing required view with ID: txtSearchIp.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
