/*
 * Holds typed references to the views of the about-screen layout, obtained either by inflating
 * that layout or by finding them in a tree that is already inflated. Both inflate methods end in
 * bind, which looks up the six required views by ID in a fixed order and passes them to the
 * private constructor. If any lookup fails, bind throws instead of returning, so no returned
 * instance ever holds a null field.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.ui.TitleBar;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAboutLogo;

  @NonNull
  public final SettingItemView stiAboutApp;

  @NonNull
  public final SettingItemView stiAboutLanguage;

  @NonNull
  public final SettingItemView stiAboutPrivacy;

  @NonNull
  public final SettingItemView stiAboutVersionNew;

  @NonNull
  public final TitleBar tbAbout;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAboutLogo,
      @NonNull SettingItemView stiAboutApp, @NonNull SettingItemView stiAboutLanguage,
      @NonNull SettingItemView stiAboutPrivacy, @NonNull SettingItemView stiAboutVersionNew,
      @NonNull TitleBar tbAbout) {
    this.rootView = rootView;
    this.imgAboutLogo = imgAboutLogo;
    this.stiAboutApp = stiAboutApp;
    this.stiAboutLanguage = stiAboutLanguage;
    this.stiAboutPrivacy = stiAboutPrivacy;
    this.stiAboutVersionNew = stiAboutVersionNew;
    this.tbAbout = tbAbout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a given parent only supplies layout params, and
    // attaching happens by hand below. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // Each failed lookup stores its field name and breaks to the throw after this block. For
    // example, if img_about_logo is found but sti_about_app is not, the message ends in
    // stiAboutApp and the last four lookups never run.
    missingId: {
      id = R.id.img_about_logo;
      ImageView imgAboutLogo = rootView.findViewById(id);
      if (imgAboutLogo == null) {
        missingName = "imgAboutLogo";
        break missingId;
      }

      id = R.id.sti_about_app;
      SettingItemView stiAboutApp = rootView.findViewById(id);
      if (stiAboutApp == null) {
        missingName = "stiAboutApp";
        break missingId;
      }

      id = R.id.sti_about_language;
      SettingItemView stiAboutLanguage = rootView.findViewById(id);
      if (stiAboutLanguage == null) {
        missingName = "stiAboutLanguage";
        break missingId;
      }

      id = R.id.sti_about_privacy;
      SettingItemView stiAboutPrivacy = rootView.findViewById(id);
      if (stiAboutPrivacy == null) {
        missingName = "stiAboutPrivacy";
        break missingId;
      }

      id = R.id.sti_about_version_new;
      SettingItemView stiAboutVersionNew = rootView.findViewById(id);
      if (stiAboutVersionNew == null) {
        missingName = "stiAboutVersionNew";
        break missingId;
      }

      id = R.id.tb_about;
      TitleBar tbAbout = rootView.findViewById(id);
      if (tbAbout == null) {
        missingName = "tbAbout";
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new ActivityAboutBinding((ConstraintLayout) rootView, imgAboutLogo, stiAboutApp,
          stiAboutLanguage, stiAboutPrivacy, stiAboutVersionNew, tbAbout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
