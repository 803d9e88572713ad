/*
 * Binds the activity_smart_link layout, which holds two setting rows and a title bar, to a typed
 * holder. inflate builds the tree and passes its root to bind. bind resolves the three children by
 * ID and constructs the holder only when all of them are present, otherwise it throws.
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

public final class ActivitySmartLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView stiSettingAlexa;

  @NonNull
  public final SettingItemView stiSettingAlexaIntegration;

  @NonNull
  public final TitleBar tbSmartLink;

  /**
   * Private; bind is its sole caller and passes only references it has already checked for null.
   */
  private ActivitySmartLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView stiSettingAlexa,
      @NonNull SettingItemView stiSettingAlexaIntegration, @NonNull TitleBar tbSmartLink) {
    this.rootView = rootView;
    this.stiSettingAlexa = stiSettingAlexa;
    this.stiSettingAlexaIntegration = stiSettingAlexaIntegration;
    this.tbSmartLink = tbSmartLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but left detached, then added only when attachToParent
    // is true, which in turn requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_smart_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartLinkBinding bind(@NonNull View rootView) {
    // The field name of each view is recorded before its lookup and reported if it is missing.
    String missingId;
    // The three lookups run in order, and the first null jumps past the return to the throw. For
    // example, if only the sti_setting_alexa_integration row is absent, the message ends in
    // stiSettingAlexaIntegration.
    missingId: {
      missingId = "stiSettingAlexa";
      SettingItemView stiSettingAlexa = rootView.findViewById(R.id.sti_setting_alexa);
      if (stiSettingAlexa == null) {
        break missingId;
      }

      missingId = "stiSettingAlexaIntegration";
      SettingItemView stiSettingAlexaIntegration = rootView.findViewById(R.id.sti_setting_alexa_integration);
      if (stiSettingAlexaIntegration == null) {
        break missingId;
      }

      missingId = "tbSmartLink";
      TitleBar tbSmartLink = rootView.findViewById(R.id.tb_smart_link);
      if (tbSmartLink == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivitySmartLinkBinding((ConstraintLayout) rootView, stiSettingAlexa,
          stiSettingAlexaIntegration, tbSmartLink);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
