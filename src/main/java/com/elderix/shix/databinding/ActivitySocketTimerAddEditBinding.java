/*
 * Ties the eighteen child views of the activity_socket_timer_add_edit layout to final typed
 * fields. Both inflate methods end in bind, and a caller that already holds an inflated view can
 * call bind directly. bind finds every child by id and only then calls the private constructor, so
 * an instance exists only with all fields non-null, and none of them change afterwards. getRoot
 * returns the top ConstraintLayout that contains them.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

/**
 * Fields are public and final so screen code reads the views directly; each is assigned once, in
 * the constructor.
 */
public final class ActivitySocketTimerAddEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTimerCloseState;

  @NonNull
  public final ImageView imgTimerOpenState;

  @NonNull
  public final TitleBar tbTimerAddEdit;

  @NonNull
  public final TextView txtTimerCloseTime;

  @NonNull
  public final TextView txtTimerCloseTimeTitle;

  @NonNull
  public final TextView txtTimerCloseTitle;

  @NonNull
  public final TextView txtTimerOpenTime;

  @NonNull
  public final TextView txtTimerOpenTimeTitle;

  @NonNull
  public final TextView txtTimerOpenTitle;

  @NonNull
  public final TextView txtTimerRepeat1;

  @NonNull
  public final TextView txtTimerRepeat2;

  @NonNull
  public final TextView txtTimerRepeat3;

  @NonNull
  public final TextView txtTimerRepeat4;

  @NonNull
  public final TextView txtTimerRepeat5;

  @NonNull
  public final TextView txtTimerRepeat6;

  @NonNull
  public final TextView txtTimerRepeat7;

  @NonNull
  public final View viewTimerCloseLine;

  @NonNull
  public final View viewTimerOpenLine;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private ActivitySocketTimerAddEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTimerCloseState, @NonNull ImageView imgTimerOpenState,
      @NonNull TitleBar tbTimerAddEdit, @NonNull TextView txtTimerCloseTime,
      @NonNull TextView txtTimerCloseTimeTitle, @NonNull TextView txtTimerCloseTitle,
      @NonNull TextView txtTimerOpenTime, @NonNull TextView txtTimerOpenTimeTitle,
      @NonNull TextView txtTimerOpenTitle, @NonNull TextView txtTimerRepeat1,
      @NonNull TextView txtTimerRepeat2, @NonNull TextView txtTimerRepeat3,
      @NonNull TextView txtTimerRepeat4, @NonNull TextView txtTimerRepeat5,
      @NonNull TextView txtTimerRepeat6, @NonNull TextView txtTimerRepeat7,
      @NonNull View viewTimerCloseLine, @NonNull View viewTimerOpenLine) {
    this.rootView = rootView;
    this.imgTimerCloseState = imgTimerCloseState;
    this.imgTimerOpenState = imgTimerOpenState;
    this.tbTimerAddEdit = tbTimerAddEdit;
    this.txtTimerCloseTime = txtTimerCloseTime;
    this.txtTimerCloseTimeTitle = txtTimerCloseTimeTitle;
    this.txtTimerCloseTitle = txtTimerCloseTitle;
    this.txtTimerOpenTime = txtTimerOpenTime;
    this.txtTimerOpenTimeTitle = txtTimerOpenTimeTitle;
    this.txtTimerOpenTitle = txtTimerOpenTitle;
    this.txtTimerRepeat1 = txtTimerRepeat1;
    this.txtTimerRepeat2 = txtTimerRepeat2;
    this.txtTimerRepeat3 = txtTimerRepeat3;
    this.txtTimerRepeat4 = txtTimerRepeat4;
    this.txtTimerRepeat5 = txtTimerRepeat5;
    this.txtTimerRepeat6 = txtTimerRepeat6;
    this.txtTimerRepeat7 = txtTimerRepeat7;
    this.viewTimerCloseLine = viewTimerCloseLine;
    this.viewTimerOpenLine = viewTimerOpenLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout_ attributes from the XML produce no layout
   * params.
   */
  @NonNull
  public static ActivitySocketTimerAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivitySocketTimerAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater build suitable layout params. The false makes it
    // return the inflated layout itself rather than parent, and bind needs that layout.
    View root = inflater.inflate(R.layout.activity_socket_timer_add_edit, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same result the inflater would, without
      // changing what root refers to.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The caller must pass the layout's top view: the return statement casts it to ConstraintLayout,
   * so a root of another type throws ClassCastException even when all children exist.
   */
  @NonNull
  public static ActivitySocketTimerAddEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Each failed lookup breaks out of this labeled block straight to the throw, with missingId
    // already naming the view sought. The block itself ends in a return, so the throw runs only
    // after a break.
    missingId: {
      // missingId is set before each lookup so it is ready if the lookup returns null. Example: if
      // txt_timer_repeat_3 is absent, the eleven lookups before it succeed, missingId becomes
      // txtTimerRepeat3, and the exception message ends with txtTimerRepeat3.
      missingId = "imgTimerCloseState";
      ImageView imgTimerCloseState = rootView.findViewById(R.id.img_timer_close_state);
      if (imgTimerCloseState == null) {
        break missingId;
      }

      missingId = "imgTimerOpenState";
      ImageView imgTimerOpenState = rootView.findViewById(R.id.img_timer_open_state);
      if (imgTimerOpenState == null) {
        break missingId;
      }

      missingId = "tbTimerAddEdit";
      // findViewById takes its return type from this variable, so a view with this id that is not
      // a TitleBar throws ClassCastException here rather than yielding null.
      TitleBar tbTimerAddEdit = rootView.findViewById(R.id.tb_timer_add_edit);
      if (tbTimerAddEdit == null) {
        break missingId;
      }

      missingId = "txtTimerCloseTime";
      TextView txtTimerCloseTime = rootView.findViewById(R.id.txt_timer_close_time);
      if (txtTimerCloseTime == null) {
        break missingId;
      }

      missingId = "txtTimerCloseTimeTitle";
      TextView txtTimerCloseTimeTitle = rootView.findViewById(R.id.txt_timer_close_time_title);
      if (txtTimerCloseTimeTitle == null) {
        break missingId;
      }

      missingId = "txtTimerCloseTitle";
      TextView txtTimerCloseTitle = rootView.findViewById(R.id.txt_timer_close_title);
      if (txtTimerCloseTitle == null) {
        break missingId;
      }

      missingId = "txtTimerOpenTime";
      TextView txtTimerOpenTime = rootView.findViewById(R.id.txt_timer_open_time);
      if (txtTimerOpenTime == null) {
        break missingId;
      }

      missingId = "txtTimerOpenTimeTitle";
      TextView txtTimerOpenTimeTitle = rootView.findViewById(R.id.txt_timer_open_time_title);
      if (txtTimerOpenTimeTitle == null) {
        break missingId;
      }

      missingId = "txtTimerOpenTitle";
      TextView txtTimerOpenTitle = rootView.findViewById(R.id.txt_timer_open_title);
      if (txtTimerOpenTitle == null) {
        break missingId;
      }

      missingId = "txtTimerRepeat1";
      TextView txtTimerRepeat1 = rootView.findViewById(R.id.txt_timer_repeat_1);
      if (txtTimerRepeat1 == null) {
        break missingId;
      }

      missingId = "txtTimerRepeat2";
      TextView txtTimerRepeat2 = rootView.findViewById(R.id.txt_timer_repeat_2);
      if (txtTimerRepeat2 == null) {
        break missingId;
      }

      missingId = "txtTimerRepeat3";
      TextView txtTimerRepeat3 = rootView.findViewById(R.id.txt_timer_repeat_3);
      if (txtTimerRepeat3 == null) {
        break missingId;
      }

      missingId = "txtTimerRepeat4";
      TextView txtTimerRepeat4 = rootView.findViewById(R.id.txt_timer_repeat_4);
      if (txtTimerRepeat4 == null) {
        break missingId;
      }

      missingId = "txtTimerRepeat5";
      TextView txtTimerRepeat5 = rootView.findViewById(R.id.txt_timer_repeat_5);
      if (txtTimerRepeat5 == null) {
        break missingId;
      }

      missingId = "txtTimerRepeat6";
      TextView txtTimerRepeat6 = rootView.findViewById(R.id.txt_timer_repeat_6);
      if (txtTimerRepeat6 == null) {
        break missingId;
      }

      missingId = "txtTimerRepeat7";
      TextView txtTimerRepeat7 = rootView.findViewById(R.id.txt_timer_repeat_7);
      if (txtTimerRepeat7 == null) {
        break missingId;
      }

      missingId = "viewTimerCloseLine";
      View viewTimerCloseLine = rootView.findViewById(R.id.view_timer_close_line);
      if (viewTimerCloseLine == null) {
        break missingId;
      }

      missingId = "viewTimerOpenLine";
      View viewTimerOpenLine = rootView.findViewById(R.id.view_timer_open_line);
      if (viewTimerOpenLine == null) {
        break missingId;
      }

      // All eighteen lookups returned non-null to get here, which is what lets the fields carry
      // NonNull.
      return new ActivitySocketTimerAddEditBinding((ConstraintLayout) rootView, imgTimerCloseState,
          imgTimerOpenState, tbTimerAddEdit, txtTimerCloseTime, txtTimerCloseTimeTitle,
          txtTimerCloseTitle, txtTimerOpenTime, txtTimerOpenTimeTitle, txtTimerOpenTitle,
          txtTimerRepeat1, txtTimerRepeat2, txtTimerRepeat3, txtTimerRepeat4, txtTimerRepeat5,
          txtTimerRepeat6, txtTimerRepeat7, viewTimerCloseLine, viewTimerOpenLine);
    }
    // The message names the Java field, so txtTimerRepeat3 points to the view with id
    // txt_timer_repeat_3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
