/*
 * Connects the push server screen's title bar and setting item to the activity's fields by view
 * id, and clears those fields again on unbind.
 */
package com.elderix.shix.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.ui.TitleBar;

public class Bell2SettingPushServerActivity_ViewBinding implements Unbinder {
    private Bell2SettingPushServerActivity target;

    public Bell2SettingPushServerActivity_ViewBinding(Bell2SettingPushServerActivity target) {
        // Uses the window's decor view as the root, so both ids are looked up in the full activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public Bell2SettingPushServerActivity_ViewBinding(Bell2SettingPushServerActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the found view is not of the requested class.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_setting_push, "field 'mTitleBar'", TitleBar.class);
        target.mStiSettingPush = Utils.findRequiredViewAsType(source, R.id.sti_setting_push, "field 'mStiSettingPush'", SettingItemView.class);
    }

    @Override
    public void unbind() {
        Bell2SettingPushServerActivity target = this.target;
        // Guards against a repeated unbind; the second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mStiSettingPush = null;
    }
}
