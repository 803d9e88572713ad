/*
 * Finds the views of the item_picture layout and holds them in typed fields: a ConstraintLayout
 * root, one ImageView and two TextViews. Both inflate methods build the view tree and hand it to
 * bind. bind resolves every required child by ID and either returns a fully filled instance or
 * throws. bind can also be called directly on a tree inflated elsewhere. The fields never change
 * after construction, and getRoot returns the view that was bound.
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

public final class ItemPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtDeviceId;

  @NonNull
  public final TextView txtDeviceName;

  private ItemPictureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgArrow,
      @NonNull TextView txtDeviceId, @NonNull TextView txtDeviceName) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.txtDeviceId = txtDeviceId;
    this.txtDeviceName = txtDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root
    // element's layout_ attributes are not applied until a later addView supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.item_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "imgArrow";
      ImageView imgArrow = (ImageView) rootView.findViewById(R.id.img_arrow);
      if (imgArrow == null) {
        break missingId;
      }

      missingId = "txtDeviceId";
      TextView txtDeviceId = (TextView) rootView.findViewById(R.id.txt_device_id);
      if (txtDeviceId == null) {
        break missingId;
      }

      missingId = "txtDeviceName";
      TextView txtDeviceName = (TextView) rootView.findViewById(R.id.txt_device_name);
      if (txtDeviceName == null) {
        break missingId;
      }

      return new ItemPictureBinding((ConstraintLayout) rootView, imgArrow, txtDeviceId,
          txtDeviceName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
