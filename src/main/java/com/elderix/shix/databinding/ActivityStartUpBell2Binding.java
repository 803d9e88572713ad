/*
 * Binds the eight child views of the activity_start_up_bell2 layout to final fields: two buttons,
 * three images, a TitleBar and two text views. Each inflate method ends in bind, which searches
 * the root for every id in turn and builds the instance only when none is missing. getRoot returns
 * the top ConstraintLayout that was bound.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class ActivityStartUpBell2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartUpHelp;

  @NonNull
  public final Button btnStartUpNext;

  @NonNull
  public final ImageView imgStartUp;

  @NonNull
  public final ImageView imgStartUpState;

  @NonNull
  public final ImageView imgStartUpVoice;

  @NonNull
  public final TitleBar tbStartUp;

  @NonNull
  public final TextView txtStartUpAlready;

  @NonNull
  public final TextView txtStartUpDesc;

  /**
   * Private, so instances come only from bind, with every view already found.
   */
  private ActivityStartUpBell2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartUpHelp, @NonNull Button btnStartUpNext,
      @NonNull ImageView imgStartUp, @NonNull ImageView imgStartUpState,
      @NonNull ImageView imgStartUpVoice, @NonNull TitleBar tbStartUp,
      @NonNull TextView txtStartUpAlready, @NonNull TextView txtStartUpDesc) {
    this.rootView = rootView;
    this.btnStartUpHelp = btnStartUpHelp;
    this.btnStartUpNext = btnStartUpNext;
    this.imgStartUp = imgStartUp;
    this.imgStartUpState = imgStartUpState;
    this.imgStartUpVoice = imgStartUpVoice;
    this.tbStartUp = tbStartUp;
    this.txtStartUpAlready = txtStartUpAlready;
    this.txtStartUpDesc = txtStartUpDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartUpBell2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartUpBell2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached by the inflater, so root is always the
    // layout's own top view, not parent.
    View root = inflater.inflate(R.layout.activity_start_up_bell2, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartUpBell2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      // Lookups run in this fixed order, so if both btn_start_up_help and img_start_up_voice are
      // absent, only btnStartUpHelp is reported.
      missingId = "btnStartUpHelp";
      Button btnStartUpHelp = rootView.findViewById(R.id.btn_start_up_help);
      if (btnStartUpHelp == null) {
        break missingId;
      }

      missingId = "btnStartUpNext";
      Button btnStartUpNext = rootView.findViewById(R.id.btn_start_up_next);
      if (btnStartUpNext == null) {
        break missingId;
      }

      missingId = "imgStartUp";
      ImageView imgStartUp = rootView.findViewById(R.id.img_start_up);
      if (imgStartUp == null) {
        break missingId;
      }

      missingId = "imgStartUpState";
      ImageView imgStartUpState = rootView.findViewById(R.id.img_start_up_state);
      if (imgStartUpState == null) {
        break missingId;
      }

      missingId = "imgStartUpVoice";
      ImageView imgStartUpVoice = rootView.findViewById(R.id.img_start_up_voice);
      if (imgStartUpVoice == null) {
        break missingId;
      }

      missingId = "tbStartUp";
      // A view with id tb_start_up that is not a TitleBar fails here with ClassCastException,
      // since findViewById casts to the declared type.
      TitleBar tbStartUp = rootView.findViewById(R.id.tb_start_up);
      if (tbStartUp == null) {
        break missingId;
      }

      missingId = "txtStartUpAlready";
      TextView txtStartUpAlready = rootView.findViewById(R.id.txt_start_up_already);
      if (txtStartUpAlready == null) {
        break missingId;
      }

      missingId = "txtStartUpDesc";
      TextView txtStartUpDesc = rootView.findViewById(R.id.txt_start_up_desc);
      if (txtStartUpDesc == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; this cast throws ClassCastException otherwise.
      return new ActivityStartUpBell2Binding((ConstraintLayout) rootView, btnStartUpHelp,
          btnStartUpNext, imgStartUp, imgStartUpState, imgStartUpVoice, tbStartUp, txtStartUpAlready,
          txtStartUpDesc);
    }
    // missingId holds the last name assigned before the break, which is the field whose lookup
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
