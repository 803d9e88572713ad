/*
 * Finds the views of the item_remote_video_list_two layout, a ConstraintLayout root holding one
 * ImageView and one TextView, and keeps them in typed fields. inflate builds the tree and passes
 * it to bind, which either returns the holder or throws on a missing child.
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

public final class ItemRemoteVideoListTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgItemArrow;

  @NonNull
  public final TextView txtItemName;

  private ItemRemoteVideoListTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgItemArrow, @NonNull TextView txtItemName) {
    this.rootView = rootView;
    this.imgItemArrow = imgItemArrow;
    this.txtItemName = txtItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemoteVideoListTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the shortest form: no parent is given and nothing is attached. The caller gets a
    // detached root whose layout params are set later by whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemoteVideoListTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_remote_video_list_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemoteVideoListTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    // There are only two checks. If img_item_arrow is absent, txt_item_name is never looked up and
    // the message names "imgItemArrow".
    missingId: {
      missingId = "imgItemArrow";
      ImageView imgItemArrow = (ImageView) rootView.findViewById(R.id.img_item_arrow);
      if (imgItemArrow == null) {
        break missingId;
      }

      missingId = "txtItemName";
      TextView txtItemName = (TextView) rootView.findViewById(R.id.txt_item_name);
      if (txtItemName == null) {
        break missingId;
      }

      return new ItemRemoteVideoListTwoBinding((ConstraintLayout) rootView, imgItemArrow,
          txtItemName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
