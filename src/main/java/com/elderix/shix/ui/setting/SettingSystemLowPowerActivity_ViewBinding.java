/*
 * Looks up the four views of SettingSystemLowPowerActivity in the given root and assigns them to
 * its fields. unbind clears those fields again.
 */
package com.elderix.shix.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.elderix.shix.widget.ItemEditView;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.ui.TitleBar;

public class SettingSystemLowPowerActivity_ViewBinding implements Unbinder {
    private SettingSystemLowPowerActivity target;

    public SettingSystemLowPowerActivity_ViewBinding(SettingSystemLowPowerActivity target) {
        // With no root given, the window's decor view is used, so all four ids must be present in
        // the content view that is already set.
        this(target, target.getWindow().getDecorView());
    }

    public SettingSystemLowPowerActivity_ViewBinding(SettingSystemLowPowerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has the wrong type, so a layout
        // change surfaces when binding happens and not later as a null field.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_setting_system, "field 'mTitleBar'", TitleBar.class);
        target.mItemEditView = Utils.findRequiredViewAsType(source, R.id.iev_sleep_duration, "field 'mItemEditView'", ItemEditView.class);
        target.mTxtSleepDuration = Utils.findRequiredViewAsType(source, R.id.txt_sleep_duration_message, "field 'mTxtSleepDuration'", TextView.class);
        target.mStiSleepState = Utils.findRequiredViewAsType(source, R.id.sti_sleep_state, "field 'mStiSleepState'", SettingItemView.class);
    }

    @Override
    public void unbind() {
        SettingSystemLowPowerActivity target = this.target;
        // Unbinding works once only. A second call throws, because target has already been cleared
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mItemEditView = null;
        target.mTxtSleepDuration = null;
        target.mStiSleepState = null;
    }
}
