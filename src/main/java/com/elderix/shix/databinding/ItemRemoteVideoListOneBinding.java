/*
 * Finds the views of the item_remote_video_list_one layout and keeps them in typed fields: a
 * ConstraintLayout root, one ImageView and two TextViews. The inflate overloads build the tree and
 * defer to bind. bind either returns a holder with every view resolved or throws, naming the first
 * one missing.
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

public final class ItemRemoteVideoListOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgItemArrow;

  @NonNull
  public final TextView txtItemNum;

  @NonNull
  public final TextView txtItemTitle;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private ItemRemoteVideoListOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgItemArrow, @NonNull TextView txtItemNum,
      @NonNull TextView txtItemTitle) {
    this.rootView = rootView;
    this.imgItemArrow = imgItemArrow;
    this.txtItemNum = txtItemNum;
    this.txtItemTitle = txtItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemoteVideoListOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemoteVideoListOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_remote_video_list_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemoteVideoListOneBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "imgItemArrow";
      // The ID is searched only within rootView and its descendants. A view with the same ID in
      // another tree, such as another list item, cannot be picked up here.
      ImageView imgItemArrow = (ImageView) rootView.findViewById(R.id.img_item_arrow);
      if (imgItemArrow == null) {
        break missingId;
      }

      missingId = "txtItemNum";
      TextView txtItemNum = (TextView) rootView.findViewById(R.id.txt_item_num);
      if (txtItemNum == null) {
        break missingId;
      }

      missingId = "txtItemTitle";
      TextView txtItemTitle = (TextView) rootView.findViewById(R.id.txt_item_title);
      if (txtItemTitle == null) {
        break missingId;
      }

      return new ItemRemoteVideoListOneBinding((ConstraintLayout) rootView, imgItemArrow,
          txtItemNum, txtItemTitle);
    }
    // The message uses the field name, not the resource name: a missing txt_item_num reports
    // "txtItemNum".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
