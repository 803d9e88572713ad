/*
 * Binds the item_device_bell layout, whose root is a SwipeMenuLayout, exposing thirteen child
 * views as public final fields. Both inflate overloads produce the view tree and hand it to bind,
 * which resolves the children by id in a fixed order. bind either returns a holder in which every
 * field is non-null or throws a NullPointerException naming the first child it could not find, so
 * callers never receive a partly filled binding.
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

public final class ItemDeviceBellBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDeviceDelete;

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
  public final SwipeMenuLayout swipeItemDevice;

  /**
   * Declared as ImageView, so the view with id switch_setting_pir must be an ImageView or a
   * subclass. Otherwise bind fails with a ClassCastException at its lookup.
   */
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
   * Called only from bind after all thirteen lookups succeeded, so every field it stores is
   * non-null and never changes afterwards.
   */
  private ItemDeviceBellBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDeviceDelete,
      @NonNull ConstraintLayout clItemDevice, @NonNull ImageView imgItemDevicePic,
      @NonNull ImageView imgItemDevicePlay, @NonNull ImageView imgItemDeviceRecord,
      @NonNull ImageView imgItemDeviceSetting, @NonNull SwipeMenuLayout swipeItemDevice,
      @NonNull ImageView switchSettingPir, @NonNull TextView txtItemDeviceDid,
      @NonNull TextView txtItemDeviceName, @NonNull TextView txtItemDeviceState,
      @NonNull TextView txtPirTitle, @NonNull TextView txtSleepHint) {
    this.rootView = rootView;
    this.btnDeviceDelete = btnDeviceDelete;
    this.clItemDevice = clItemDevice;
    this.imgItemDevicePic = imgItemDevicePic;
    this.imgItemDevicePlay = imgItemDevicePlay;
    this.imgItemDeviceRecord = imgItemDeviceRecord;
    this.imgItemDeviceSetting = imgItemDeviceSetting;
    this.swipeItemDevice = swipeItemDevice;
    this.switchSettingPir = switchSettingPir;
    this.txtItemDeviceDid = txtItemDeviceDid;
    this.txtItemDeviceName = txtItemDeviceName;
    this.txtItemDeviceState = txtItemDeviceState;
    this.txtPirTitle = txtPirTitle;
    this.txtSleepHint = txtSleepHint;
  }

  /**
   * Narrows ViewBinding's View return type to SwipeMenuLayout, so callers can use its own methods
   * without casting.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against a parent
   * and nothing is attached.
   */
  @NonNull
  public static ItemDeviceBellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent produce the root's layout
    // params. The real attach is the optional addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_bell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBellBinding bind(@NonNull View rootView) {
    // Name of the first required child view that could not be found
    String missingId;
    // Lookups run in field order. Each miss records its field name and breaks out of this labeled
    // block, skipping the constructor and landing on the throw. For example, a layout lacking only
    // txt_pir_title and txt_sleep_hint reports txtPirTitle.
    missingId: {
      Button btnDeviceDelete = rootView.findViewById(R.id.btn_device_delete);
      if (btnDeviceDelete == null) {
        missingId = "btnDeviceDelete";
        break missingId;
      }

      ConstraintLayout clItemDevice = rootView.findViewById(R.id.cl_item_device);
      if (clItemDevice == null) {
        missingId = "clItemDevice";
        break missingId;
      }

      ImageView imgItemDevicePic = rootView.findViewById(R.id.img_item_device_pic);
      if (imgItemDevicePic == null) {
        missingId = "imgItemDevicePic";
        break missingId;
      }

      ImageView imgItemDevicePlay = rootView.findViewById(R.id.img_item_device_play);
      if (imgItemDevicePlay == null) {
        missingId = "imgItemDevicePlay";
        break missingId;
      }

      ImageView imgItemDeviceRecord = rootView.findViewById(R.id.img_item_device_record);
      if (imgItemDeviceRecord == null) {
        missingId = "imgItemDeviceRecord";
        break missingId;
      }

      ImageView imgItemDeviceSetting = rootView.findViewById(R.id.img_item_device_setting);
      if (imgItemDeviceSetting == null) {
        missingId = "imgItemDeviceSetting";
        break missingId;
      }

      // findViewById tests the root before its descendants. If the root itself carries
      // swipe_item_device, this field is the same object as rootView; otherwise it is a nested
      // view.
      SwipeMenuLayout swipeItemDevice = rootView.findViewById(R.id.swipe_item_device);
      if (swipeItemDevice == null) {
        missingId = "swipeItemDevice";
        break missingId;
      }

      ImageView switchSettingPir = rootView.findViewById(R.id.switch_setting_pir);
      if (switchSettingPir == null) {
        missingId = "switchSettingPir";
        break missingId;
      }

      TextView txtItemDeviceDid = rootView.findViewById(R.id.txt_item_device_did);
      if (txtItemDeviceDid == null) {
        missingId = "txtItemDeviceDid";
        break missingId;
      }

      TextView txtItemDeviceName = rootView.findViewById(R.id.txt_item_device_name);
      if (txtItemDeviceName == null) {
        missingId = "txtItemDeviceName";
        break missingId;
      }

      TextView txtItemDeviceState = rootView.findViewById(R.id.txt_item_device_state);
      if (txtItemDeviceState == null) {
        missingId = "txtItemDeviceState";
        break missingId;
      }

      TextView txtPirTitle = rootView.findViewById(R.id.txt_pir_title);
      if (txtPirTitle == null) {
        missingId = "txtPirTitle";
        break missingId;
      }

      TextView txtSleepHint = rootView.findViewById(R.id.txt_sleep_hint);
      if (txtSleepHint == null) {
        missingId = "txtSleepHint";
        break missingId;
      }

      // The cast assumes the layout's top-level view is a SwipeMenuLayout. Any other type throws
      // ClassCastException here, after all child lookups have passed.
      return new ItemDeviceBellBinding((SwipeMenuLayout) rootView, btnDeviceDelete,
          clItemDevice, imgItemDevicePic, imgItemDevicePlay, imgItemDeviceRecord,
          imgItemDeviceSetting, swipeItemDevice, switchSettingPir, txtItemDeviceDid,
          txtItemDeviceName, txtItemDeviceState, txtPirTitle, txtSleepHint);
    }
    // Reached only through a break, so missingId is always assigned here. The message appends the
    // Java field name, not the resource id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
