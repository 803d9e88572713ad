/*
 * Binds the delegate_webview layout, exposing a FrameLayout, a ProgressBar and a TitleBar as final
 * fields beside the ConstraintLayout root. inflate creates the tree and passes its root to bind.
 * bind finds the three children in order and returns the binding only when all exist; otherwise it
 * throws NullPointerException naming the first one absent.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class DelegateWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCommonWebParent;

  @NonNull
  public final ProgressBar pbCommonWebProgress;

  @NonNull
  public final TitleBar tbCommonWeb;

  private DelegateWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCommonWebParent, @NonNull ProgressBar pbCommonWebProgress,
      @NonNull TitleBar tbCommonWeb) {
    this.rootView = rootView;
    this.flCommonWebParent = flCommonWebParent;
    this.pbCommonWebProgress = pbCommonWebProgress;
    this.tbCommonWeb = tbCommonWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to derive layout params. The separate addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateWebviewBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup updates missingId before searching, so a break leaves it naming exactly the view
    // that failed.
    missingId: {
      missingId = "flCommonWebParent";
      FrameLayout flCommonWebParent = (FrameLayout) rootView.findViewById(R.id.fl_common_web_parent);
      if (flCommonWebParent == null) {
        break missingId;
      }

      missingId = "pbCommonWebProgress";
      ProgressBar pbCommonWebProgress = (ProgressBar) rootView.findViewById(R.id.pb_common_web_progress);
      if (pbCommonWebProgress == null) {
        break missingId;
      }

      missingId = "tbCommonWeb";
      TitleBar tbCommonWeb = (TitleBar) rootView.findViewById(R.id.tb_common_web);
      if (tbCommonWeb == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a ConstraintLayout; a different
      // root type throws ClassCastException here.
      return new DelegateWebviewBinding((ConstraintLayout) rootView, flCommonWebParent,
          pbCommonWebProgress, tbCommonWeb);
    }
    // Example: if only R.id.tb_common_web is absent, the FrameLayout and ProgressBar lookups pass
    // and the message is "Missing required view with ID: tbCommonWeb".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
