/*
 * Binds a small dialog layout of three ImageViews and a title TextView on a ConstraintLayout root.
 * inflate creates the layout and passes its root to bind. bind resolves the four views in order
 * and either returns a fully populated instance or throws, naming the first view not found.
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

/**
 * Holds one final reference per view; instances come only from bind, so no field is ever null.
 */
public final class DialogSetMoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDoorbellLeft;

  @NonNull
  public final ImageView imgDoorbellRight;

  @NonNull
  public final ImageView imgDoorbellRotate;

  @NonNull
  public final TextView txtMoveTitle;

  private DialogSetMoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDoorbellLeft, @NonNull ImageView imgDoorbellRight,
      @NonNull ImageView imgDoorbellRotate, @NonNull TextView txtMoveTitle) {
    this.rootView = rootView;
    this.imgDoorbellLeft = imgDoorbellLeft;
    this.imgDoorbellRight = imgDoorbellRight;
    this.imgDoorbellRotate = imgDoorbellRotate;
    this.txtMoveTitle = txtMoveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout root; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_set_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetMoveBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    String missingId;
    // For example, if img_doorbell_rotate is missing, the two earlier lookups succeed and
    // missingId is then imgDoorbellRotate. The break carries that name to the exception message.
    missingId: {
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

      missingId = "txtMoveTitle";
      TextView txtMoveTitle = rootView.findViewById(R.id.txt_move_title);
      if (txtMoveTitle == null) {
        break missingId;
      }

      // All four views were found; casting the root to ConstraintLayout throws ClassCastException
      // if the layout root is another type.
      return new DialogSetMoveBinding((ConstraintLayout) rootView, imgDoorbellLeft,
          imgDoorbellRight, imgDoorbellRotate, txtMoveTitle);
    }
    // Reached only by a break, with missingId naming the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
