/*
 * Binds the common_recyclerview layout, exposing its RecyclerView and TitleBar as fields beside
 * the ConstraintLayout root. inflate builds the tree and passes it to bind, which returns the
 * binding when both IDs resolve and otherwise throws NullPointerException naming the missing
 * field.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class CommonRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcyCommon;

  @NonNull
  public final TitleBar tbCommonRcy;

  private CommonRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcyCommon, @NonNull TitleBar tbCommonRcy) {
    this.rootView = rootView;
    this.rcyCommon = rcyCommon;
    this.tbCommonRcy = tbCommonRcy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attachment needs the separate addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecyclerviewBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // The RecyclerView is looked up before the TitleBar, so if both are absent only "rcyCommon"
    // appears in the error.
    missingId: {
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

      return new CommonRecyclerviewBinding((ConstraintLayout) rootView, rcyCommon, tbCommonRcy);
    }
    // Reached only by a break, with missingId holding the field name of the failed lookup, for
    // example "tbCommonRcy".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
