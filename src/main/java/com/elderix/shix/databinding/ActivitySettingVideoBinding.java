/*
 * Wraps the activity_setting_video layout in a typed holder, so callers reach its thirteen child
 * views through final fields instead of repeated lookups. Control runs from inflate to bind to the
 * private constructor. inflate builds the view tree, bind resolves every child by resource ID and
 * either constructs the holder or throws, and the constructor only stores what bind found. Because
 * bind is the only path to the constructor, every instance has all fields filled. Instances share
 * no state, and each one stays tied to the single tree it was built from.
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

public final class ActivitySettingVideoBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and handed out through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSdSettingMenu;

  @NonNull
  public final ItemEditView ievSdRecordTime;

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
  public final SettingItemView stiVideoCloud;

  @NonNull
  public final SettingItemView stiVideoSd;

  @NonNull
  public final TitleBar tbSettingVideo;

  /**
   * Private, so only bind can create an instance, and only after it has checked every view; the
   * constructor stores the references without further checks.
   */
  private ActivitySettingVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSdSettingMenu, @NonNull ItemEditView ievSdRecordTime,
      @NonNull ConstraintLayout linearLayout, @NonNull SettingItemView stiRecordOverwrite,
      @NonNull SettingItemView stiRecordTimer, @NonNull SettingItemView stiSdFormat,
      @NonNull SettingItemView stiSdResidue, @NonNull SettingItemView stiSdTimeEnd,
      @NonNull SettingItemView stiSdTimeStart, @NonNull SettingItemView stiSdTotal,
      @NonNull SettingItemView stiVideoCloud, @NonNull SettingItemView stiVideoSd,
      @NonNull TitleBar tbSettingVideo) {
    this.rootView = rootView;
    this.clSdSettingMenu = clSdSettingMenu;
    this.ievSdRecordTime = ievSdRecordTime;
    this.linearLayout = linearLayout;
    this.stiRecordOverwrite = stiRecordOverwrite;
    this.stiRecordTimer = stiRecordTimer;
    this.stiSdFormat = stiSdFormat;
    this.stiSdResidue = stiSdResidue;
    this.stiSdTimeEnd = stiSdTimeEnd;
    this.stiSdTimeStart = stiSdTimeStart;
    this.stiSdTotal = stiSdTotal;
    this.stiVideoCloud = stiVideoCloud;
    this.stiVideoSd = stiVideoSd;
    this.tbSettingVideo = tbSettingVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. With a null parent, the inflater turns none of the
   * root element's layout_* attributes into layout parameters, so the container that later
   * receives getRoot() decides them.
   */
  @NonNull
  public static ActivitySettingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that suit it. Passing false keeps
    // the returned view the layout root rather than parent. attachToParent therefore needs a
    // non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.activity_setting_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child under rootView in a fixed order, and the first lookup that returns null
   * ends the labeled block early.
   */
  @NonNull
  public static ActivitySettingVideoBinding bind(@NonNull View rootView) {
    // The field name of each view is recorded before its lookup and reported if it is missing.
    String missingId;
    missingId: {
      missingId = "clSdSettingMenu";
      ConstraintLayout clSdSettingMenu = rootView.findViewById(R.id.cl_sd_setting_menu);
      if (clSdSettingMenu == null) {
        break missingId;
      }

      missingId = "ievSdRecordTime";
      ItemEditView ievSdRecordTime = rootView.findViewById(R.id.iev_sd_record_time);
      if (ievSdRecordTime == null) {
        break missingId;
      }

      missingId = "linearLayout";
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

      // Example: if the tree holds the first five views but no sti_sd_format, missingId becomes
      // stiSdFormat here and the break fires. The message then reads "Missing required view with
      // ID: stiSdFormat", naming the field rather than the resource ID, and later views are never
      // searched.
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

      missingId = "stiVideoCloud";
      SettingItemView stiVideoCloud = rootView.findViewById(R.id.sti_video_cloud);
      if (stiVideoCloud == null) {
        break missingId;
      }

      missingId = "stiVideoSd";
      SettingItemView stiVideoSd = rootView.findViewById(R.id.sti_video_sd);
      if (stiVideoSd == null) {
        break missingId;
      }

      missingId = "tbSettingVideo";
      TitleBar tbSettingVideo = rootView.findViewById(R.id.tb_setting_video);
      if (tbSettingVideo == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a ConstraintLayout; any other root type
      // fails here with ClassCastException, even after all lookups have succeeded.
      return new ActivitySettingVideoBinding((ConstraintLayout) rootView, clSdSettingMenu,
          ievSdRecordTime, linearLayout, stiRecordOverwrite, stiRecordTimer, stiSdFormat,
          stiSdResidue, stiSdTimeEnd, stiSdTimeStart, stiSdTotal, stiVideoCloud, stiVideoSd,
          tbSettingVideo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
