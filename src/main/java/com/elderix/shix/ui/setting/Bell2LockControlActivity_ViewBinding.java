/*
 * Binds Bell2LockControlActivity's title bar and three setting rows from a root view, implementing
 * ButterKnife's Unbinder. The one-argument constructor uses the activity window's decor view as
 * the root. Each lookup fails if the id is absent or the view's type differs. No listeners are set
 * here; unbind only nulls the fields and throws if called a second time.
 */
package com.elderix.shix.ui.setting;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.ui.TitleBar;

public class Bell2LockControlActivity_ViewBinding implements Unbinder {
    private Bell2LockControlActivity target;

    @UiThread
    public Bell2LockControlActivity_ViewBinding(Bell2LockControlActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Bell2LockControlActivity_ViewBinding(Bell2LockControlActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_setting_lock, "field 'mTitleBar'", TitleBar.class);
        target.mStiLockTime = Utils.findRequiredViewAsType(source, R.id.sti_lock_time, "field 'mStiLockTime'", SettingItemView.class);
        target.mStiLockNoPassword = Utils.findRequiredViewAsType(source, R.id.sti_lock_no_password, "field 'mStiLockNoPassword'", SettingItemView.class);
        target.mStiLockPasswordSetting = Utils.findRequiredViewAsType(source, R.id.sti_lock_password_setting, "field 'mStiLockPasswordSetting'", SettingItemView.class);
    }

    @Override
    public void unbind() {
        Bell2LockControlActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the check above.
        this.target = null;

        target.mTitleBar = null;
        target.mStiLockTime = null;
        target.mStiLockNoPassword = null;
        target.mStiLockPasswordSetting = null;
    }
}
