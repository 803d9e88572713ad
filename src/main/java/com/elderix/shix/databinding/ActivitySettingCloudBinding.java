/*
 * Binds the activity_setting_cloud layout to typed fields: three SettingItemView rows and a title
 * bar. inflate builds the tree, and bind looks up the four views by ID in order, constructing the
 * binding only when all are present, so each field is non-null. Otherwise bind throws a
 * NullPointerException naming the first missing field, and getRoot returns the bound
 * ConstraintLayout.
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

public final class ActivitySettingCloudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView stiCloudCruise;

  @NonNull
  public final SettingItemView stiCloudReset;

  @NonNull
  public final SettingItemView stiCloudSpeed;

  @NonNull
  public final TitleBar tbSettingCloud;

  /**
   * Private; bind is the only caller and passes views only after every lookup has succeeded.
   */
  private ActivitySettingCloudBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView stiCloudCruise, @NonNull SettingItemView stiCloudReset,
      @NonNull SettingItemView stiCloudSpeed, @NonNull TitleBar tbSettingCloud) {
    this.rootView = rootView;
    this.stiCloudCruise = stiCloudCruise;
    this.stiCloudReset = stiCloudReset;
    this.stiCloudSpeed = stiCloudSpeed;
    this.tbSettingCloud = tbSettingCloud;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent, which is what bind
    // and its ConstraintLayout cast require; attaching, when asked for, is the addView step.
    View root = inflater.inflate(R.layout.activity_setting_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingCloudBinding bind(@NonNull View rootView) {
    // Each lookup records the field name that is reported if the view is missing.
    int id;
    String missingId;
    // For example, if only sti_cloud_speed is missing, the first two lookups succeed and the break
    // leaves missingId as "stiCloudSpeed", so tbSettingCloud is never looked up.
    missingId: {
      id = R.id.sti_cloud_cruise;
      missingId = "stiCloudCruise";
      SettingItemView stiCloudCruise = rootView.findViewById(id);
      if (stiCloudCruise == null) {
        break missingId;
      }

      id = R.id.sti_cloud_reset;
      missingId = "stiCloudReset";
      SettingItemView stiCloudReset = rootView.findViewById(id);
      if (stiCloudReset == null) {
        break missingId;
      }

      id = R.id.sti_cloud_speed;
      missingId = "stiCloudSpeed";
      SettingItemView stiCloudSpeed = rootView.findViewById(id);
      if (stiCloudSpeed == null) {
        break missingId;
      }

      id = R.id.tb_setting_cloud;
      missingId = "tbSettingCloud";
      TitleBar tbSettingCloud = rootView.findViewById(id);
      if (tbSettingCloud == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ActivitySettingCloudBinding((ConstraintLayout) rootView, stiCloudCruise,
          stiCloudReset, stiCloudSpeed, tbSettingCloud);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
