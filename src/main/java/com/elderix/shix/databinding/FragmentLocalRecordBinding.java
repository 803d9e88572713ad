/*
 * Binds the fragment_local_record layout, holding its ConstraintLayout root, two Buttons and a
 * RecyclerView in final, non-null fields. inflate creates the tree and passes it to bind; bind
 * also accepts a tree built elsewhere. bind checks the three children by ID in a fixed order and
 * creates an instance only once all are found.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class FragmentLocalRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBottomDelete;

  @NonNull
  public final Button btnBottomSelectAll;

  @NonNull
  public final RecyclerView rcyLocalRecord;

  /**
   * Private, so every instance comes from bind with all views already confirmed non-null.
   */
  private FragmentLocalRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBottomDelete, @NonNull Button btnBottomSelectAll,
      @NonNull RecyclerView rcyLocalRecord) {
    this.rootView = rootView;
    this.btnBottomDelete = btnBottomDelete;
    this.btnBottomSelectAll = btnBottomSelectAll;
    this.rcyLocalRecord = rcyLocalRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attach stays false; attaching is a
    // separate step below. attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_local_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalRecordBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingId;
    // The first missing view ends the block and goes to the throw. If both buttons are absent,
    // btnBottomDelete is reported because it is checked first.
    missingId: {
      missingId = "btnBottomDelete";
      Button btnBottomDelete = (Button) rootView.findViewById(R.id.btn_bottom_delete);
      if (btnBottomDelete == null) {
        break missingId;
      }

      missingId = "btnBottomSelectAll";
      Button btnBottomSelectAll = (Button) rootView.findViewById(R.id.btn_bottom_select_all);
      if (btnBottomSelectAll == null) {
        break missingId;
      }

      missingId = "rcyLocalRecord";
      RecyclerView rcyLocalRecord = (RecyclerView) rootView.findViewById(R.id.rcy_local_record);
      if (rcyLocalRecord == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new FragmentLocalRecordBinding((ConstraintLayout) rootView, btnBottomDelete,
          btnBottomSelectAll, rcyLocalRecord);
    }
    // Reports the field name, e.g. "Missing required view with ID: rcyLocalRecord".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
