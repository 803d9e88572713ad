/*
 * Wraps an inflated title-bar layout and keeps its root plus six child views as fields, so callers
 * reach them without repeated lookups. Both inflate overloads go through bind, which looks up each
 * child by id in a fixed order. On the first missing child it stops and throws with that field's
 * name; otherwise it casts the root to ConstraintLayout and builds the holder. The one-argument
 * inflate passes a null parent and false, so its root stays detached.
 */
package com.evtenor.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtenor.lib.R;

public final class TitleBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleBarLeft;

  @NonNull
  public final ImageView ivTitleBarRight;

  @NonNull
  public final TextView tvTitleBarCenter;

  @NonNull
  public final TextView tvTitleBarLeft;

  @NonNull
  public final TextView tvTitleBarRight;

  @NonNull
  public final View viewTitleBarLine;

  /**
   * Private, so bind is the only way to create an instance, and every field it receives has
   * already been checked for null.
   */
  private TitleBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitleBarLeft, @NonNull ImageView ivTitleBarRight,
      @NonNull TextView tvTitleBarCenter, @NonNull TextView tvTitleBarLeft,
      @NonNull TextView tvTitleBarRight, @NonNull View viewTitleBarLine) {
    this.rootView = rootView;
    this.ivTitleBarLeft = ivTitleBarLeft;
    this.ivTitleBarRight = ivTitleBarRight;
    this.tvTitleBarCenter = tvTitleBarCenter;
    this.tvTitleBarLeft = tvTitleBarLeft;
    this.tvTitleBarRight = tvTitleBarRight;
    this.viewTitleBarLine = viewTitleBarLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent; the parent still supplies layout params, and adding the view by hand afterwards
    // means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingName;
    // A break leaves this labeled block and skips the return, landing on the throw with
    // missingName still holding the last name set; for example, if iv_title_bar_left is found but
    // iv_title_bar_right is not, the message ends in ivTitleBarRight.
    missingId: {
      missingName = "ivTitleBarLeft";
      ImageView ivTitleBarLeft = rootView.findViewById(R.id.iv_title_bar_left);
      if (ivTitleBarLeft == null) {
        break missingId;
      }

      missingName = "ivTitleBarRight";
      ImageView ivTitleBarRight = rootView.findViewById(R.id.iv_title_bar_right);
      if (ivTitleBarRight == null) {
        break missingId;
      }

      missingName = "tvTitleBarCenter";
      TextView tvTitleBarCenter = rootView.findViewById(R.id.tv_title_bar_center);
      if (tvTitleBarCenter == null) {
        break missingId;
      }

      missingName = "tvTitleBarLeft";
      TextView tvTitleBarLeft = rootView.findViewById(R.id.tv_title_bar_left);
      if (tvTitleBarLeft == null) {
        break missingId;
      }

      missingName = "tvTitleBarRight";
      TextView tvTitleBarRight = rootView.findViewById(R.id.tv_title_bar_right);
      if (tvTitleBarRight == null) {
        break missingId;
      }

      missingName = "viewTitleBarLine";
      View viewTitleBarLine = rootView.findViewById(R.id.view_title_bar_line);
      if (viewTitleBarLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when all six children are present.
      return new TitleBarLayoutBinding((ConstraintLayout) rootView, ivTitleBarLeft, ivTitleBarRight,
          tvTitleBarCenter, tvTitleBarLeft, tvTitleBarRight, viewTitleBarLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
