/*
 * Connects the push screen's title bar and setting item to the activity's fields by view id, and
 * clears those fields again on unbind.
 */
package com.elderix.shix.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.ui.TitleBar;

public class Bell2SettingPushActivity_ViewBinding implements Unbinder {
    private Bell2SettingPushActivity target;

    public Bell2SettingPushActivity_ViewBinding(Bell2SettingPushActivity target) {
        // Uses the window's decor view as the root, so both ids are searched through the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public Bell2SettingPushActivity_ViewBinding(Bell2SettingPushActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_setting_push, "field 'mTitleBar'", TitleBar.class);
        target.mStiSettingPush = Utils.findRequiredViewAsType(source, R.id.sti_setting_push, "field 'mStiSettingPush'", SettingItemView.class);
    }

    @Override
    public void unbind() {
        Bell2SettingPushActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mStiSettingPush = null;
    }
}
