/*
 * Gives typed access to the views of the activity_socket_count_down layout: two cards, two image
 * views, a title bar and four text views. Creation always runs through bind, either called
 * directly on an existing tree or reached through inflate, which inflates the layout first. bind
 * resolves the nine children by ID in a fixed order and only then calls the private constructor,
 * so a finished holder never holds a null field.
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
import com.evtenor.lib.ui.TitleBar;

public final class ActivitySocketCountDownBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardCountDownClose;

  @NonNull
  public final CardView cardCountDownOpen;

  @NonNull
  public final ImageView imgCountDownCloseState;

  @NonNull
  public final ImageView imgCountDownOpenState;

  @NonNull
  public final TitleBar tbSocketCountDown;

  @NonNull
  public final TextView txtCountDownClose;

  @NonNull
  public final TextView txtCountDownCloseTime;

  @NonNull
  public final TextView txtCountDownOpen;

  @NonNull
  public final TextView txtCountDownOpenTime;

  /**
   * Stores the views in the order bind found them; no lookups or checks happen here.
   */
  private ActivitySocketCountDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardCountDownClose, @NonNull CardView cardCountDownOpen,
      @NonNull ImageView imgCountDownCloseState, @NonNull ImageView imgCountDownOpenState,
      @NonNull TitleBar tbSocketCountDown, @NonNull TextView txtCountDownClose,
      @NonNull TextView txtCountDownCloseTime, @NonNull TextView txtCountDownOpen,
      @NonNull TextView txtCountDownOpenTime) {
    this.rootView = rootView;
    this.cardCountDownClose = cardCountDownClose;
    this.cardCountDownOpen = cardCountDownOpen;
    this.imgCountDownCloseState = imgCountDownCloseState;
    this.imgCountDownOpenState = imgCountDownOpenState;
    this.tbSocketCountDown = tbSocketCountDown;
    this.txtCountDownClose = txtCountDownClose;
    this.txtCountDownCloseTime = txtCountDownCloseTime;
    this.txtCountDownOpen = txtCountDownOpen;
    this.txtCountDownOpenTime = txtCountDownOpenTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, then binds; the caller must add getRoot() to
   * a container itself.
   */
  @NonNull
  public static ActivitySocketCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocketCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself rather than
    // parent, which keeps bind working on the right view when a parent is given. Attaching then
    // follows by hand and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_socket_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocketCountDownBinding bind(@NonNull View rootView) {
    // The field name of each view is recorded before its lookup and reported if it is missing.
    String missingId;
    // Each step records the field name, looks up the view and leaves the block on null. Example:
    // if both cards and both images are present but tb_socket_count_down is absent, the fifth
    // lookup fails and the message ends in tbSocketCountDown; the later views are not searched.
    missingId: {
      missingId = "cardCountDownClose";
      CardView cardCountDownClose = rootView.findViewById(R.id.card_count_down_close);
      if (cardCountDownClose == null) {
        break missingId;
      }

      missingId = "cardCountDownOpen";
      CardView cardCountDownOpen = rootView.findViewById(R.id.card_count_down_open);
      if (cardCountDownOpen == null) {
        break missingId;
      }

      missingId = "imgCountDownCloseState";
      ImageView imgCountDownCloseState = rootView.findViewById(R.id.img_count_down_close_state);
      if (imgCountDownCloseState == null) {
        break missingId;
      }

      missingId = "imgCountDownOpenState";
      ImageView imgCountDownOpenState = rootView.findViewById(R.id.img_count_down_open_state);
      if (imgCountDownOpenState == null) {
        break missingId;
      }

      missingId = "tbSocketCountDown";
      TitleBar tbSocketCountDown = rootView.findViewById(R.id.tb_socket_count_down);
      if (tbSocketCountDown == null) {
        break missingId;
      }

      missingId = "txtCountDownClose";
      TextView txtCountDownClose = rootView.findViewById(R.id.txt_count_down_close);
      if (txtCountDownClose == null) {
        break missingId;
      }

      missingId = "txtCountDownCloseTime";
      TextView txtCountDownCloseTime = rootView.findViewById(R.id.txt_count_down_close_time);
      if (txtCountDownCloseTime == null) {
        break missingId;
      }

      missingId = "txtCountDownOpen";
      TextView txtCountDownOpen = rootView.findViewById(R.id.txt_count_down_open);
      if (txtCountDownOpen == null) {
        break missingId;
      }

      missingId = "txtCountDownOpenTime";
      TextView txtCountDownOpenTime = rootView.findViewById(R.id.txt_count_down_open_time);
      if (txtCountDownOpenTime == null) {
        break missingId;
      }

      // All nine lookups succeeded at this point. The cast of rootView throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ActivitySocketCountDownBinding((ConstraintLayout) rootView, cardCountDownClose,
          cardCountDownOpen, imgCountDownCloseState, imgCountDownOpenState, tbSocketCountDown,
          txtCountDownClose, txtCountDownCloseTime, txtCountDownOpen, txtCountDownOpenTime);
    }
    // Only a break reaches this statement, so the message always names the field of the first
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
