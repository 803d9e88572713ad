/*
 * Binds the seven child views of the setting_item_view layout, including a SwitchCompat and two
 * TextViews, to public final fields. Callers get an instance from either inflate overload, which
 * creates the tree and calls bind, or from bind directly on an existing root. On every path bind
 * checks each id, so the result never carries a null field. getRoot exposes the ConstraintLayout
 * at the top of the tree.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class SettingItemViewBinding implements ViewBinding {
    /**
     * Kept separate from clSettingItemRoot. This is the view passed to bind, while
     * clSettingItemRoot is whatever findViewById returns for cl_setting_item_root, which may be
     * the root itself or a descendant.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout clSettingItemRoot;

    public final ImageView imgSettingItemArrow;

    public final ImageView imgSettingItemLeftIcon;

    public final SwitchCompat switchSettingItem;

    public final TextView txtSettingItemState;

    public final TextView txtSettingItemTitle;

    public final View viewSettingLine;

    private SettingItemViewBinding(ConstraintLayout rootView, ConstraintLayout clSettingItemRoot,
            ImageView imgSettingItemArrow, ImageView imgSettingItemLeftIcon, SwitchCompat switchSettingItem,
            TextView txtSettingItemState, TextView txtSettingItemTitle, View viewSettingLine) {
        this.rootView = rootView;
        this.clSettingItemRoot = clSettingItemRoot;
        this.imgSettingItemArrow = imgSettingItemArrow;
        this.imgSettingItemLeftIcon = imgSettingItemLeftIcon;
        this.switchSettingItem = switchSettingItem;
        this.txtSettingItemState = txtSettingItemState;
        this.txtSettingItemTitle = txtSettingItemTitle;
        this.viewSettingLine = viewSettingLine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the root is created without a parent, so it
     * stays detached and carries no layout params derived from a parent.
     */
    public static SettingItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. Attaching happens in the next step, so
        // the returned view is this layout's root, which bind requires.
        View root = inflater.inflate(R.layout.setting_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails with NullPointerException on the first missing id, and with ClassCastException if
     * rootView is not a ConstraintLayout. The root itself is never looked up by id.
     */
    public static SettingItemViewBinding bind(View rootView) {
        // Each lookup records its field name, which is reported if the view is missing.
        String missingId;
        // Order matters only for the error message. For a tree lacking txt_setting_item_state, the
        // message is "Missing required view with ID: txtSettingItemState", and the later views are
        // not checked.
        missingId: {
            missingId = "clSettingItemRoot";
            ConstraintLayout clSettingItemRoot = rootView.findViewById(R.id.cl_setting_item_root);
            if (clSettingItemRoot == null) {
                break missingId;
            }

            missingId = "imgSettingItemArrow";
            ImageView imgSettingItemArrow = rootView.findViewById(R.id.img_setting_item_arrow);
            if (imgSettingItemArrow == null) {
                break missingId;
            }

            missingId = "imgSettingItemLeftIcon";
            ImageView imgSettingItemLeftIcon = rootView.findViewById(R.id.img_setting_item_left_icon);
            if (imgSettingItemLeftIcon == null) {
                break missingId;
            }

            missingId = "switchSettingItem";
            SwitchCompat switchSettingItem = rootView.findViewById(R.id.switch_setting_item);
            if (switchSettingItem == null) {
                break missingId;
            }

            missingId = "txtSettingItemState";
            TextView txtSettingItemState = rootView.findViewById(R.id.txt_setting_item_state);
            if (txtSettingItemState == null) {
                break missingId;
            }

            missingId = "txtSettingItemTitle";
            TextView txtSettingItemTitle = rootView.findViewById(R.id.txt_setting_item_title);
            if (txtSettingItemTitle == null) {
                break missingId;
            }

            missingId = "viewSettingLine";
            View viewSettingLine = rootView.findViewById(R.id.view_setting_line);
            if (viewSettingLine == null) {
                break missingId;
            }

            return new SettingItemViewBinding((ConstraintLayout) rootView, clSettingItemRoot, imgSettingItemArrow,
                    imgSettingItemLeftIcon, switchSettingItem, txtSettingItemState, txtSettingItemTitle,
                    viewSettingLine);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
