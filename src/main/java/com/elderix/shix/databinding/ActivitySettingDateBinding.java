/*
 * Binds the activity_setting_date layout to typed fields: four SettingItemView rows and a title
 * bar. inflate creates the tree and passes it to bind, which finds each of the five views by ID in
 * field order. The private constructor is called only when none is missing, so a returned binding
 * never holds a null field. A missing view ends binding with a NullPointerException naming the
 * first absent field; getRoot returns the ConstraintLayout root.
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

public final class ActivitySettingDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView stiDeviceDate;

  @NonNull
  public final SettingItemView stiSummerTime;

  @NonNull
  public final SettingItemView stiTimeUsePhone;

  @NonNull
  public final SettingItemView stiTimeZone;

  @NonNull
  public final TitleBar tbSettingDate;

  /**
   * The four SettingItemView parameters share a type, so the argument order in bind must match
   * this signature exactly; the compiler would accept a swap.
   */
  private ActivitySettingDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView stiDeviceDate, @NonNull SettingItemView stiSummerTime,
      @NonNull SettingItemView stiTimeUsePhone, @NonNull SettingItemView stiTimeZone,
      @NonNull TitleBar tbSettingDate) {
    this.rootView = rootView;
    this.stiDeviceDate = stiDeviceDate;
    this.stiSummerTime = stiSummerTime;
    this.stiTimeUsePhone = stiTimeUsePhone;
    this.stiTimeZone = stiTimeZone;
    this.tbSettingDate = tbSettingDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root even when parent is set, which
    // bind needs for its lookups and its cast.
    View root = inflater.inflate(R.layout.activity_setting_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingDateBinding bind(@NonNull View rootView) {
    // Each lookup records the field name that is reported if the view is missing.
    int id;
    String missingId;
    // Each break jumps past the return to the throw. If sti_time_zone is the only missing view,
    // the first three lookups pass and the message ends with "stiTimeZone".
    missingId: {
      id = R.id.sti_device_date;
      missingId = "stiDeviceDate";
      SettingItemView stiDeviceDate = rootView.findViewById(id);
      if (stiDeviceDate == null) {
        break missingId;
      }

      id = R.id.sti_summer_time;
      missingId = "stiSummerTime";
      SettingItemView stiSummerTime = rootView.findViewById(id);
      if (stiSummerTime == null) {
        break missingId;
      }

      id = R.id.sti_time_use_phone;
      missingId = "stiTimeUsePhone";
      SettingItemView stiTimeUsePhone = rootView.findViewById(id);
      if (stiTimeUsePhone == null) {
        break missingId;
      }

      id = R.id.sti_time_zone;
      missingId = "stiTimeZone";
      SettingItemView stiTimeZone = rootView.findViewById(id);
      if (stiTimeZone == null) {
        break missingId;
      }

      id = R.id.tb_setting_date;
      missingId = "tbSettingDate";
      TitleBar tbSettingDate = rootView.findViewById(id);
      if (tbSettingDate == null) {
        break missingId;
      }

      // All five views were found; the cast throws ClassCastException for a root that is not a
      // ConstraintLayout.
      return new ActivitySettingDateBinding((ConstraintLayout) rootView, stiDeviceDate,
          stiSummerTime, stiTimeUsePhone, stiTimeZone, tbSettingDate);
    }
    // missingId was last assigned just before the failing lookup, so it names the first view not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
