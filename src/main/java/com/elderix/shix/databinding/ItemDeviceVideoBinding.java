/*
 * Binds the item_device_video layout: a ConstraintLayout root and four named children held as
 * final fields. inflate builds the tree and calls bind. bind looks up each child by ID in order
 * and either constructs the binding or throws a NullPointerException naming the first absent
 * field.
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

public final class ItemDeviceVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtDeviceId;

  @NonNull
  public final TextView txtDeviceName;

  @NonNull
  public final TextView txtDeviceState;

  private ItemDeviceVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgArrow,
      @NonNull TextView txtDeviceId, @NonNull TextView txtDeviceName,
      @NonNull TextView txtDeviceState) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.txtDeviceId = txtDeviceId;
    this.txtDeviceName = txtDeviceName;
    this.txtDeviceState = txtDeviceState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so one path serves both values of attachToParent; a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // Each break skips the return and lands on the throw. If img_arrow is missing, no further
    // lookups happen and the message names imgArrow.
    missingId: {
      missingId = "imgArrow";
      ImageView imgArrow = rootView.findViewById(R.id.img_arrow);
      if (imgArrow == null) {
        break missingId;
      }

      missingId = "txtDeviceId";
      TextView txtDeviceId = rootView.findViewById(R.id.txt_device_id);
      if (txtDeviceId == null) {
        break missingId;
      }

      missingId = "txtDeviceName";
      TextView txtDeviceName = rootView.findViewById(R.id.txt_device_name);
      if (txtDeviceName == null) {
        break missingId;
      }

      missingId = "txtDeviceState";
      TextView txtDeviceState = rootView.findViewById(R.id.txt_device_state);
      if (txtDeviceState == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // four lookups succeeded.
      return new ItemDeviceVideoBinding((ConstraintLayout) rootView, imgArrow, txtDeviceId,
          txtDeviceName, txtDeviceState);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
