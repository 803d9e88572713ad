/*
 * Provides typed access to the activity_socket_setting layout: a button, six setting rows and a
 * title bar. Both inflate overloads end in bind. bind looks up each of the eight children by ID
 * and either builds the holder or throws a NullPointerException naming the first absent field. The
 * constructor is private and only stores references, so every field is set once and is non-null
 * for as long as the holder exists.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.ui.TitleBar;

public final class ActivitySocketSettingBinding implements ViewBinding {
  /**
   * Root view passed to bind and cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSettingDel;

  @NonNull
  public final SettingItemView stiSettingFirmware;

  @NonNull
  public final SettingItemView stiSettingMac;

  @NonNull
  public final SettingItemView stiSettingName;

  @NonNull
  public final SettingItemView stiSettingShare;

  @NonNull
  public final SettingItemView stiSettingUser;

  @NonNull
  public final SettingItemView stiSettingWifi;

  @NonNull
  public final TitleBar tbSocketSetting;

  /**
   * Assignment only; bind has already rejected null for each argument.
   */
  private ActivitySocketSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSettingDel, @NonNull SettingItemView stiSettingFirmware,
      @NonNull SettingItemView stiSettingMac, @NonNull SettingItemView stiSettingName,
      @NonNull SettingItemView stiSettingShare, @NonNull SettingItemView stiSettingUser,
      @NonNull SettingItemView stiSettingWifi, @NonNull TitleBar tbSocketSetting) {
    this.rootView = rootView;
    this.btnSettingDel = btnSettingDel;
    this.stiSettingFirmware = stiSettingFirmware;
    this.stiSettingMac = stiSettingMac;
    this.stiSettingName = stiSettingName;
    this.stiSettingShare = stiSettingShare;
    this.stiSettingUser = stiSettingUser;
    this.stiSettingWifi = stiSettingWifi;
    this.tbSocketSetting = tbSocketSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocketSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is invoked on null.
   */
  @NonNull
  public static ActivitySocketSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root even when a parent is
    // given, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_socket_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocketSettingBinding bind(@NonNull View rootView) {
    // The field name of each view is recorded before its lookup and reported if it is missing.
    String missingId;
    // The labeled block gives every failed lookup a single exit. Example: if btn_setting_del is
    // absent, the very first lookup fails, missingId is btnSettingDel, and none of the other seven
    // views are searched.
    missingId: {
      missingId = "btnSettingDel";
      Button btnSettingDel = rootView.findViewById(R.id.btn_setting_del);
      if (btnSettingDel == null) {
        break missingId;
      }

      missingId = "stiSettingFirmware";
      SettingItemView stiSettingFirmware = rootView.findViewById(R.id.sti_setting_firmware);
      if (stiSettingFirmware == null) {
        break missingId;
      }

      missingId = "stiSettingMac";
      SettingItemView stiSettingMac = rootView.findViewById(R.id.sti_setting_mac);
      if (stiSettingMac == null) {
        break missingId;
      }

      missingId = "stiSettingName";
      SettingItemView stiSettingName = rootView.findViewById(R.id.sti_setting_name);
      if (stiSettingName == null) {
        break missingId;
      }

      missingId = "stiSettingShare";
      SettingItemView stiSettingShare = rootView.findViewById(R.id.sti_setting_share);
      if (stiSettingShare == null) {
        break missingId;
      }

      missingId = "stiSettingUser";
      SettingItemView stiSettingUser = rootView.findViewById(R.id.sti_setting_user);
      if (stiSettingUser == null) {
        break missingId;
      }

      missingId = "stiSettingWifi";
      SettingItemView stiSettingWifi = rootView.findViewById(R.id.sti_setting_wifi);
      if (stiSettingWifi == null) {
        break missingId;
      }

      missingId = "tbSocketSetting";
      TitleBar tbSocketSetting = rootView.findViewById(R.id.tb_socket_setting);
      if (tbSocketSetting == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root of the layout is not a ConstraintLayout.
      return new ActivitySocketSettingBinding((ConstraintLayout) rootView, btnSettingDel,
          stiSettingFirmware, stiSettingMac, stiSettingName, stiSettingShare, stiSettingUser,
          stiSettingWifi, tbSocketSetting);
    }
    // missingId is assigned before every lookup, so after a break it names exactly the field whose
    // lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
