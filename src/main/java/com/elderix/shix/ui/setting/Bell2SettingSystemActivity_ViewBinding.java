/*
 * Connects the light settings screen's title bar, duration editor and six schedule rows to the
 * activity's fields by view id, and clears every one of them again on unbind.
 */
package com.elderix.shix.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.elderix.shix.widget.ItemEditView;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.ui.TitleBar;

public class Bell2SettingSystemActivity_ViewBinding implements Unbinder {
    private Bell2SettingSystemActivity target;

    public Bell2SettingSystemActivity_ViewBinding(Bell2SettingSystemActivity target) {
        // Uses the window's decor view, so all eight ids are looked up in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public Bell2SettingSystemActivity_ViewBinding(Bell2SettingSystemActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or its view is not the
        // requested class. A layout without any one of these rows fails when the binding is
        // created, not later when the row is used.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_setting_system, "field 'mTitleBar'", TitleBar.class);
        target.mIevDuration = Utils.findRequiredViewAsType(source, R.id.iev_light_duration, "field 'mIevDuration'", ItemEditView.class);
        target.mStiOpenSwitch = Utils.findRequiredViewAsType(source, R.id.sti_light_open_switch, "field 'mStiOpenSwitch'", SettingItemView.class);
        target.mStiOpenTime = Utils.findRequiredViewAsType(source, R.id.sti_light_open_time, "field 'mStiOpenTime'", SettingItemView.class);
        target.mStiOpenRepeat = Utils.findRequiredViewAsType(source, R.id.sti_light_open_repeat, "field 'mStiOpenRepeat'", SettingItemView.class);
        target.mStiCloseSwitch = Utils.findRequiredViewAsType(source, R.id.sti_light_close_switch, "field 'mStiCloseSwitch'", SettingItemView.class);
        target.mStiCloseTime = Utils.findRequiredViewAsType(source, R.id.sti_light_close_time, "field 'mStiCloseTime'", SettingItemView.class);
        target.mStiCloseRepeat = Utils.findRequiredViewAsType(source, R.id.sti_light_close_repeat, "field 'mStiCloseRepeat'", SettingItemView.class);
    }

    @Override
    public void unbind() {
        Bell2SettingSystemActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, since the target reference is
        // cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is set back to null so the activity no longer holds its views. Any code
        // using them after unbind would meet null.
        target.mTitleBar = null;
        target.mIevDuration = null;
        target.mStiOpenSwitch = null;
        target.mStiOpenTime = null;
        target.mStiOpenRepeat = null;
        target.mStiCloseSwitch = null;
        target.mStiCloseTime = null;
        target.mStiCloseRepeat = null;
    }
}
