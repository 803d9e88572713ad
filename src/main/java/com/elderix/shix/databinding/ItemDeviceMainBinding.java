/*
 * Wraps one inflated item_device_main layout and exposes its fourteen named child views as final
 * fields, so callers skip repeated lookups. Both inflate methods build the view tree from that
 * layout and hand its root to bind. bind resolves every child by resource ID in a fixed order and
 * constructs the binding only if all of them exist. The first missing view stops the search and
 * raises a NullPointerException naming that field, so a binding never holds a null view. The root
 * must be a SwipeMenuLayout, and getRoot returns it with that type.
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

public final class ItemDeviceMainBinding implements ViewBinding {
  /**
   * Held apart from the child fields; it is the same object passed to bind, narrowed to
   * SwipeMenuLayout.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnItemDeviceDelete;

  @NonNull
  public final ConstraintLayout clItemDevice;

  @NonNull
  public final ImageView imgItemDevicePic;

  @NonNull
  public final ImageView imgItemDevicePlay;

  @NonNull
  public final ImageView imgItemDeviceRecord;

  @NonNull
  public final ImageView imgItemDeviceSetting;

  @NonNull
  public final ImageView imgItemDeviceSocketState;

  /**
   * Found by ID like the other children. findViewById also tests the view it is called on, so this
   * can be the root itself if the root carries that ID.
   */
  @NonNull
  public final SwipeMenuLayout swipeItemDevice;

  @NonNull
  public final ImageView switchSettingPir;

  @NonNull
  public final TextView txtItemDeviceDid;

  @NonNull
  public final TextView txtItemDeviceName;

  @NonNull
  public final TextView txtItemDeviceState;

  @NonNull
  public final TextView txtPirTitle;

  @NonNull
  public final TextView txtSleepHint;

  /**
   * Private, so instances come only from bind, after it has checked each view for null.
   */
  private ItemDeviceMainBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Button btnItemDeviceDelete, @NonNull ConstraintLayout clItemDevice,
      @NonNull ImageView imgItemDevicePic, @NonNull ImageView imgItemDevicePlay,
      @NonNull ImageView imgItemDeviceRecord, @NonNull ImageView imgItemDeviceSetting,
      @NonNull ImageView imgItemDeviceSocketState, @NonNull SwipeMenuLayout swipeItemDevice,
      @NonNull ImageView switchSettingPir, @NonNull TextView txtItemDeviceDid,
      @NonNull TextView txtItemDeviceName, @NonNull TextView txtItemDeviceState,
      @NonNull TextView txtPirTitle, @NonNull TextView txtSleepHint) {
    this.rootView = rootView;
    this.btnItemDeviceDelete = btnItemDeviceDelete;
    this.clItemDevice = clItemDevice;
    this.imgItemDevicePic = imgItemDevicePic;
    this.imgItemDevicePlay = imgItemDevicePlay;
    this.imgItemDeviceRecord = imgItemDeviceRecord;
    this.imgItemDeviceSetting = imgItemDeviceSetting;
    this.imgItemDeviceSocketState = imgItemDeviceSocketState;
    this.swipeItemDevice = swipeItemDevice;
    this.switchSettingPir = switchSettingPir;
    this.txtItemDeviceDid = txtItemDeviceDid;
    this.txtItemDeviceName = txtItemDeviceName;
    this.txtItemDeviceState = txtItemDeviceState;
    this.txtPirTitle = txtPirTitle;
    this.txtSleepHint = txtSleepHint;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are generated for the root and it stays
   * detached.
   */
  @NonNull
  public static ItemDeviceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the parent's
    // type, while the attach itself is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_device_main, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so with attachToParent true a missing child throws only after
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemDeviceMainBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // Labeled block: every successful lookup falls through to the return, while any break skips it
    // and reaches the throw after the block.
    missingId: {
      missingId = "btnItemDeviceDelete";
      Button btnItemDeviceDelete = rootView.findViewById(R.id.btn_item_device_delete);
      if (btnItemDeviceDelete == null) {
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

      missingId = "imgItemDevicePlay";
      ImageView imgItemDevicePlay = rootView.findViewById(R.id.img_item_device_play);
      if (imgItemDevicePlay == null) {
        break missingId;
      }

      missingId = "imgItemDeviceRecord";
      ImageView imgItemDeviceRecord = rootView.findViewById(R.id.img_item_device_record);
      if (imgItemDeviceRecord == null) {
        break missingId;
      }

      missingId = "imgItemDeviceSetting";
      ImageView imgItemDeviceSetting = rootView.findViewById(R.id.img_item_device_setting);
      if (imgItemDeviceSetting == null) {
        break missingId;
      }

      missingId = "imgItemDeviceSocketState";
      ImageView imgItemDeviceSocketState = rootView.findViewById(R.id.img_item_device_socket_state);
      if (imgItemDeviceSocketState == null) {
        break missingId;
      }

      missingId = "swipeItemDevice";
      SwipeMenuLayout swipeItemDevice = rootView.findViewById(R.id.swipe_item_device);
      if (swipeItemDevice == null) {
        break missingId;
      }

      missingId = "switchSettingPir";
      ImageView switchSettingPir = rootView.findViewById(R.id.switch_setting_pir);
      if (switchSettingPir == null) {
        break missingId;
      }

      missingId = "txtItemDeviceDid";
      TextView txtItemDeviceDid = rootView.findViewById(R.id.txt_item_device_did);
      if (txtItemDeviceDid == null) {
        break missingId;
      }

      missingId = "txtItemDeviceName";
      TextView txtItemDeviceName = rootView.findViewById(R.id.txt_item_device_name);
      if (txtItemDeviceName == null) {
        break missingId;
      }

      missingId = "txtItemDeviceState";
      TextView txtItemDeviceState = rootView.findViewById(R.id.txt_item_device_state);
      if (txtItemDeviceState == null) {
        break missingId;
      }

      missingId = "txtPirTitle";
      TextView txtPirTitle = rootView.findViewById(R.id.txt_pir_title);
      if (txtPirTitle == null) {
        break missingId;
      }

      missingId = "txtSleepHint";
      TextView txtSleepHint = rootView.findViewById(R.id.txt_sleep_hint);
      if (txtSleepHint == null) {
        break missingId;
      }

      // The cast requires the root to be a SwipeMenuLayout; any other root type fails with
      // ClassCastException even when every child was found.
      return new ItemDeviceMainBinding((SwipeMenuLayout) rootView, btnItemDeviceDelete,
          clItemDevice, imgItemDevicePic, imgItemDevicePlay, imgItemDeviceRecord,
          imgItemDeviceSetting, imgItemDeviceSocketState, swipeItemDevice, switchSettingPir,
          txtItemDeviceDid, txtItemDeviceName, txtItemDeviceState, txtPirTitle, txtSleepHint);
    }
    // Reached only through a break, so missingId holds the field name of the first absent view.
    // For example, if cl_item_device is missing, the message ends in clItemDevice and the later
    // views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
