/*
 * Binds AboutActivity's title bar and four setting rows from a root view, implementing
 * ButterKnife's Unbinder; no click listeners are attached here. The one-argument constructor uses
 * the activity window's decor view as the root. Each lookup fails if the id is missing or the view
 * has another type. unbind nulls those fields and throws if called twice.
 */
package com.elderix.shix.ui.setting;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.ui.TitleBar;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // The decor view covers the whole window, so any id in the activity layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_about, "field 'mTitleBar'", TitleBar.class);
        target.mStiAppVersion = Utils.findRequiredViewAsType(source, R.id.sti_about_app, "field 'mStiAppVersion'", SettingItemView.class);
        target.mStiVersionNew = Utils.findRequiredViewAsType(source, R.id.sti_about_version_new, "field 'mStiVersionNew'", SettingItemView.class);
        target.mStiPrivacy = Utils.findRequiredViewAsType(source, R.id.sti_about_privacy, "field 'mStiPrivacy'", SettingItemView.class);
        target.mStiLanguages = Utils.findRequiredViewAsType(source, R.id.sti_about_language, "field 'mStiLanguages'", SettingItemView.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mStiAppVersion = null;
        target.mStiVersionNew = null;
        target.mStiPrivacy = null;
        target.mStiLanguages = null;
    }
}
