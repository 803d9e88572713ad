/*
 * Binds the eleven child views of the activity_start_reset layout to final public fields: two
 * buttons, five images, a TitleBar and three text views. inflate inflates the layout and passes
 * its root to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only when all are found; otherwise it throws NullPointerException naming the first
 * absent one. Fields are set once and never reassigned, and getRoot returns the top
 * ConstraintLayout.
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

public final class ActivityStartResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartUpHelp;

  @NonNull
  public final Button btnStartUpNext;

  @NonNull
  public final ImageView imgDeviceReset;

  @NonNull
  public final ImageView imgDeviceResetIcon;

  @NonNull
  public final ImageView imgNextState;

  @NonNull
  public final ImageView imgStartUp;

  @NonNull
  public final ImageView imgStartUpIcon;

  @NonNull
  public final TitleBar tbStartUp;

  @NonNull
  public final TextView txtNextHint;

  @NonNull
  public final TextView txtResetDesc;

  @NonNull
  public final TextView txtStartUpDesc;

  /**
   * Only bind calls this, after checking each argument for null, so the NonNull annotations hold.
   */
  private ActivityStartResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartUpHelp, @NonNull Button btnStartUpNext,
      @NonNull ImageView imgDeviceReset, @NonNull ImageView imgDeviceResetIcon,
      @NonNull ImageView imgNextState, @NonNull ImageView imgStartUp,
      @NonNull ImageView imgStartUpIcon, @NonNull TitleBar tbStartUp,
      @NonNull TextView txtNextHint, @NonNull TextView txtResetDesc,
      @NonNull TextView txtStartUpDesc) {
    this.rootView = rootView;
    this.btnStartUpHelp = btnStartUpHelp;
    this.btnStartUpNext = btnStartUpNext;
    this.imgDeviceReset = imgDeviceReset;
    this.imgDeviceResetIcon = imgDeviceResetIcon;
    this.imgNextState = imgNextState;
    this.imgStartUp = imgStartUp;
    this.imgStartUpIcon = imgStartUpIcon;
    this.tbStartUp = tbStartUp;
    this.txtNextHint = txtNextHint;
    this.txtResetDesc = txtResetDesc;
    this.txtStartUpDesc = txtStartUpDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartResetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from its XML layout_ attributes and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ActivityStartResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root instead of parent, which is the view bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_start_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartResetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Any null lookup breaks from this block to the throw after it; only the return at the end of
    // the block avoids the throw.
    missingId: {
      // Example: with btn_start_up_help present and btn_start_up_next absent, missingId moves from
      // btnStartUpHelp to btnStartUpNext before the second lookup. The message then ends with
      // btnStartUpNext, and no later lookup runs.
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

      missingId = "imgDeviceReset";
      ImageView imgDeviceReset = rootView.findViewById(R.id.img_device_reset);
      if (imgDeviceReset == null) {
        break missingId;
      }

      missingId = "imgDeviceResetIcon";
      ImageView imgDeviceResetIcon = rootView.findViewById(R.id.img_device_reset_icon);
      if (imgDeviceResetIcon == null) {
        break missingId;
      }

      missingId = "imgNextState";
      ImageView imgNextState = rootView.findViewById(R.id.img_next_state);
      if (imgNextState == null) {
        break missingId;
      }

      missingId = "imgStartUp";
      ImageView imgStartUp = rootView.findViewById(R.id.img_start_up);
      if (imgStartUp == null) {
        break missingId;
      }

      missingId = "imgStartUpIcon";
      ImageView imgStartUpIcon = rootView.findViewById(R.id.img_start_up_icon);
      if (imgStartUpIcon == null) {
        break missingId;
      }

      missingId = "tbStartUp";
      // The variable's type fixes what findViewById casts to, so a non-TitleBar view with this id
      // throws ClassCastException instead of a missing-view error.
      TitleBar tbStartUp = rootView.findViewById(R.id.tb_start_up);
      if (tbStartUp == null) {
        break missingId;
      }

      missingId = "txtNextHint";
      TextView txtNextHint = rootView.findViewById(R.id.txt_next_hint);
      if (txtNextHint == null) {
        break missingId;
      }

      missingId = "txtResetDesc";
      TextView txtResetDesc = rootView.findViewById(R.id.txt_reset_desc);
      if (txtResetDesc == null) {
        break missingId;
      }

      missingId = "txtStartUpDesc";
      TextView txtStartUpDesc = rootView.findViewById(R.id.txt_start_up_desc);
      if (txtStartUpDesc == null) {
        break missingId;
      }

      // The root is cast here, so binding a view that is not a ConstraintLayout fails with
      // ClassCastException after all lookups succeed.
      return new ActivityStartResetBinding((ConstraintLayout) rootView, btnStartUpHelp,
          btnStartUpNext, imgDeviceReset, imgDeviceResetIcon, imgNextState, imgStartUp, imgStartUpIcon,
          tbStartUp, txtNextHint, txtResetDesc, txtStartUpDesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
