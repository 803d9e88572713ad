/*
 * Binds the low-power settings screen from activity_setting_system_low_power: a sleep-duration
 * ItemEditView, an inner ConstraintLayout, a sleep-state row, a TitleBar and two TextViews.
 * inflate creates the tree and bind resolves all six children, then builds the object through the
 * private constructor. If any child is missing, no object is returned and bind throws instead.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.elderix.shix.widget.ItemEditView;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.ui.TitleBar;

public final class ActivitySettingSystemLowPowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemEditView ievSleepDuration;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final SettingItemView stiSleepState;

  @NonNull
  public final TitleBar tbSettingSystem;

  /**
   * A plain TextView, unlike the setting rows, so callers set its text directly through the
   * TextView API.
   */
  @NonNull
  public final TextView txtSleepDurationMessage;

  @NonNull
  public final TextView txtSleepMessage;

  private ActivitySettingSystemLowPowerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemEditView ievSleepDuration, @NonNull ConstraintLayout linearLayout,
      @NonNull SettingItemView stiSleepState, @NonNull TitleBar tbSettingSystem,
      @NonNull TextView txtSleepDurationMessage, @NonNull TextView txtSleepMessage) {
    this.rootView = rootView;
    this.ievSleepDuration = ievSleepDuration;
    this.linearLayout = linearLayout;
    this.stiSleepState = stiSleepState;
    this.tbSettingSystem = tbSettingSystem;
    this.txtSleepDurationMessage = txtSleepDurationMessage;
    this.txtSleepMessage = txtSleepMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingSystemLowPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingSystemLowPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater but never attached there. addView runs only for a true
    // flag, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_setting_system_low_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingSystemLowPowerBinding bind(@NonNull View rootView) {
    // Holds the field name of the view currently looked up, reported if it is missing.
    String missingId;
    // The first null lookup decides the error. For example, with txt_sleep_duration_message
    // absent, four lookups succeed and missingId is "txtSleepDurationMessage" when the block is
    // left.
    missingId: {
      missingId = "ievSleepDuration";
      ItemEditView ievSleepDuration = rootView.findViewById(R.id.iev_sleep_duration);
      if (ievSleepDuration == null) {
        break missingId;
      }

      missingId = "linearLayout";
      ConstraintLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      missingId = "stiSleepState";
      SettingItemView stiSleepState = rootView.findViewById(R.id.sti_sleep_state);
      if (stiSleepState == null) {
        break missingId;
      }

      missingId = "tbSettingSystem";
      // This layout reuses the id name tb_setting_system, as the system settings layout does. The
      // search stays within this rootView, so it finds this screen's TitleBar.
      TitleBar tbSettingSystem = rootView.findViewById(R.id.tb_setting_system);
      if (tbSettingSystem == null) {
        break missingId;
      }

      missingId = "txtSleepDurationMessage";
      TextView txtSleepDurationMessage = rootView.findViewById(R.id.txt_sleep_duration_message);
      if (txtSleepDurationMessage == null) {
        break missingId;
      }

      missingId = "txtSleepMessage";
      TextView txtSleepMessage = rootView.findViewById(R.id.txt_sleep_message);
      if (txtSleepMessage == null) {
        break missingId;
      }

      // Built only when all six views exist. rootView must be a ConstraintLayout for the cast to
      // succeed.
      return new ActivitySettingSystemLowPowerBinding((ConstraintLayout) rootView, ievSleepDuration,
          linearLayout, stiSleepState, tbSettingSystem, txtSleepDurationMessage, txtSleepMessage);
    }
    // Thrown as NullPointerException, carrying the field name of the first view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
