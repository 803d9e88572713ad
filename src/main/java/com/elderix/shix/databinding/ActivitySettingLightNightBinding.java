/*
 * Binds the activity_setting_light_night layout, which needs only one SettingItemView and a
 * TitleBar. inflate builds the tree, and bind finds both children by id and wraps them together
 * with the root. The resulting fields are final and keep pointing at those same views.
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

public final class ActivitySettingLightNightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView stiSettingLight;

  @NonNull
  public final TitleBar tbSettingLight;

  private ActivitySettingLightNightBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView stiSettingLight, @NonNull TitleBar tbSettingLight) {
    this.rootView = rootView;
    this.stiSettingLight = stiSettingLight;
    this.tbSettingLight = tbSettingLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingLightNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingLightNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Attaching happens through addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_light_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingLightNightBinding bind(@NonNull View rootView) {
    // Holds the field name of the view currently looked up, reported if it is missing.
    String missingId;
    // The labeled block is exited on the first failed lookup. If only tb_setting_light is absent,
    // missingId ends up as "tbSettingLight" and the throw after the block reports it.
    missingId: {
      missingId = "stiSettingLight";
      SettingItemView stiSettingLight = rootView.findViewById(R.id.sti_setting_light);
      if (stiSettingLight == null) {
        break missingId;
      }

      missingId = "tbSettingLight";
      TitleBar tbSettingLight = rootView.findViewById(R.id.tb_setting_light);
      if (tbSettingLight == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. Passing a view of another type ends in
      // ClassCastException here.
      return new ActivitySettingLightNightBinding((ConstraintLayout) rootView, stiSettingLight,
          tbSettingLight);
    }
    // Reached only through a break, so missingId always holds the name of the first view that was
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
