/*
 * Binds the activity_setting_init layout to typed fields for its reboot row, its reset-default row
 * and its TitleBar. Both inflate overloads create the view tree and pass its root to bind. bind
 * resolves the three children by id and builds the object, or throws on the first child it cannot
 * find.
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

public final class ActivitySettingInitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView stiReboot;

  @NonNull
  public final SettingItemView stiResetDefault;

  @NonNull
  public final TitleBar tbSettingInit;

  /**
   * Private, so every instance comes from bind and every field has passed its null check.
   */
  private ActivitySettingInitBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView stiReboot, @NonNull SettingItemView stiResetDefault,
      @NonNull TitleBar tbSettingInit) {
    this.rootView = rootView;
    this.stiReboot = stiReboot;
    this.stiResetDefault = stiResetDefault;
    this.tbSettingInit = tbSettingInit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand only when asked. A true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_setting_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingInitBinding bind(@NonNull View rootView) {
    // Holds the field name of the view currently looked up, reported if it is missing.
    String missingId;
    // Lookups run in field order. A missing sti_reset_default stops the block with missingId set
    // to "stiResetDefault", even though sti_reboot was already found.
    missingId: {
      missingId = "stiReboot";
      SettingItemView stiReboot = rootView.findViewById(R.id.sti_reboot);
      if (stiReboot == null) {
        break missingId;
      }

      missingId = "stiResetDefault";
      SettingItemView stiResetDefault = rootView.findViewById(R.id.sti_reset_default);
      if (stiResetDefault == null) {
        break missingId;
      }

      missingId = "tbSettingInit";
      TitleBar tbSettingInit = rootView.findViewById(R.id.tb_setting_init);
      if (tbSettingInit == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException once
      // all three lookups have succeeded.
      return new ActivitySettingInitBinding((ConstraintLayout) rootView, stiReboot,
          stiResetDefault, tbSettingInit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
