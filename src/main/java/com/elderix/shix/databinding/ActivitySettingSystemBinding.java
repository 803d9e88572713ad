/*
 * Binds activity_setting_system to typed fields: a light-duration ItemEditView, an inner
 * ConstraintLayout, open and close switch, time and repeat rows as SettingItemViews, and a
 * TitleBar. Callers inflate through either inflate overload or pass an existing root to bind. bind
 * finds each of the nine children by id in a fixed order and stops at the first one missing.
 * Success yields an object whose final fields share those views with the view tree.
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
import com.elderix.shix.widget.ItemEditView;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.ui.TitleBar;

public final class ActivitySettingSystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemEditView ievLightDuration;

  /**
   * Looked up by the same id name, linearLayout, as in the other settings layouts. The lookup is
   * scoped to this root, so only this layout's view is returned.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final SettingItemView stiLightCloseRepeat;

  @NonNull
  public final SettingItemView stiLightCloseSwitch;

  @NonNull
  public final SettingItemView stiLightCloseTime;

  @NonNull
  public final SettingItemView stiLightOpenRepeat;

  @NonNull
  public final SettingItemView stiLightOpenSwitch;

  @NonNull
  public final SettingItemView stiLightOpenTime;

  @NonNull
  public final TitleBar tbSettingSystem;

  /**
   * Three "close" rows come before three "open" rows here and in bind, and the call in bind must
   * keep that positional order.
   */
  private ActivitySettingSystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemEditView ievLightDuration, @NonNull ConstraintLayout linearLayout,
      @NonNull SettingItemView stiLightCloseRepeat, @NonNull SettingItemView stiLightCloseSwitch,
      @NonNull SettingItemView stiLightCloseTime, @NonNull SettingItemView stiLightOpenRepeat,
      @NonNull SettingItemView stiLightOpenSwitch, @NonNull SettingItemView stiLightOpenTime,
      @NonNull TitleBar tbSettingSystem) {
    this.rootView = rootView;
    this.ievLightDuration = ievLightDuration;
    this.linearLayout = linearLayout;
    this.stiLightCloseRepeat = stiLightCloseRepeat;
    this.stiLightCloseSwitch = stiLightCloseSwitch;
    this.stiLightCloseTime = stiLightCloseTime;
    this.stiLightOpenRepeat = stiLightOpenRepeat;
    this.stiLightOpenSwitch = stiLightOpenSwitch;
    this.stiLightOpenTime = stiLightOpenTime;
    this.tbSettingSystem = tbSettingSystem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added to parent only on request. A null parent with
    // attachToParent set to true fails in addView.
    View root = inflater.inflate(R.layout.activity_setting_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingSystemBinding bind(@NonNull View rootView) {
    // Holds the field name of the view currently looked up, reported if it is missing.
    String missingId;
    // Lookup order follows the fields: duration, inner layout, three close rows, three open rows,
    // then the title bar. For example, if both sti_light_open_time and tb_setting_system are
    // missing, only "stiLightOpenTime" is reported, because the block exits there.
    missingId: {
      missingId = "ievLightDuration";
      ItemEditView ievLightDuration = rootView.findViewById(R.id.iev_light_duration);
      if (ievLightDuration == null) {
        break missingId;
      }

      missingId = "linearLayout";
      ConstraintLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      missingId = "stiLightCloseRepeat";
      // The six SettingItemView rows are each checked separately. Finding one of them says nothing
      // about whether the next one exists.
      SettingItemView stiLightCloseRepeat = rootView.findViewById(R.id.sti_light_close_repeat);
      if (stiLightCloseRepeat == null) {
        break missingId;
      }

      missingId = "stiLightCloseSwitch";
      SettingItemView stiLightCloseSwitch = rootView.findViewById(R.id.sti_light_close_switch);
      if (stiLightCloseSwitch == null) {
        break missingId;
      }

      missingId = "stiLightCloseTime";
      SettingItemView stiLightCloseTime = rootView.findViewById(R.id.sti_light_close_time);
      if (stiLightCloseTime == null) {
        break missingId;
      }

      missingId = "stiLightOpenRepeat";
      SettingItemView stiLightOpenRepeat = rootView.findViewById(R.id.sti_light_open_repeat);
      if (stiLightOpenRepeat == null) {
        break missingId;
      }

      missingId = "stiLightOpenSwitch";
      SettingItemView stiLightOpenSwitch = rootView.findViewById(R.id.sti_light_open_switch);
      if (stiLightOpenSwitch == null) {
        break missingId;
      }

      missingId = "stiLightOpenTime";
      SettingItemView stiLightOpenTime = rootView.findViewById(R.id.sti_light_open_time);
      if (stiLightOpenTime == null) {
        break missingId;
      }

      missingId = "tbSettingSystem";
      TitleBar tbSettingSystem = rootView.findViewById(R.id.tb_setting_system);
      if (tbSettingSystem == null) {
        break missingId;
      }

      // The constructor runs only after all nine lookups succeed. The cast of rootView throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ActivitySettingSystemBinding((ConstraintLayout) rootView, ievLightDuration,
          linearLayout, stiLightCloseRepeat, stiLightCloseSwitch, stiLightCloseTime,
          stiLightOpenRepeat, stiLightOpenSwitch, stiLightOpenTime, tbSettingSystem);
    }
    // Only one missing view is ever named per call, so a layout with several absent ids needs
    // repeated runs to surface each one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
