/*
 * Wraps one inflated item_support_customer layout and exposes three ImageViews and two TextViews
 * under a ConstraintLayout root as typed fields. The inflate overloads build the tree and pass it
 * to bind, which searches the root and its descendants for each id in field order, breaks out at
 * the first null, and otherwise casts the root and calls the private constructor. Because that
 * constructor is private, every instance has all five children present.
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

public final class ItemSupportCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three image fields use ids R.id.img_item_customer, R.id.img_item_customer_arrow and
   * R.id.img_item_customer_upload, each in the field order bind checks.
   */
  @NonNull
  public final ImageView imgItemCustomer;

  @NonNull
  public final ImageView imgItemCustomerArrow;

  @NonNull
  public final ImageView imgItemCustomerUpload;

  @NonNull
  public final TextView txtItemCustomerMsg;

  @NonNull
  public final TextView txtItemCustomerMsgTime;

  private ItemSupportCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgItemCustomer, @NonNull ImageView imgItemCustomerArrow,
      @NonNull ImageView imgItemCustomerUpload, @NonNull TextView txtItemCustomerMsg,
      @NonNull TextView txtItemCustomerMsgTime) {
    this.rootView = rootView;
    this.imgItemCustomer = imgItemCustomer;
    this.imgItemCustomerArrow = imgItemCustomerArrow;
    this.imgItemCustomerUpload = imgItemCustomerUpload;
    this.txtItemCustomerMsg = txtItemCustomerMsg;
    this.txtItemCustomerMsgTime = txtItemCustomerMsgTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent is used only for layout params; if attachToParent is true
    // the view is added once below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_support_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportCustomerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "imgItemCustomer";
      // A view with this id but another class is not reported as missing: the cast from
      // findViewById's result throws ClassCastException.
      ImageView imgItemCustomer = rootView.findViewById(R.id.img_item_customer);
      if (imgItemCustomer == null) {
        break missingId;
      }

      missingId = "imgItemCustomerArrow";
      ImageView imgItemCustomerArrow = rootView.findViewById(R.id.img_item_customer_arrow);
      if (imgItemCustomerArrow == null) {
        break missingId;
      }

      missingId = "imgItemCustomerUpload";
      ImageView imgItemCustomerUpload = rootView.findViewById(R.id.img_item_customer_upload);
      if (imgItemCustomerUpload == null) {
        break missingId;
      }

      missingId = "txtItemCustomerMsg";
      TextView txtItemCustomerMsg = rootView.findViewById(R.id.txt_item_customer_msg);
      if (txtItemCustomerMsg == null) {
        break missingId;
      }

      // Checked last, so it is named in the exception only when the four earlier lookups all
      // succeeded.
      missingId = "txtItemCustomerMsgTime";
      TextView txtItemCustomerMsgTime = rootView.findViewById(R.id.txt_item_customer_msg_time);
      if (txtItemCustomerMsgTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all lookups, so a wrong root type surfaces here
      // rather than as a missing view.
      return new ItemSupportCustomerBinding((ConstraintLayout) rootView, imgItemCustomer,
          imgItemCustomerArrow, imgItemCustomerUpload, txtItemCustomerMsg, txtItemCustomerMsgTime);
    }
    // For example, a tree without R.id.img_item_customer_upload produces "Missing required view
    // with ID: imgItemCustomerUpload".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
