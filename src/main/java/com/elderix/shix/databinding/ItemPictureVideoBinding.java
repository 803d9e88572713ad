/*
 * Finds the views of the item_picture_video layout and holds them in typed fields: a
 * ConstraintLayout root, three ImageViews and two TextViews. inflate creates the tree, optionally
 * adds it to a parent, and then defers to bind. bind checks the five children one at a time and
 * stops at the first one that is absent. A successful bind yields an immutable holder, and getRoot
 * returns its root.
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

public final class ItemPictureVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPicVideo;

  @NonNull
  public final ImageView imgPicVideoSelectState;

  @NonNull
  public final ImageView imgVideoPlay;

  @NonNull
  public final TextView txtPicTime;

  @NonNull
  public final TextView txtVideoDuration;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each public
   * field is non-null for the life of the instance.
   */
  private ItemPictureVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPicVideo, @NonNull ImageView imgPicVideoSelectState,
      @NonNull ImageView imgVideoPlay, @NonNull TextView txtPicTime,
      @NonNull TextView txtVideoDuration) {
    this.rootView = rootView;
    this.imgPicVideo = imgPicVideo;
    this.imgPicVideoSelectState = imgPicVideoSelectState;
    this.imgVideoPlay = imgVideoPlay;
    this.txtPicTime = txtPicTime;
    this.txtVideoDuration = txtVideoDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_picture_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "imgPicVideo";
      // Each cast assumes the view carrying that ID has the matching class. A view of another type
      // raises ClassCastException here, not the NullPointerException further down.
      ImageView imgPicVideo = (ImageView) rootView.findViewById(R.id.img_pic_video);
      if (imgPicVideo == null) {
        break missingId;
      }

      missingId = "imgPicVideoSelectState";
      ImageView imgPicVideoSelectState =
          (ImageView) rootView.findViewById(R.id.img_pic_video_select_state);
      if (imgPicVideoSelectState == null) {
        break missingId;
      }

      missingId = "imgVideoPlay";
      ImageView imgVideoPlay = (ImageView) rootView.findViewById(R.id.img_video_play);
      if (imgVideoPlay == null) {
        break missingId;
      }

      missingId = "txtPicTime";
      TextView txtPicTime = (TextView) rootView.findViewById(R.id.txt_pic_time);
      if (txtPicTime == null) {
        break missingId;
      }

      missingId = "txtVideoDuration";
      TextView txtVideoDuration = (TextView) rootView.findViewById(R.id.txt_video_duration);
      if (txtVideoDuration == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so bind also needs the bound view itself to be of
      // that class, even when all five children are found.
      return new ItemPictureVideoBinding((ConstraintLayout) rootView, imgPicVideo,
          imgPicVideoSelectState, imgVideoPlay, txtPicTime, txtVideoDuration);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
