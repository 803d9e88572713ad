/*
 * Gives typed access to a settings screen made of a title bar, a ConstraintLayout container and
 * three SettingItemView rows, inflated from R.layout.activity_lock_control. Both inflate overloads
 * end in bind, which finds each child by ID in declaration order. It throws, naming the first
 * child it cannot find.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.ui.TitleBar;

public final class ActivityLockControlBinding implements ViewBinding {
    /**
     * Top of the bound tree, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Despite its name this field is a ConstraintLayout. It is found under the ID linearLayout,
     * which is not in the snake_case form the other IDs use.
     */
    @NonNull
    public final ConstraintLayout linearLayout;

    @NonNull
    public final SettingItemView stiLockNoPassword;

    @NonNull
    public final SettingItemView stiLockPasswordSetting;

    @NonNull
    public final SettingItemView stiLockTime;

    @NonNull
    public final TitleBar tbSettingLock;

    /**
     * Private, so instances are built only by bind after all five lookups have succeeded.
     */
    private ActivityLockControlBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout linearLayout, @NonNull SettingItemView stiLockNoPassword,
            @NonNull SettingItemView stiLockPasswordSetting, @NonNull SettingItemView stiLockTime,
            @NonNull TitleBar tbSettingLock) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.stiLockNoPassword = stiLockNoPassword;
        this.stiLockPasswordSetting = stiLockPasswordSetting;
        this.stiLockTime = stiLockTime;
        this.tbSettingLock = tbSettingLock;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLockControlBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the tree is returned detached and its root's layout parameters are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLockControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens after inflation, by hand, so a true attachToParent requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_lock_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLockControlBinding bind(@NonNull View rootView) {
        // Each lookup records its field name first; a missing view breaks out with that name.
        String missingId;
        missingId: {
            missingId = "linearLayout";
            ConstraintLayout linearLayout = rootView.findViewById(R.id.linearLayout);
            if (linearLayout == null) {
                break missingId;
            }

            missingId = "stiLockNoPassword";
            // SettingItemView is a project widget; bind only confirms that it exists and has the
            // right type, and sets nothing on it.
            SettingItemView stiLockNoPassword = rootView.findViewById(R.id.sti_lock_no_password);
            if (stiLockNoPassword == null) {
                break missingId;
            }

            missingId = "stiLockPasswordSetting";
            SettingItemView stiLockPasswordSetting = rootView.findViewById(R.id.sti_lock_password_setting);
            if (stiLockPasswordSetting == null) {
                break missingId;
            }

            missingId = "stiLockTime";
            SettingItemView stiLockTime = rootView.findViewById(R.id.sti_lock_time);
            if (stiLockTime == null) {
                break missingId;
            }

            missingId = "tbSettingLock";
            TitleBar tbSettingLock = rootView.findViewById(R.id.tb_setting_lock);
            if (tbSettingLock == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout.
            return new ActivityLockControlBinding((ConstraintLayout) rootView, linearLayout,
                    stiLockNoPassword, stiLockPasswordSetting, stiLockTime, tbSettingLock);
        }
        // missingId holds the first absent field; if only the title bar is missing, for example,
        // the message ends in tbSettingLock.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
