/*
 * Binds the views of the activity_setting layout to typed fields: a delete button, a device-name
 * EditText, fourteen SettingItemView rows and a title bar. Either inflate overload builds the tree
 * and hands it to bind. bind finds all seventeen child views by ID in a fixed order and only then
 * calls the private constructor, so every field of a returned binding refers to a view inside the
 * same root. If a lookup returns null, binding stops at once with a NullPointerException naming
 * that field, and later views are not searched for. getRoot returns the ConstraintLayout that bind
 * was given.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.ui.TitleBar;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, and reached through getRoot as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSettingDel;

  @NonNull
  public final EditText etDevName;

  @NonNull
  public final SettingItemView stiSettingAlarm;

  @NonNull
  public final SettingItemView stiSettingCloud;

  @NonNull
  public final SettingItemView stiSettingDefault;

  @NonNull
  public final SettingItemView stiSettingDevice;

  @NonNull
  public final SettingItemView stiSettingDimming;

  @NonNull
  public final SettingItemView stiSettingFirmware;

  @NonNull
  public final SettingItemView stiSettingLock;

  @NonNull
  public final SettingItemView stiSettingPush;

  @NonNull
  public final SettingItemView stiSettingShare;

  @NonNull
  public final SettingItemView stiSettingSystem;

  @NonNull
  public final SettingItemView stiSettingTime;

  @NonNull
  public final SettingItemView stiSettingUser;

  @NonNull
  public final SettingItemView stiSettingVideo;

  @NonNull
  public final SettingItemView stiSettingWifi;

  @NonNull
  public final TitleBar tbSetting;

  /**
   * Takes seventeen views plus the root. Fourteen of them share the type SettingItemView, so a
   * reordered argument in bind's constructor call would still compile while binding a field to the
   * wrong row; the call must list them in exactly this parameter order.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSettingDel, @NonNull EditText etDevName,
      @NonNull SettingItemView stiSettingAlarm, @NonNull SettingItemView stiSettingCloud,
      @NonNull SettingItemView stiSettingDefault, @NonNull SettingItemView stiSettingDevice,
      @NonNull SettingItemView stiSettingDimming, @NonNull SettingItemView stiSettingFirmware,
      @NonNull SettingItemView stiSettingLock, @NonNull SettingItemView stiSettingPush,
      @NonNull SettingItemView stiSettingShare, @NonNull SettingItemView stiSettingSystem,
      @NonNull SettingItemView stiSettingTime, @NonNull SettingItemView stiSettingUser,
      @NonNull SettingItemView stiSettingVideo, @NonNull SettingItemView stiSettingWifi,
      @NonNull TitleBar tbSetting) {
    this.rootView = rootView;
    this.btnSettingDel = btnSettingDel;
    this.etDevName = etDevName;
    this.stiSettingAlarm = stiSettingAlarm;
    this.stiSettingCloud = stiSettingCloud;
    this.stiSettingDefault = stiSettingDefault;
    this.stiSettingDevice = stiSettingDevice;
    this.stiSettingDimming = stiSettingDimming;
    this.stiSettingFirmware = stiSettingFirmware;
    this.stiSettingLock = stiSettingLock;
    this.stiSettingPush = stiSettingPush;
    this.stiSettingShare = stiSettingShare;
    this.stiSettingSystem = stiSettingSystem;
    this.stiSettingTime = stiSettingTime;
    this.stiSettingUser = stiSettingUser;
    this.stiSettingVideo = stiSettingVideo;
    this.stiSettingWifi = stiSettingWifi;
    this.tbSetting = tbSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout params from a container, and the root is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when parent is given, so the returned view is the
    // layout root that bind expects. The parent only shapes the layout params, and the separate
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // addView runs before bind, so the views are already in the parent's hierarchy when they are
      // looked up. The lookups search only under root, so other children of parent are never
      // matched.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records the field name that is reported if the view is missing.
    int id;
    String missingId;
    // Java keeps labels apart from variable names, so this label can share the name missingId with
    // the String; each break jumps past the return to the throw. Example: a layout without
    // sti_setting_cloud finds btnSettingDel, etDevName and stiSettingAlarm, then breaks with
    // missingId set to "stiSettingCloud".
    missingId: {
      id = R.id.btn_setting_del;
      missingId = "btnSettingDel";
      Button btnSettingDel = rootView.findViewById(id);
      if (btnSettingDel == null) {
        break missingId;
      }

      id = R.id.et_dev_name;
      missingId = "etDevName";
      // findViewById's generic result is cast to the variable's type at this assignment, so a view
      // of another class under this ID throws ClassCastException here rather than giving null.
      EditText etDevName = rootView.findViewById(id);
      if (etDevName == null) {
        break missingId;
      }

      id = R.id.sti_setting_alarm;
      missingId = "stiSettingAlarm";
      SettingItemView stiSettingAlarm = rootView.findViewById(id);
      if (stiSettingAlarm == null) {
        break missingId;
      }

      id = R.id.sti_setting_cloud;
      missingId = "stiSettingCloud";
      SettingItemView stiSettingCloud = rootView.findViewById(id);
      if (stiSettingCloud == null) {
        break missingId;
      }

      id = R.id.sti_setting_default;
      missingId = "stiSettingDefault";
      SettingItemView stiSettingDefault = rootView.findViewById(id);
      if (stiSettingDefault == null) {
        break missingId;
      }

      id = R.id.sti_setting_device;
      missingId = "stiSettingDevice";
      SettingItemView stiSettingDevice = rootView.findViewById(id);
      if (stiSettingDevice == null) {
        break missingId;
      }

      id = R.id.sti_setting_dimming;
      missingId = "stiSettingDimming";
      SettingItemView stiSettingDimming = rootView.findViewById(id);
      if (stiSettingDimming == null) {
        break missingId;
      }

      id = R.id.sti_setting_firmware;
      missingId = "stiSettingFirmware";
      SettingItemView stiSettingFirmware = rootView.findViewById(id);
      if (stiSettingFirmware == null) {
        break missingId;
      }

      id = R.id.sti_setting_lock;
      missingId = "stiSettingLock";
      SettingItemView stiSettingLock = rootView.findViewById(id);
      if (stiSettingLock == null) {
        break missingId;
      }

      id = R.id.sti_setting_push;
      missingId = "stiSettingPush";
      SettingItemView stiSettingPush = rootView.findViewById(id);
      if (stiSettingPush == null) {
        break missingId;
      }

      id = R.id.sti_setting_share;
      missingId = "stiSettingShare";
      SettingItemView stiSettingShare = rootView.findViewById(id);
      if (stiSettingShare == null) {
        break missingId;
      }

      id = R.id.sti_setting_system;
      missingId = "stiSettingSystem";
      SettingItemView stiSettingSystem = rootView.findViewById(id);
      if (stiSettingSystem == null) {
        break missingId;
      }

      id = R.id.sti_setting_time;
      missingId = "stiSettingTime";
      SettingItemView stiSettingTime = rootView.findViewById(id);
      if (stiSettingTime == null) {
        break missingId;
      }

      id = R.id.sti_setting_user;
      missingId = "stiSettingUser";
      SettingItemView stiSettingUser = rootView.findViewById(id);
      if (stiSettingUser == null) {
        break missingId;
      }

      id = R.id.sti_setting_video;
      missingId = "stiSettingVideo";
      SettingItemView stiSettingVideo = rootView.findViewById(id);
      if (stiSettingVideo == null) {
        break missingId;
      }

      id = R.id.sti_setting_wifi;
      missingId = "stiSettingWifi";
      SettingItemView stiSettingWifi = rootView.findViewById(id);
      if (stiSettingWifi == null) {
        break missingId;
      }

      id = R.id.tb_setting;
      missingId = "tbSetting";
      TitleBar tbSetting = rootView.findViewById(id);
      if (tbSetting == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the root cast throws
      // ClassCastException if bind was given something other than a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, btnSettingDel, etDevName,
          stiSettingAlarm, stiSettingCloud, stiSettingDefault, stiSettingDevice, stiSettingDimming,
          stiSettingFirmware, stiSettingLock, stiSettingPush, stiSettingShare, stiSettingSystem,
          stiSettingTime, stiSettingUser, stiSettingVideo, stiSettingWifi, tbSetting);
    }
    // missingId holds the field name assigned just before the failing lookup, so the message names
    // exactly one view, the first one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
