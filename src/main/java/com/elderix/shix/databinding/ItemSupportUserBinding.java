/*
 * Wraps one inflated item_support_user layout, exposing three ImageViews and two TextViews under a
 * ConstraintLayout root as typed fields, in the same shape as the customer item binding but with
 * its own ids. The inflate overloads create the tree and hand it to bind, which looks up each
 * child in field order, stops at the first absent one with an exception naming it, and otherwise
 * casts the root and builds the instance through the private constructor.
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

public final class ItemSupportUserBinding implements ViewBinding {
  /**
   * Exposed through getRoot with a ConstraintLayout return type, so callers get the concrete class
   * without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgItemUser;

  @NonNull
  public final ImageView imgItemUserMsgArrow;

  @NonNull
  public final ImageView imgItemUserUpload;

  @NonNull
  public final TextView txtItemUserMsg;

  @NonNull
  public final TextView txtItemUserMsgTime;

  private ItemSupportUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgItemUser, @NonNull ImageView imgItemUserMsgArrow,
      @NonNull ImageView imgItemUserUpload, @NonNull TextView txtItemUserMsg,
      @NonNull TextView txtItemUserMsgTime) {
    this.rootView = rootView;
    this.imgItemUser = imgItemUser;
    this.imgItemUserMsgArrow = imgItemUserMsgArrow;
    this.imgItemUserUpload = imgItemUserUpload;
    this.txtItemUserMsg = txtItemUserMsg;
    this.txtItemUserMsgTime = txtItemUserMsgTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params; the optional addView below
    // attaches exactly once and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_support_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "imgItemUser";
      // findViewById searches rootView itself and all descendants; if img_item_user and
      // txt_item_user_msg are both absent, only imgItemUser is reported because lookups stop at
      // the first null.
      ImageView imgItemUser = rootView.findViewById(R.id.img_item_user);
      if (imgItemUser == null) {
        break missingId;
      }

      missingId = "imgItemUserMsgArrow";
      ImageView imgItemUserMsgArrow = rootView.findViewById(R.id.img_item_user_msg_arrow);
      if (imgItemUserMsgArrow == null) {
        break missingId;
      }

      missingId = "imgItemUserUpload";
      ImageView imgItemUserUpload = rootView.findViewById(R.id.img_item_user_upload);
      if (imgItemUserUpload == null) {
        break missingId;
      }

      missingId = "txtItemUserMsg";
      TextView txtItemUserMsg = rootView.findViewById(R.id.txt_item_user_msg);
      if (txtItemUserMsg == null) {
        break missingId;
      }

      missingId = "txtItemUserMsgTime";
      TextView txtItemUserMsgTime = rootView.findViewById(R.id.txt_item_user_msg_time);
      if (txtItemUserMsgTime == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; the cast throws ClassCastException if the
      // outer element is not a ConstraintLayout.
      return new ItemSupportUserBinding((ConstraintLayout) rootView, imgItemUser,
          imgItemUserMsgArrow, imgItemUserUpload, txtItemUserMsg, txtItemUserMsgTime);
    }
    // e.g. a layout lacking R.id.txt_item_user_msg_time gives "Missing required view with ID:
    // txtItemUserMsgTime".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
