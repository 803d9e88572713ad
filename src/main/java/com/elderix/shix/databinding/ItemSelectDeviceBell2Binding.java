/*
 * Wraps one inflated item_select_device_bell2 layout so callers reach its icon ImageView and name
 * TextView through typed fields instead of repeated lookups. Either inflate overload builds the
 * view tree and passes it to bind, which finds both children, casts the root to ConstraintLayout
 * and hands all three to the private constructor. bind can also be called on its own for a tree
 * that was inflated elsewhere.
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

public final class ItemSelectDeviceBell2Binding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, whose return type is narrowed to ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDeviceIcon;

  @NonNull
  public final TextView txtDeviceName;

  private ItemSelectDeviceBell2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDeviceIcon, @NonNull TextView txtDeviceName) {
    this.rootView = rootView;
    this.imgDeviceIcon = imgDeviceIcon;
    this.txtDeviceName = txtDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDeviceBell2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDeviceBell2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // without adding the view, so the addView below is the only attach; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_select_device_bell2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDeviceBell2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "imgDeviceIcon";
      ImageView imgDeviceIcon = rootView.findViewById(R.id.img_device_icon);
      if (imgDeviceIcon == null) {
        break missingId;
      }

      missingId = "txtDeviceName";
      TextView txtDeviceName = rootView.findViewById(R.id.txt_device_name);
      if (txtDeviceName == null) {
        break missingId;
      }

      return new ItemSelectDeviceBell2Binding((ConstraintLayout) rootView, imgDeviceIcon,
          txtDeviceName);
    }
    // Reached only through a break; for example, a tree lacking R.id.txt_device_name gives
    // "Missing required view with ID: txtDeviceName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
