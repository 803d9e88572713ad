/*
 * Binds the views of a Bell2SettingActivity's settings screen to its fields and routes clicks on
 * the delete button to the activity's onViewClicked. The constructor looks up each view by
 * resource id under a root view and assigns it straight onto the target. unbind reverses this by
 * nulling the same fields and detaching the click listener. It works only once: the target
 * reference is cleared first, so a second call throws.
 */
package com.elderix.shix.ui.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.ui.TitleBar;

public class Bell2SettingActivity_ViewBinding implements Unbinder {
  private Bell2SettingActivity target;

  /**
   * The binding keeps only this view itself, because unbind must remove the listener that the
   * constructor set on it; all other views are stored on the target.
   */
  private View btnSettingDel;

  public Bell2SettingActivity_ViewBinding(Bell2SettingActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set; otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public Bell2SettingActivity_ViewBinding(final Bell2SettingActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error; the layout must contain all sixteen of these
    // ids.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_setting, "field 'mTitleBar'", TitleBar.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.et_dev_name, "field 'mEditName'", EditText.class);
    target.mStiSettingDevice = Utils.findRequiredViewAsType(source, R.id.sti_setting_device, "field 'mStiSettingDevice'", SettingItemView.class);
    target.mStiSettingSystem = Utils.findRequiredViewAsType(source, R.id.sti_setting_system, "field 'mStiSettingSystem'", SettingItemView.class);
    target.mStiSettingUser = Utils.findRequiredViewAsType(source, R.id.sti_setting_user, "field 'mStiSettingUser'", SettingItemView.class);
    target.mStiSettingAlarm = Utils.findRequiredViewAsType(source, R.id.sti_setting_alarm, "field 'mStiSettingAlarm'", SettingItemView.class);
    target.mStiSettingTime = Utils.findRequiredViewAsType(source, R.id.sti_setting_time, "field 'mStiSettingTime'", SettingItemView.class);
    target.mStiSettingPush = Utils.findRequiredViewAsType(source, R.id.sti_setting_push, "field 'mStiSettingPush'", SettingItemView.class);
    target.mStiSettingLock = Utils.findRequiredViewAsType(source, R.id.sti_setting_lock, "field 'mStiSettingLock'", SettingItemView.class);
    target.mStiSettingWifi = Utils.findRequiredViewAsType(source, R.id.sti_setting_wifi, "field 'mStiSettingWifi'", SettingItemView.class);
    target.mStiSettingVideo = Utils.findRequiredViewAsType(source, R.id.sti_setting_video, "field 'mStiSettingVideo'", SettingItemView.class);
    target.mStiSettingFirmware = Utils.findRequiredViewAsType(source, R.id.sti_setting_firmware, "field 'mStiSettingFirmware'", SettingItemView.class);
    target.mStiSettingShare = Utils.findRequiredViewAsType(source, R.id.sti_setting_share, "field 'mStiSettingShare'", SettingItemView.class);
    target.mStiDimmingFilm = Utils.findRequiredViewAsType(source, R.id.sti_setting_dimming, "field 'mStiDimmingFilm'", SettingItemView.class);
    target.mStiCloud = Utils.findRequiredViewAsType(source, R.id.sti_setting_cloud, "field 'mStiCloud'", SettingItemView.class);
    target.mStiDefault = Utils.findRequiredViewAsType(source, R.id.sti_setting_default, "field 'mStiDefault'", SettingItemView.class);
    // This button gets no field on the target and is used only for its click, so it is kept in
    // btnSettingDel instead.
    View view = Utils.findRequiredView(source, R.id.btn_setting_del, "method 'onViewClicked'");
    btnSettingDel = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Bell2SettingActivity target = this.target;
    // Clearing this.target straight after the check is what makes a repeated unbind throw, rather
    // than nulling fields on an activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEditName = null;
    target.mStiSettingDevice = null;
    target.mStiSettingSystem = null;
    target.mStiSettingUser = null;
    target.mStiSettingAlarm = null;
    target.mStiSettingTime = null;
    target.mStiSettingPush = null;
    target.mStiSettingLock = null;
    target.mStiSettingWifi = null;
    target.mStiSettingVideo = null;
    target.mStiSettingFirmware = null;
    target.mStiSettingShare = null;
    target.mStiDimmingFilm = null;
    target.mStiCloud = null;
    target.mStiDefault = null;

    // The anonymous listener captures target, so it is detached here; otherwise the button would
    // keep a reference to the activity.
    btnSettingDel.setOnClickListener(null);
    btnSettingDel = null;
  }
}
