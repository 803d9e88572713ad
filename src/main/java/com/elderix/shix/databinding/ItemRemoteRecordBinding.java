/*
 * Finds the views of the item_remote_record layout and holds them as typed fields: a
 * ConstraintLayout root, a nested ConstraintLayout, three ImageViews and two TextViews. inflate
 * creates the tree, attaches it only on request, and then calls bind. bind runs six guarded
 * lookups in a fixed order. It builds the holder only when all six succeed; otherwise it throws,
 * naming the first absent view.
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

public final class ItemRemoteRecordBinding implements ViewBinding {
  /**
   * rootView is private, so callers reach it through getRoot, which returns it as a
   * ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own lookup rather than taken from the root. Because findViewById also matches
   * rootView, this field is the root only when the root carries the cl_record_parent ID.
   */
  @NonNull
  public final ConstraintLayout clRecordParent;

  @NonNull
  public final ImageView imgEditSelectState;

  @NonNull
  public final ImageView imgRemotePlay;

  @NonNull
  public final ImageView imgRemoteRecord;

  @NonNull
  public final TextView txtRemoteRecordTime;

  @NonNull
  public final TextView txtRemoteRecordType;

  private ItemRemoteRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecordParent, @NonNull ImageView imgEditSelectState,
      @NonNull ImageView imgRemotePlay, @NonNull ImageView imgRemoteRecord,
      @NonNull TextView txtRemoteRecordTime, @NonNull TextView txtRemoteRecordType) {
    this.rootView = rootView;
    this.clRecordParent = clRecordParent;
    this.imgEditSelectState = imgEditSelectState;
    this.imgRemotePlay = imgRemotePlay;
    this.imgRemoteRecord = imgRemoteRecord;
    this.txtRemoteRecordTime = txtRemoteRecordTime;
    this.txtRemoteRecordType = txtRemoteRecordType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemoteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemoteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, parent only supplies layout params, and the
    // returned root stays detached for the caller to attach.
    View root = inflater.inflate(R.layout.item_remote_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemoteRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    // If the first five lookups succeed and txt_remote_record_type is absent, the block breaks
    // with missingId set to "txtRemoteRecordType" and no instance is created.
    missingId: {
      missingId = "clRecordParent";
      ConstraintLayout clRecordParent =
          (ConstraintLayout) rootView.findViewById(R.id.cl_record_parent);
      if (clRecordParent == null) {
        break missingId;
      }

      missingId = "imgEditSelectState";
      ImageView imgEditSelectState = (ImageView) rootView.findViewById(R.id.img_edit_select_state);
      if (imgEditSelectState == null) {
        break missingId;
      }

      missingId = "imgRemotePlay";
      ImageView imgRemotePlay = (ImageView) rootView.findViewById(R.id.img_remote_play);
      if (imgRemotePlay == null) {
        break missingId;
      }

      missingId = "imgRemoteRecord";
      ImageView imgRemoteRecord = (ImageView) rootView.findViewById(R.id.img_remote_record);
      if (imgRemoteRecord == null) {
        break missingId;
      }

      missingId = "txtRemoteRecordTime";
      TextView txtRemoteRecordTime = (TextView) rootView.findViewById(R.id.txt_remote_record_time);
      if (txtRemoteRecordTime == null) {
        break missingId;
      }

      missingId = "txtRemoteRecordType";
      TextView txtRemoteRecordType = (TextView) rootView.findViewById(R.id.txt_remote_record_type);
      if (txtRemoteRecordType == null) {
        break missingId;
      }

      return new ItemRemoteRecordBinding((ConstraintLayout) rootView, clRecordParent,
          imgEditSelectState, imgRemotePlay, imgRemoteRecord, txtRemoteRecordTime,
          txtRemoteRecordType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
