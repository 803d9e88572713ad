/*
 * Binds the SD card settings screen from activity_setting_sd: an ItemEditView, an inner
 * ConstraintLayout, seven SettingItemView rows and a TitleBar. Both inflate methods produce a view
 * tree and delegate to bind. bind resolves the ten children in field order and passes them with
 * the root into the private constructor. A single missing child prevents any binding from being
 * created.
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

public final class ActivitySettingSdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemEditView ievSdRecordTime;

  /**
   * Found by the id linearLayout inside this root. Its declared type is ConstraintLayout, and bind
   * assigns the lookup result directly to that type.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final SettingItemView stiRecordOverwrite;

  @NonNull
  public final SettingItemView stiRecordTimer;

  @NonNull
  public final SettingItemView stiSdFormat;

  @NonNull
  public final SettingItemView stiSdResidue;

  @NonNull
  public final SettingItemView stiSdTimeEnd;

  @NonNull
  public final SettingItemView stiSdTimeStart;

  @NonNull
  public final SettingItemView stiSdTotal;

  @NonNull
  public final TitleBar tbSettingSd;

  /**
   * The argument order must match the order used in the constructor call in bind, since several
   * parameters share the SettingItemView type.
   */
  private ActivitySettingSdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemEditView ievSdRecordTime, @NonNull ConstraintLayout linearLayout,
      @NonNull SettingItemView stiRecordOverwrite, @NonNull SettingItemView stiRecordTimer,
      @NonNull SettingItemView stiSdFormat, @NonNull SettingItemView stiSdResidue,
      @NonNull SettingItemView stiSdTimeEnd, @NonNull SettingItemView stiSdTimeStart,
      @NonNull SettingItemView stiSdTotal, @NonNull TitleBar tbSettingSd) {
    this.rootView = rootView;
    this.ievSdRecordTime = ievSdRecordTime;
    this.linearLayout = linearLayout;
    this.stiRecordOverwrite = stiRecordOverwrite;
    this.stiRecordTimer = stiRecordTimer;
    this.stiSdFormat = stiSdFormat;
    this.stiSdResidue = stiSdResidue;
    this.stiSdTimeEnd = stiSdTimeEnd;
    this.stiSdTimeStart = stiSdTimeStart;
    this.stiSdTotal = stiSdTotal;
    this.tbSettingSd = tbSettingSd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingSdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingSdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides only whether addView runs after inflation. When it is true, parent
    // cannot be null.
    View root = inflater.inflate(R.layout.activity_setting_sd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingSdBinding bind(@NonNull View rootView) {
    // Holds the field name of the view currently looked up, reported if it is missing.
    String missingId;
    // missingId is overwritten before each lookup, so the break carries the name of the lookup
    // that just failed. If sti_sd_total is the only absent view, eight lookups succeed first and
    // the error names "stiSdTotal".
    missingId: {
      missingId = "ievSdRecordTime";
      ItemEditView ievSdRecordTime = rootView.findViewById(R.id.iev_sd_record_time);
      if (ievSdRecordTime == null) {
        break missingId;
      }

      missingId = "linearLayout";
      // findViewById searches only rootView and its descendants, so this id can be reused by other
      // layouts without clashing here.
      ConstraintLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      missingId = "stiRecordOverwrite";
      SettingItemView stiRecordOverwrite = rootView.findViewById(R.id.sti_record_overwrite);
      if (stiRecordOverwrite == null) {
        break missingId;
      }

      missingId = "stiRecordTimer";
      SettingItemView stiRecordTimer = rootView.findViewById(R.id.sti_record_timer);
      if (stiRecordTimer == null) {
        break missingId;
      }

      missingId = "stiSdFormat";
      SettingItemView stiSdFormat = rootView.findViewById(R.id.sti_sd_format);
      if (stiSdFormat == null) {
        break missingId;
      }

      missingId = "stiSdResidue";
      SettingItemView stiSdResidue = rootView.findViewById(R.id.sti_sd_residue);
      if (stiSdResidue == null) {
        break missingId;
      }

      missingId = "stiSdTimeEnd";
      SettingItemView stiSdTimeEnd = rootView.findViewById(R.id.sti_sd_time_end);
      if (stiSdTimeEnd == null) {
        break missingId;
      }

      missingId = "stiSdTimeStart";
      SettingItemView stiSdTimeStart = rootView.findViewById(R.id.sti_sd_time_start);
      if (stiSdTimeStart == null) {
        break missingId;
      }

      missingId = "stiSdTotal";
      SettingItemView stiSdTotal = rootView.findViewById(R.id.sti_sd_total);
      if (stiSdTotal == null) {
        break missingId;
      }

      missingId = "tbSettingSd";
      TitleBar tbSettingSd = rootView.findViewById(R.id.tb_setting_sd);
      if (tbSettingSd == null) {
        break missingId;
      }

      // Reached only when all ten lookups return non-null. The root cast then requires the
      // layout's top view to be a ConstraintLayout.
      return new ActivitySettingSdBinding((ConstraintLayout) rootView, ievSdRecordTime,
          linearLayout, stiRecordOverwrite, stiRecordTimer, stiSdFormat, stiSdResidue, stiSdTimeEnd,
          stiSdTimeStart, stiSdTotal, tbSettingSd);
    }
    // The name reported is the field name, such as "ievSdRecordTime", not the resource id
    // iev_sd_record_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
