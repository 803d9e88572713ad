/*
 * Binds nine views of a Bell2SettingAlarmActivity's alarm layout to its fields and sets no
 * listeners; the activity attaches its own in initView. unbind nulls the same fields and works
 * only once, because it clears the target before anything else.
 */
package com.elderix.shix.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.ui.TitleBar;

public class Bell2SettingAlarmActivity_ViewBinding implements Unbinder {
  private Bell2SettingAlarmActivity target;

  public Bell2SettingAlarmActivity_ViewBinding(Bell2SettingAlarmActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public Bell2SettingAlarmActivity_ViewBinding(Bell2SettingAlarmActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so the layout must
    // contain all nine ids, including sti_alarm_record.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_setting_alarm, "field 'mTitleBar'", TitleBar.class);
    target.mStiAlarmState = Utils.findRequiredViewAsType(source, R.id.sti_alarm_state, "field 'mStiAlarmState'", SettingItemView.class);
    target.mStiAlarmType = Utils.findRequiredViewAsType(source, R.id.sti_alarm_type, "field 'mStiAlarmType'", SettingItemView.class);
    target.mStiSensibility = Utils.findRequiredViewAsType(source, R.id.sti_alarm_sensibility, "field 'mStiSensibility'", SettingItemView.class);
    target.mStiAction = Utils.findRequiredViewAsType(source, R.id.sti_alarm_action, "field 'mStiAction'", SettingItemView.class);
    target.mTxtStateMsg = Utils.findRequiredViewAsType(source, R.id.txt_alarm_message, "field 'mTxtStateMsg'", TextView.class);
    target.mTxtSensibility = Utils.findRequiredViewAsType(source, R.id.txt_sensibility_hint, "field 'mTxtSensibility'", TextView.class);
    target.mTxtAction = Utils.findRequiredViewAsType(source, R.id.txt_action_hint, "field 'mTxtAction'", TextView.class);
    target.mStiRecord = Utils.findRequiredViewAsType(source, R.id.sti_alarm_record, "field 'mStiRecord'", SettingItemView.class);
  }

  @Override
  public void unbind() {
    Bell2SettingAlarmActivity target = this.target;
    // Because this.target is cleared before the fields, a second unbind call throws here instead
    // of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mStiAlarmState = null;
    target.mStiAlarmType = null;
    target.mStiSensibility = null;
    target.mStiAction = null;
    target.mTxtStateMsg = null;
    target.mTxtSensibility = null;
    target.mTxtAction = null;
    target.mStiRecord = null;
  }
}
