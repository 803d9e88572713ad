/*
 * Binds the item_device_add layout, a ConstraintLayout root containing a nested ConstraintLayout
 * and a picture ImageView. Both inflate overloads inflate the layout and pass the result to bind.
 * bind resolves the two children in order and builds a holder with final fields, or throws naming
 * the first missing one.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class ItemDeviceAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemDevice;

  @NonNull
  public final ImageView imgItemDevicePic;

  private ItemDeviceAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemDevice, @NonNull ImageView imgItemDevicePic) {
    this.rootView = rootView;
    this.clItemDevice = clItemDevice;
    this.imgItemDevicePic = imgItemDevicePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_add, parent, false);
    // Adding to parent is a separate, optional step after inflation, and it requires a non-null
    // parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceAddBinding bind(@NonNull View rootView) {
    // Name of the first required child view that could not be found
    String missingId;
    missingId: {
      // findViewById checks the root before its descendants, so this is whichever view with
      // cl_item_device comes first in that search, possibly the root itself.
      ConstraintLayout clItemDevice = rootView.findViewById(R.id.cl_item_device);
      if (clItemDevice == null) {
        missingId = "clItemDevice";
        break missingId;
      }

      ImageView imgItemDevicePic = rootView.findViewById(R.id.img_item_device_pic);
      // Reached only after clItemDevice resolved. A layout missing both ids reports clItemDevice,
      // since it is first in this order.
      if (imgItemDevicePic == null) {
        missingId = "imgItemDevicePic";
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // though both children were found.
      return new ItemDeviceAddBinding((ConstraintLayout) rootView, clItemDevice, imgItemDevicePic);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
