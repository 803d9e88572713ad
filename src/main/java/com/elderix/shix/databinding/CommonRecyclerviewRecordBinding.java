/*
 * Binds the common_recyclerview_record layout, exposing two Buttons, a RecyclerView and a TitleBar
 * as final fields with the ConstraintLayout root. inflate builds the tree and forwards its root to
 * bind. bind resolves the four children in order and either constructs the binding or throws
 * NullPointerException naming the first missing field. The RecyclerView and TitleBar use the same
 * IDs as CommonRecyclerviewBinding but are searched for in this layout's own tree.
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
import com.evtenor.lib.ui.TitleBar;

public final class CommonRecyclerviewRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBottomDelete;

  @NonNull
  public final Button btnBottomSelectAll;

  @NonNull
  public final RecyclerView rcyCommon;

  @NonNull
  public final TitleBar tbCommonRcy;

  private CommonRecyclerviewRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBottomDelete, @NonNull Button btnBottomSelectAll,
      @NonNull RecyclerView rcyCommon, @NonNull TitleBar tbCommonRcy) {
    this.rootView = rootView;
    this.btnBottomDelete = btnBottomDelete;
    this.btnBottomSelectAll = btnBottomSelectAll;
    this.rcyCommon = rcyCommon;
    this.tbCommonRcy = tbCommonRcy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRecyclerviewRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecyclerviewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. With attachToParent true, the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.common_recyclerview_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecyclerviewRecordBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // The labeled block routes any failed lookup to the single throw, skipping the constructor.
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

      missingId = "rcyCommon";
      RecyclerView rcyCommon = (RecyclerView) rootView.findViewById(R.id.rcy_common);
      if (rcyCommon == null) {
        break missingId;
      }

      missingId = "tbCommonRcy";
      TitleBar tbCommonRcy = (TitleBar) rootView.findViewById(R.id.tb_common_rcy);
      if (tbCommonRcy == null) {
        break missingId;
      }

      // The two Buttons are passed as delete, then select-all, in the constructor's parameter
      // order. Swapping them would still compile but bind the wrong fields.
      return new CommonRecyclerviewRecordBinding((ConstraintLayout) rootView, btnBottomDelete,
          btnBottomSelectAll, rcyCommon, tbCommonRcy);
    }
    // Example: if R.id.btn_bottom_select_all is absent, the delete button lookup succeeds first
    // and the message reads "Missing required view with ID: btnBottomSelectAll".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
