/*
 * Binds one inflated item_device_socket layout, exposing the root as a SwipeMenuLayout and seven
 * named children as final non-null fields. Both inflate paths create the view tree and pass its
 * root to bind. bind finds each child by ID in declaration order and either builds the binding or
 * throws a NullPointerException naming the first view it could not find.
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

/**
 * Instances are immutable: every field is final and set once by the private constructor.
 */
public final class ItemDeviceSocketBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDeviceDelete;

  @NonNull
  public final ConstraintLayout clItemDevice;

  @NonNull
  public final ImageView imgItemDevicePic;

  @NonNull
  public final ImageView imgSocketState;

  @NonNull
  public final SwipeMenuLayout swipeItemDevice;

  @NonNull
  public final TextView txtItemDeviceName;

  @NonNull
  public final TextView txtUpdateHint;

  /**
   * Only bind calls this, after all seven lookups returned views, so no field is null.
   */
  private ItemDeviceSocketBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Button btnDeviceDelete, @NonNull ConstraintLayout clItemDevice,
      @NonNull ImageView imgItemDevicePic, @NonNull ImageView imgSocketState,
      @NonNull SwipeMenuLayout swipeItemDevice, @NonNull TextView txtItemDeviceName,
      @NonNull TextView txtUpdateHint) {
    this.rootView = rootView;
    this.btnDeviceDelete = btnDeviceDelete;
    this.clItemDevice = clItemDevice;
    this.imgItemDevicePic = imgItemDevicePic;
    this.imgSocketState = imgSocketState;
    this.swipeItemDevice = swipeItemDevice;
    this.txtItemDeviceName = txtItemDeviceName;
    this.txtUpdateHint = txtUpdateHint;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSocketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller adds the root
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when requested, so the attach happens in one place below, after
    // inflation.
    View root = inflater.inflate(R.layout.item_device_socket, parent, false);
    // A true flag with a null parent throws NullPointerException from addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSocketBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // Lookups run top to bottom and stop at the first null; the break jumps past the return to the
    // throw.
    missingId: {
      missingId = "btnDeviceDelete";
      Button btnDeviceDelete = rootView.findViewById(R.id.btn_device_delete);
      if (btnDeviceDelete == null) {
        break missingId;
      }

      missingId = "clItemDevice";
      ConstraintLayout clItemDevice = rootView.findViewById(R.id.cl_item_device);
      if (clItemDevice == null) {
        break missingId;
      }

      missingId = "imgItemDevicePic";
      ImageView imgItemDevicePic = rootView.findViewById(R.id.img_item_device_pic);
      if (imgItemDevicePic == null) {
        break missingId;
      }

      missingId = "imgSocketState";
      ImageView imgSocketState = rootView.findViewById(R.id.img_socket_state);
      if (imgSocketState == null) {
        break missingId;
      }

      missingId = "swipeItemDevice";
      SwipeMenuLayout swipeItemDevice = rootView.findViewById(R.id.swipe_item_device);
      if (swipeItemDevice == null) {
        break missingId;
      }

      missingId = "txtItemDeviceName";
      TextView txtItemDeviceName = rootView.findViewById(R.id.txt_item_device_name);
      if (txtItemDeviceName == null) {
        break missingId;
      }

      missingId = "txtUpdateHint";
      TextView txtUpdateHint = rootView.findViewById(R.id.txt_update_hint);
      if (txtUpdateHint == null) {
        break missingId;
      }

      // The cast to SwipeMenuLayout fails with ClassCastException if the root is another view
      // type.
      return new ItemDeviceSocketBinding((SwipeMenuLayout) rootView, btnDeviceDelete, clItemDevice,
          imgItemDevicePic, imgSocketState, swipeItemDevice, txtItemDeviceName, txtUpdateHint);
    }
    // Only a break gets here, so missingId is the field name rather than the resource name, for
    // example txtUpdateHint when txt_update_hint is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
