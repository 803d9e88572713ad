/*
 * Finds the views of the item_picture_detail layout and keeps them as typed fields: a
 * ConstraintLayout root, three ImageViews and one TextView. Either inflate method creates the tree
 * and passes it to bind, which looks up each child in a fixed order. bind either returns an
 * instance whose fields are all non-null or throws before any instance exists. getRoot gives
 * callers the bound root with its ConstraintLayout type.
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

public final class ItemPictureDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final ImageView imgPicSelectState;

  @NonNull
  public final ImageView imgVideoPlay;

  @NonNull
  public final TextView txtPicTime;

  private ItemPictureDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPic,
      @NonNull ImageView imgPicSelectState, @NonNull ImageView imgVideoPlay,
      @NonNull TextView txtPicTime) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.imgPicSelectState = imgPicSelectState;
    this.imgVideoPlay = imgVideoPlay;
    this.txtPicTime = txtPicTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_picture_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    // Each step sets missingId before its lookup, so a null result breaks out carrying that view's
    // name. For example, if img_pic and img_pic_select_state are found but img_video_play is not,
    // missingId is "imgVideoPlay". The message then reads "Missing required view with ID:
    // imgVideoPlay".
    missingId: {
      missingId = "imgPic";
      ImageView imgPic = (ImageView) rootView.findViewById(R.id.img_pic);
      if (imgPic == null) {
        break missingId;
      }

      missingId = "imgPicSelectState";
      ImageView imgPicSelectState = (ImageView) rootView.findViewById(R.id.img_pic_select_state);
      if (imgPicSelectState == null) {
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

      return new ItemPictureDetailBinding((ConstraintLayout) rootView, imgPic, imgPicSelectState,
          imgVideoPlay, txtPicTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
