/*
 * Binds the item_video_detail layout, whose root is a SwipeMenuLayout, to six typed child views: a
 * delete button, two images, an inner ConstraintLayout, a SwipeMenuLayout and a TextView. inflate
 * creates the tree from the resource and passes its root to bind, which resolves each child by ID
 * and returns a binding only when all six are found. getRoot hands back the same SwipeMenuLayout
 * that bind cast from the root view.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.elderix.shix.widget.SwipeMenuLayout;

public final class ItemVideoDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind sets it by casting the inflated root.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnItemDelete;

  @NonNull
  public final ConstraintLayout clItemVideo;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgItemVideo;

  @NonNull
  public final SwipeMenuLayout swipeItemDevice;

  @NonNull
  public final TextView txtItemVideo;

  private ItemVideoDetailBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Button btnItemDelete, @NonNull ConstraintLayout clItemVideo,
      @NonNull ImageView imgArrow, @NonNull ImageView imgItemVideo,
      @NonNull SwipeMenuLayout swipeItemDevice, @NonNull TextView txtItemVideo) {
    this.rootView = rootView;
    this.btnItemDelete = btnItemDelete;
    this.clItemVideo = clItemVideo;
    this.imgArrow = imgArrow;
    this.imgItemVideo = imgItemVideo;
    this.swipeItemDevice = swipeItemDevice;
    this.txtItemVideo = txtItemVideo;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the inflater returns the item root rather than
    // the parent, and that root is what bind needs to cast.
    View root = inflater.inflate(R.layout.item_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // The six lookups run in the order the fields are declared. The first null stops the rest and
    // sets missingName for the throw.
    missingId: {
      id = R.id.btn_item_delete;
      Button btnItemDelete = rootView.findViewById(id);
      if (btnItemDelete == null) {
        missingName = "btnItemDelete";
        break missingId;
      }

      id = R.id.cl_item_video;
      ConstraintLayout clItemVideo = rootView.findViewById(id);
      if (clItemVideo == null) {
        missingName = "clItemVideo";
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        missingName = "imgArrow";
        break missingId;
      }

      id = R.id.img_item_video;
      ImageView imgItemVideo = rootView.findViewById(id);
      if (imgItemVideo == null) {
        missingName = "imgItemVideo";
        break missingId;
      }

      id = R.id.swipe_item_device;
      // findViewById also tests rootView itself, so swipeItemDevice may be the same object as the
      // root if the root has this ID.
      SwipeMenuLayout swipeItemDevice = rootView.findViewById(id);
      if (swipeItemDevice == null) {
        missingName = "swipeItemDevice";
        break missingId;
      }

      id = R.id.txt_item_video;
      TextView txtItemVideo = rootView.findViewById(id);
      if (txtItemVideo == null) {
        missingName = "txtItemVideo";
        break missingId;
      }

      // A root of any type other than SwipeMenuLayout makes this cast throw ClassCastException,
      // even when all six children exist.
      return new ItemVideoDetailBinding((SwipeMenuLayout) rootView, btnItemDelete, clItemVideo,
          imgArrow, imgItemVideo, swipeItemDevice, txtItemVideo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
