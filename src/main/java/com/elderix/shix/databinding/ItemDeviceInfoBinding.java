/*
 * Binds the item_device_info layout, a ConstraintLayout root with a device image and a name label.
 * inflate creates the view and hands it to bind, which resolves both children by id, image first.
 * bind returns the holder or throws naming the first missing child.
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

public final class ItemDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDevice;

  @NonNull
  public final TextView txtName;

  private ItemDeviceInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDevice,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgDevice = imgDevice;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view joins it through addView below, only
    // when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.item_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceInfoBinding bind(@NonNull View rootView) {
    // Name of the first required child view that could not be found
    String missingId;
    // The labeled block lets a failed lookup jump straight to the shared throw. If both ids are
    // missing, imgDevice is reported because it is checked first.
    missingId: {
      ImageView imgDevice = rootView.findViewById(R.id.img_device);
      if (imgDevice == null) {
        missingId = "imgDevice";
        break missingId;
      }

      TextView txtName = rootView.findViewById(R.id.txt_name);
      if (txtName == null) {
        missingId = "txtName";
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after both
      // lookups succeed.
      return new ItemDeviceInfoBinding((ConstraintLayout) rootView, imgDevice, txtName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
