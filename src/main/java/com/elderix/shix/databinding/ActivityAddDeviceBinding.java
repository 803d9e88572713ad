/*
 * Binds the add-device layout, whose root is a LinearLayout, to typed fields for one image, three
 * linear layouts and a title bar. Inflation routes through bind, which looks up each view by ID,
 * throws on the first one it can't find, and otherwise builds the instance. Because the
 * constructor is private, every instance comes from a full, successful lookup.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final LinearLayout llAddNewDevices;

  @NonNull
  public final LinearLayout llScanCode;

  @NonNull
  public final LinearLayout llWifiSearch;

  @NonNull
  public final TitleBar tbAddDevice;

  private ActivityAddDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCamera,
      @NonNull LinearLayout llAddNewDevices, @NonNull LinearLayout llScanCode,
      @NonNull LinearLayout llWifiSearch, @NonNull TitleBar tbAddDevice) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.llAddNewDevices = llAddNewDevices;
    this.llScanCode = llScanCode;
    this.llWifiSearch = llWifiSearch;
    this.tbAddDevice = tbAddDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params fitted to that parent
    // without adding it. Adding is done separately, so a true flag with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // Lookups run in field order: iv_camera, ll_add_new_devices, ll_scan_code, ll_wifi_search,
    // tb_add_device. If both ll_scan_code and tb_add_device are missing, only llScanCode is named,
    // because the break skips everything after it.
    missingId: {
      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        missingName = "ivCamera";
        break missingId;
      }

      id = R.id.ll_add_new_devices;
      LinearLayout llAddNewDevices = rootView.findViewById(id);
      if (llAddNewDevices == null) {
        missingName = "llAddNewDevices";
        break missingId;
      }

      id = R.id.ll_scan_code;
      LinearLayout llScanCode = rootView.findViewById(id);
      if (llScanCode == null) {
        missingName = "llScanCode";
        break missingId;
      }

      id = R.id.ll_wifi_search;
      LinearLayout llWifiSearch = rootView.findViewById(id);
      if (llWifiSearch == null) {
        missingName = "llWifiSearch";
        break missingId;
      }

      id = R.id.tb_add_device;
      TitleBar tbAddDevice = rootView.findViewById(id);
      if (tbAddDevice == null) {
        missingName = "tbAddDevice";
        break missingId;
      }

      // All five views exist here, so each constructor argument is non-null.
      return new ActivityAddDeviceBinding((LinearLayout) rootView, ivCamera, llAddNewDevices,
          llScanCode, llWifiSearch, tbAddDevice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
