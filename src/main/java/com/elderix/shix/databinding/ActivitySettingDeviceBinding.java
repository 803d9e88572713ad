/*
 * Holds typed references to the device settings screen: six SettingItemView rows and a TitleBar
 * found in the activity_setting_device layout. Both inflate methods create the view tree and then
 * hand it to bind. bind looks up each child by id in a fixed order and passes them all to the
 * private constructor. After that, getRoot and the public fields always return the same view
 * objects.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.ui.TitleBar;

public final class ActivitySettingDeviceBinding implements ViewBinding {
  /**
   * The same view object that bind received, narrowed to ConstraintLayout; it is reachable from
   * outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView stiDeviceId;

  @NonNull
  public final SettingItemView stiDeviceIp;

  @NonNull
  public final SettingItemView stiDeviceMac;

  @NonNull
  public final SettingItemView stiDeviceName;

  @NonNull
  public final SettingItemView stiDeviceNetSignal;

  @NonNull
  public final SettingItemView stiDeviceNetType;

  @NonNull
  public final TitleBar tbSettingDevice;

  private ActivitySettingDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView stiDeviceId, @NonNull SettingItemView stiDeviceIp,
      @NonNull SettingItemView stiDeviceMac, @NonNull SettingItemView stiDeviceName,
      @NonNull SettingItemView stiDeviceNetSignal, @NonNull SettingItemView stiDeviceNetType,
      @NonNull TitleBar tbSettingDevice) {
    this.rootView = rootView;
    this.stiDeviceId = stiDeviceId;
    this.stiDeviceIp = stiDeviceIp;
    this.stiDeviceMac = stiDeviceMac;
    this.stiDeviceName = stiDeviceName;
    this.stiDeviceNetSignal = stiDeviceNetSignal;
    this.stiDeviceNetType = stiDeviceNetType;
    this.tbSettingDevice = tbSettingDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is attached nowhere, so the
    // caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params from
    // it while attaching is left to the check below. If attachToParent is true while parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingDeviceBinding bind(@NonNull View rootView) {
    // Holds the field name of the view currently looked up, reported if it is missing.
    String missingId;
    // Each lookup first records its field name and leaves the block at the first null. For
    // example, if sti_device_mac is absent, the id and ip lookups succeed and missingId is
    // "stiDeviceMac" when the break happens. The lookup after a failure is never attempted.
    missingId: {
      missingId = "stiDeviceId";
      SettingItemView stiDeviceId = rootView.findViewById(R.id.sti_device_id);
      if (stiDeviceId == null) {
        break missingId;
      }

      missingId = "stiDeviceIp";
      SettingItemView stiDeviceIp = rootView.findViewById(R.id.sti_device_ip);
      if (stiDeviceIp == null) {
        break missingId;
      }

      missingId = "stiDeviceMac";
      SettingItemView stiDeviceMac = rootView.findViewById(R.id.sti_device_mac);
      if (stiDeviceMac == null) {
        break missingId;
      }

      missingId = "stiDeviceName";
      SettingItemView stiDeviceName = rootView.findViewById(R.id.sti_device_name);
      if (stiDeviceName == null) {
        break missingId;
      }

      missingId = "stiDeviceNetSignal";
      SettingItemView stiDeviceNetSignal = rootView.findViewById(R.id.sti_device_net_signal);
      if (stiDeviceNetSignal == null) {
        break missingId;
      }

      missingId = "stiDeviceNetType";
      SettingItemView stiDeviceNetType = rootView.findViewById(R.id.sti_device_net_type);
      if (stiDeviceNetType == null) {
        break missingId;
      }

      missingId = "tbSettingDevice";
      TitleBar tbSettingDevice = rootView.findViewById(R.id.tb_setting_device);
      if (tbSettingDevice == null) {
        break missingId;
      }

      // The cast runs only after all seven views are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // error.
      return new ActivitySettingDeviceBinding((ConstraintLayout) rootView, stiDeviceId, stiDeviceIp,
          stiDeviceMac, stiDeviceName, stiDeviceNetSignal, stiDeviceNetType, tbSettingDevice);
    }
    // The message holds the Java field name, such as "stiDeviceId", not the layout id
    // sti_device_id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
