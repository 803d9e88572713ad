/*
 * Binds the two children of the setting_push layout, a SettingItemView and a TitleBar, to public
 * final fields. inflate creates the layout and hands its root to bind, which requires both ids to
 * resolve and the root to be a ConstraintLayout.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.ui.TitleBar;

public final class SettingPushBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final SettingItemView stiSettingPush;

    public final TitleBar tbSettingPush;

    private SettingPushBinding(ConstraintLayout rootView, SettingItemView stiSettingPush, TitleBar tbSettingPush) {
        this.rootView = rootView;
        this.stiSettingPush = stiSettingPush;
        this.tbSettingPush = tbSettingPush;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SettingPushBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it.
     */
    public static SettingPushBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.setting_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingPushBinding bind(View rootView) {
        // Each lookup records its field name, which is reported if the view is missing.
        String missingId;
        // If sti_setting_push is missing, tb_setting_push is not checked and the message names
        // stiSettingPush. The constructor runs only when both views are found.
        missingId: {
            missingId = "stiSettingPush";
            SettingItemView stiSettingPush = rootView.findViewById(R.id.sti_setting_push);
            if (stiSettingPush == null) {
                break missingId;
            }

            missingId = "tbSettingPush";
            TitleBar tbSettingPush = rootView.findViewById(R.id.tb_setting_push);
            if (tbSettingPush == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even
            // though both children were found.
            return new SettingPushBinding((ConstraintLayout) rootView, stiSettingPush, tbSettingPush);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
