/*
 * Holds typed references to the twelve views of the dialog_set_move_four layout: six ImageView and
 * six TextView fields under a ConstraintLayout root. Callers get an instance from one of the two
 * inflate methods, which inflate the layout and pass its root to bind, or call bind directly on a
 * view that is already inflated. bind looks up each view under the root in a fixed order. It
 * either returns a fully populated binding or throws, naming the first view it could not find.
 * Once built, the binding never changes which views it points to.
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

// View binding for the dialog_set_move_four layout.
public final class DialogSetMoveFourBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. Its type is ConstraintLayout because bind casts the root
   * to that class, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and is set once by the constructor from bind's lookups, so a
   * binding always points at views of the one root it was built from.
   */
  @NonNull
  public final ImageView imgDoorbellDown;

  @NonNull
  public final ImageView imgDoorbellLeft;

  @NonNull
  public final ImageView imgDoorbellRight;

  @NonNull
  public final ImageView imgDoorbellRotate;

  @NonNull
  public final ImageView imgDoorbellUp;

  @NonNull
  public final ImageView imgDoorbellUpDownRotate;

  @NonNull
  public final TextView txtLeftRightReset;

  @NonNull
  public final TextView txtMoveTitle;

  @NonNull
  public final TextView txtSpeed1x;

  @NonNull
  public final TextView txtSpeed2x;

  @NonNull
  public final TextView txtSpeed3x;

  @NonNull
  public final TextView txtUpDownReset;

  /**
   * Private, so instances come only through bind, directly or via inflate, after every view has
   * been checked to be non-null.
   */
  private DialogSetMoveFourBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDoorbellDown, @NonNull ImageView imgDoorbellLeft,
      @NonNull ImageView imgDoorbellRight, @NonNull ImageView imgDoorbellRotate,
      @NonNull ImageView imgDoorbellUp, @NonNull ImageView imgDoorbellUpDownRotate,
      @NonNull TextView txtLeftRightReset, @NonNull TextView txtMoveTitle,
      @NonNull TextView txtSpeed1x, @NonNull TextView txtSpeed2x, @NonNull TextView txtSpeed3x,
      @NonNull TextView txtUpDownReset) {
    this.rootView = rootView;
    this.imgDoorbellDown = imgDoorbellDown;
    this.imgDoorbellLeft = imgDoorbellLeft;
    this.imgDoorbellRight = imgDoorbellRight;
    this.imgDoorbellRotate = imgDoorbellRotate;
    this.imgDoorbellUp = imgDoorbellUp;
    this.imgDoorbellUpDownRotate = imgDoorbellUpDownRotate;
    this.txtLeftRightReset = txtLeftRightReset;
    this.txtMoveTitle = txtMoveTitle;
    this.txtSpeed1x = txtSpeed1x;
    this.txtSpeed2x = txtSpeed2x;
    this.txtSpeed3x = txtSpeed3x;
    this.txtUpDownReset = txtUpDownReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the result, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static DialogSetMoveFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetMoveFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and attaching is done by hand below. The parent still
    // supplies layout params, and bind always receives the inflated layout root rather than the
    // parent, which inflate would return if attachToRoot were true.
    View root = inflater.inflate(R.layout.dialog_set_move_four, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout, and NullPointerException if
   * any of the twelve ids is absent below it.
   */
  @NonNull
  public static DialogSetMoveFourBinding bind(@NonNull View rootView) {
    // Remembers the field name of the first view that is not found.
    String missingId;
    // Each step records the field name before the lookup, so a break leaves missingId holding
    // exactly the view that failed. For example, if img_doorbell_down exists but img_doorbell_left
    // does not, the block ends at the second check and the name reported is imgDoorbellLeft.
    missingId: {
      missingId = "imgDoorbellDown";
      ImageView imgDoorbellDown = rootView.findViewById(R.id.img_doorbell_down);
      if (imgDoorbellDown == null) {
        break missingId;
      }

      missingId = "imgDoorbellLeft";
      ImageView imgDoorbellLeft = rootView.findViewById(R.id.img_doorbell_left);
      if (imgDoorbellLeft == null) {
        break missingId;
      }

      missingId = "imgDoorbellRight";
      ImageView imgDoorbellRight = rootView.findViewById(R.id.img_doorbell_right);
      if (imgDoorbellRight == null) {
        break missingId;
      }

      missingId = "imgDoorbellRotate";
      ImageView imgDoorbellRotate = rootView.findViewById(R.id.img_doorbell_rotate);
      if (imgDoorbellRotate == null) {
        break missingId;
      }

      missingId = "imgDoorbellUp";
      ImageView imgDoorbellUp = rootView.findViewById(R.id.img_doorbell_up);
      if (imgDoorbellUp == null) {
        break missingId;
      }

      missingId = "imgDoorbellUpDownRotate";
      ImageView imgDoorbellUpDownRotate = rootView.findViewById(R.id.img_doorbell_up_down_rotate);
      if (imgDoorbellUpDownRotate == null) {
        break missingId;
      }

      missingId = "txtLeftRightReset";
      TextView txtLeftRightReset = rootView.findViewById(R.id.txt_left_right_reset);
      if (txtLeftRightReset == null) {
        break missingId;
      }

      missingId = "txtMoveTitle";
      TextView txtMoveTitle = rootView.findViewById(R.id.txt_move_title);
      if (txtMoveTitle == null) {
        break missingId;
      }

      missingId = "txtSpeed1x";
      TextView txtSpeed1x = rootView.findViewById(R.id.txt_speed_1x);
      if (txtSpeed1x == null) {
        break missingId;
      }

      missingId = "txtSpeed2x";
      TextView txtSpeed2x = rootView.findViewById(R.id.txt_speed_2x);
      if (txtSpeed2x == null) {
        break missingId;
      }

      missingId = "txtSpeed3x";
      TextView txtSpeed3x = rootView.findViewById(R.id.txt_speed_3x);
      if (txtSpeed3x == null) {
        break missingId;
      }

      missingId = "txtUpDownReset";
      TextView txtUpDownReset = rootView.findViewById(R.id.txt_up_down_reset);
      if (txtUpDownReset == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed, so a root of the wrong type fails
      // here rather than earlier.
      return new DialogSetMoveFourBinding((ConstraintLayout) rootView, imgDoorbellDown,
          imgDoorbellLeft, imgDoorbellRight, imgDoorbellRotate, imgDoorbellUp,
          imgDoorbellUpDownRotate, txtLeftRightReset, txtMoveTitle, txtSpeed1x, txtSpeed2x,
          txtSpeed3x, txtUpDownReset);
    }
    // Reached only through a break. The message carries the Java field name, not the resource
    // name, for example "Missing required view with ID: txtSpeed2x".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
