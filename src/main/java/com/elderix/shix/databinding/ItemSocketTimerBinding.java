/*
 * Wraps one inflated item_socket_timer layout, whose root is a CardView, and exposes fifteen of
 * its descendants as typed public fields: a ConstraintLayout, a state ImageView, open, close and
 * delete text views with their time labels, seven numbered repeat text views and a plain separator
 * View. The inflate overloads create the tree and call bind; bind looks up each child by id in a
 * fixed order, stops at the first absent one, and only when all are found builds the instance
 * through the private constructor. Every instance therefore holds fifteen non-null child views
 * plus the root.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class ItemSocketTimerBinding implements ViewBinding {
  /**
   * The top-level CardView; bind casts the inflated root to this type only after every child
   * lookup succeeds, so a layout with a different outer element fails there with
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout found by id inside the card; it is a separate view from the CardView root.
   */
  @NonNull
  public final ConstraintLayout clTimerItemRoot;

  @NonNull
  public final ImageView imgTimerState;

  @NonNull
  public final TextView txtTimerClose;

  @NonNull
  public final TextView txtTimerCloseTime;

  @NonNull
  public final TextView txtTimerDelete;

  @NonNull
  public final TextView txtTimerOpen;

  @NonNull
  public final TextView txtTimerOpenTime;

  /**
   * The seven repeat fields map one-to-one to ids R.id.txt_timer_repeat_1 through
   * R.id.txt_timer_repeat_7, keeping the same numeric suffix.
   */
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

  /**
   * Typed as plain View, so any widget class carrying R.id.view_time_repeat_line satisfies the
   * lookup.
   */
  @NonNull
  public final View viewTimeRepeatLine;

  /**
   * Private, so bind is the only way to create an instance and the non-null checks cannot be
   * skipped.
   */
  private ItemSocketTimerBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clTimerItemRoot, @NonNull ImageView imgTimerState,
      @NonNull TextView txtTimerClose, @NonNull TextView txtTimerCloseTime,
      @NonNull TextView txtTimerDelete, @NonNull TextView txtTimerOpen,
      @NonNull TextView txtTimerOpenTime, @NonNull TextView txtTimerRepeat1,
      @NonNull TextView txtTimerRepeat2, @NonNull TextView txtTimerRepeat3,
      @NonNull TextView txtTimerRepeat4, @NonNull TextView txtTimerRepeat5,
      @NonNull TextView txtTimerRepeat6, @NonNull TextView txtTimerRepeat7,
      @NonNull View viewTimeRepeatLine) {
    this.rootView = rootView;
    this.clTimerItemRoot = clTimerItemRoot;
    this.imgTimerState = imgTimerState;
    this.txtTimerClose = txtTimerClose;
    this.txtTimerCloseTime = txtTimerCloseTime;
    this.txtTimerDelete = txtTimerDelete;
    this.txtTimerOpen = txtTimerOpen;
    this.txtTimerOpenTime = txtTimerOpenTime;
    this.txtTimerRepeat1 = txtTimerRepeat1;
    this.txtTimerRepeat2 = txtTimerRepeat2;
    this.txtTimerRepeat3 = txtTimerRepeat3;
    this.txtTimerRepeat4 = txtTimerRepeat4;
    this.txtTimerRepeat5 = txtTimerRepeat5;
    this.txtTimerRepeat6 = txtTimerRepeat6;
    this.txtTimerRepeat7 = txtTimerRepeat7;
    this.viewTimeRepeatLine = viewTimeRepeatLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocketTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocketTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching, if asked for,
    // happens once in addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_socket_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocketTimerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "clTimerItemRoot";
      // findViewById searches rootView and its descendants; its result is cast to the local's
      // type, so a matching id on a view of another class throws ClassCastException instead of
      // returning null.
      ConstraintLayout clTimerItemRoot = rootView.findViewById(R.id.cl_timer_item_root);
      if (clTimerItemRoot == null) {
        break missingId;
      }

      // Lookups run in field order and the first null ends them; if both txt_timer_repeat_3 and
      // view_time_repeat_line are absent, the message names only txtTimerRepeat3 and the later ids
      // are never searched.
      missingId = "imgTimerState";
      ImageView imgTimerState = rootView.findViewById(R.id.img_timer_state);
      if (imgTimerState == null) {
        break missingId;
      }

      missingId = "txtTimerClose";
      TextView txtTimerClose = rootView.findViewById(R.id.txt_timer_close);
      if (txtTimerClose == null) {
        break missingId;
      }

      missingId = "txtTimerCloseTime";
      TextView txtTimerCloseTime = rootView.findViewById(R.id.txt_timer_close_time);
      if (txtTimerCloseTime == null) {
        break missingId;
      }

      missingId = "txtTimerDelete";
      TextView txtTimerDelete = rootView.findViewById(R.id.txt_timer_delete);
      if (txtTimerDelete == null) {
        break missingId;
      }

      missingId = "txtTimerOpen";
      TextView txtTimerOpen = rootView.findViewById(R.id.txt_timer_open);
      if (txtTimerOpen == null) {
        break missingId;
      }

      missingId = "txtTimerOpenTime";
      TextView txtTimerOpenTime = rootView.findViewById(R.id.txt_timer_open_time);
      if (txtTimerOpenTime == null) {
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

      missingId = "viewTimeRepeatLine";
      View viewTimeRepeatLine = rootView.findViewById(R.id.view_time_repeat_line);
      if (viewTimeRepeatLine == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, which satisfies the constructor's
      // @NonNull parameters.
      return new ItemSocketTimerBinding((CardView) rootView, clTimerItemRoot, imgTimerState,
          txtTimerClose, txtTimerCloseTime, txtTimerDelete, txtTimerOpen, txtTimerOpenTime,
          txtTimerRepeat1, txtTimerRepeat2, txtTimerRepeat3, txtTimerRepeat4, txtTimerRepeat5,
          txtTimerRepeat6, txtTimerRepeat7, viewTimeRepeatLine);
    }
    // missingId holds the last name assigned before the break, so the message names the field
    // rather than the resource id, e.g. "Missing required view with ID: imgTimerState".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
