/*
 * Connects the date activity's annotated fields to their views by id and clears them again. The
 * one-argument constructor searches the activity's decor view; the two-argument one searches any
 * given root view.
 */
package com.elderix.shix.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.ui.TitleBar;

public class Bell2SettingDateActivity_ViewBinding implements Unbinder {
    private Bell2SettingDateActivity target;

    public Bell2SettingDateActivity_ViewBinding(Bell2SettingDateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Bell2SettingDateActivity_ViewBinding(Bell2SettingDateActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_setting_date, "field 'mTitleBar'", TitleBar.class);
        target.mStiDeviceDate = Utils.findRequiredViewAsType(source, R.id.sti_device_date, "field 'mStiDeviceDate'", SettingItemView.class);
        target.mStiTimeZone = Utils.findRequiredViewAsType(source, R.id.sti_time_zone, "field 'mStiTimeZone'", SettingItemView.class);
        target.mStiSummerTime = Utils.findRequiredViewAsType(source, R.id.sti_summer_time, "field 'mStiSummerTime'", SettingItemView.class);
        target.mStiTimeUsePhone = Utils.findRequiredViewAsType(source, R.id.sti_time_use_phone, "field 'mStiTimeUsePhone'", SettingItemView.class);
    }

    @Override
    public void unbind() {
        Bell2SettingDateActivity target = this.target;
        // unbind works once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the check above.
        this.target = null;

        target.mTitleBar = null;
        target.mStiDeviceDate = null;
        target.mStiTimeZone = null;
        target.mStiSummerTime = null;
        target.mStiTimeUsePhone = null;
    }
}
