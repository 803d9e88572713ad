/*
 * Connects each view field of Bell2SettingVideoActivity to its layout view by id and clears them
 * again. The one-argument constructor searches the activity's window decor view. The two-argument
 * form searches any given root, and each lookup fails if the id is missing or the view has the
 * wrong type. unbind nulls every field and refuses a second call.
 */
package com.elderix.shix.ui.setting;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.elderix.shix.widget.ItemEditView;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.ui.TitleBar;

public class Bell2SettingVideoActivity_ViewBinding implements Unbinder {
  private Bell2SettingVideoActivity target;

  public Bell2SettingVideoActivity_ViewBinding(Bell2SettingVideoActivity target) {
    // Passes the whole window's view tree as the root that the ids are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  public Bell2SettingVideoActivity_ViewBinding(Bell2SettingVideoActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or is
    // not of the given class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_setting_video, "field 'mTitleBar'", TitleBar.class);
    target.mStiStorageCloud = Utils.findRequiredViewAsType(source, R.id.sti_video_cloud, "field 'mStiStorageCloud'", SettingItemView.class);
    target.mStiStorageSd = Utils.findRequiredViewAsType(source, R.id.sti_video_sd, "field 'mStiStorageSd'", SettingItemView.class);
    target.mClSdMenuRoot = Utils.findRequiredViewAsType(source, R.id.cl_sd_setting_menu, "field 'mClSdMenuRoot'", ConstraintLayout.class);
    target.mStiSdTotal = Utils.findRequiredViewAsType(source, R.id.sti_sd_total, "field 'mStiSdTotal'", SettingItemView.class);
    target.mStiSdResidue = Utils.findRequiredViewAsType(source, R.id.sti_sd_residue, "field 'mStiSdResidue'", SettingItemView.class);
    target.mStiRecordOverwrite = Utils.findRequiredViewAsType(source, R.id.sti_record_overwrite, "field 'mStiRecordOverwrite'", SettingItemView.class);
    target.mIevRecordTime = Utils.findRequiredViewAsType(source, R.id.iev_sd_record_time, "field 'mIevRecordTime'", ItemEditView.class);
    target.mStiRecordTimer = Utils.findRequiredViewAsType(source, R.id.sti_record_timer, "field 'mStiRecordTimer'", SettingItemView.class);
    target.mStiTimeStart = Utils.findRequiredViewAsType(source, R.id.sti_sd_time_start, "field 'mStiTimeStart'", SettingItemView.class);
    target.mStiTimeEnd = Utils.findRequiredViewAsType(source, R.id.sti_sd_time_end, "field 'mStiTimeEnd'", SettingItemView.class);
    target.mStiSdFormat = Utils.findRequiredViewAsType(source, R.id.sti_sd_format, "field 'mStiSdFormat'", SettingItemView.class);
  }

  @Override
  public void unbind() {
    Bell2SettingVideoActivity target = this.target;
    // A cleared target marks a finished unbind, so a repeat call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared one by one after the target reference itself, so the activity no
    // longer holds these views.
    target.mTitleBar = null;
    target.mStiStorageCloud = null;
    target.mStiStorageSd = null;
    target.mClSdMenuRoot = null;
    target.mStiSdTotal = null;
    target.mStiSdResidue = null;
    target.mStiRecordOverwrite = null;
    target.mIevRecordTime = null;
    target.mStiRecordTimer = null;
    target.mStiTimeStart = null;
    target.mStiTimeEnd = null;
    target.mStiSdFormat = null;
  }
}
