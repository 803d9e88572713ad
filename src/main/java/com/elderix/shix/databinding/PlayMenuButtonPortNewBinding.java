/*
 * Binds the views of the play_menu_button_port_new layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload creates the layout through a LayoutInflater
 * and hands its root to bind. bind finds fourteen child views by resource id and fails fast if any
 * of them is absent. The resulting object holds only final references, so it reflects the view
 * tree as it was when bound and needs no further setup. getRoot returns the layout's top view.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elderix.shix.R;

public final class PlayMenuButtonPortNewBinding implements ViewBinding {
    /**
     * This is the same object that was passed to bind, cast to ConstraintLayout. It is private, so
     * callers reach it only through getRoot.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout clControlPoint;

    public final ConstraintLayout clPlayMenuRootPort;

    public final ConstraintLayout clSettingItem;

    public final ImageView imgImageSetting;

    public final ImageView imgPictureSetting;

    public final ImageView imgReversalSetting;

    public final ImageView imgVolumeSetting;

    public final TextView txtImageSetting;

    public final TextView txtPictureSetting;

    public final TextView txtReversalSetting;

    public final TextView txtVolumeSetting;

    public final View viewControlPoint;

    public final View viewMovePoint;

    public final ViewPager2 vp2Control;

    /**
     * Private, so every instance comes from bind, which has already checked that none of the
     * fourteen view arguments is null.
     */
    private PlayMenuButtonPortNewBinding(ConstraintLayout rootView, ConstraintLayout clControlPoint,
            ConstraintLayout clPlayMenuRootPort, ConstraintLayout clSettingItem, ImageView imgImageSetting,
            ImageView imgPictureSetting, ImageView imgReversalSetting, ImageView imgVolumeSetting,
            TextView txtImageSetting, TextView txtPictureSetting, TextView txtReversalSetting,
            TextView txtVolumeSetting, View viewControlPoint, View viewMovePoint, ViewPager2 vp2Control) {
        this.rootView = rootView;
        this.clControlPoint = clControlPoint;
        this.clPlayMenuRootPort = clPlayMenuRootPort;
        this.clSettingItem = clSettingItem;
        this.imgImageSetting = imgImageSetting;
        this.imgPictureSetting = imgPictureSetting;
        this.imgReversalSetting = imgReversalSetting;
        this.imgVolumeSetting = imgVolumeSetting;
        this.txtImageSetting = txtImageSetting;
        this.txtPictureSetting = txtPictureSetting;
        this.txtReversalSetting = txtReversalSetting;
        this.txtVolumeSetting = txtVolumeSetting;
        this.viewControlPoint = viewControlPoint;
        this.viewMovePoint = viewMovePoint;
        this.vp2Control = vp2Control;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use methods specific
     * to that layout without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so layout parameters declared on the root are not
     * applied. Use the three-argument overload when the view will live inside a ViewGroup.
     */
    public static PlayMenuButtonPortNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because it is dereferenced to add the
     * view. With false, parent may be null and only supplies layout parameters.
     */
    public static PlayMenuButtonPortNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. Attaching is done by hand below, so that
        // inflate returns this layout's own root rather than the parent, which bind needs for its
        // cast.
        View root = inflater.inflate(R.layout.play_menu_button_port_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing child throws while the root is already inside
        // parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the expected ids, not only one built by inflate. The
     * root itself must be a ConstraintLayout, or the final cast throws ClassCastException after
     * all lookups succeed.
     */
    public static PlayMenuButtonPortNewBinding bind(View rootView) {
        // Each lookup records its field name, which is reported if the view is missing.
        String missingId;
        // Each failed lookup breaks straight to the throw and skips the remaining checks, so only
        // the first absent view in this order is reported. For example, a tree lacking both
        // img_volume_setting and vp2_control yields a message naming imgVolumeSetting.
        missingId: {
            missingId = "clControlPoint";
            ConstraintLayout clControlPoint = rootView.findViewById(R.id.cl_control_point);
            if (clControlPoint == null) {
                break missingId;
            }

            missingId = "clPlayMenuRootPort";
            ConstraintLayout clPlayMenuRootPort = rootView.findViewById(R.id.cl_play_menu_root_port);
            if (clPlayMenuRootPort == null) {
                break missingId;
            }

            missingId = "clSettingItem";
            ConstraintLayout clSettingItem = rootView.findViewById(R.id.cl_setting_item);
            if (clSettingItem == null) {
                break missingId;
            }

            missingId = "imgImageSetting";
            ImageView imgImageSetting = rootView.findViewById(R.id.img_image_setting);
            if (imgImageSetting == null) {
                break missingId;
            }

            missingId = "imgPictureSetting";
            ImageView imgPictureSetting = rootView.findViewById(R.id.img_picture_setting);
            if (imgPictureSetting == null) {
                break missingId;
            }

            missingId = "imgReversalSetting";
            ImageView imgReversalSetting = rootView.findViewById(R.id.img_reversal_setting);
            if (imgReversalSetting == null) {
                break missingId;
            }

            missingId = "imgVolumeSetting";
            ImageView imgVolumeSetting = rootView.findViewById(R.id.img_volume_setting);
            if (imgVolumeSetting == null) {
                break missingId;
            }

            missingId = "txtImageSetting";
            TextView txtImageSetting = rootView.findViewById(R.id.txt_image_setting);
            if (txtImageSetting == null) {
                break missingId;
            }

            missingId = "txtPictureSetting";
            TextView txtPictureSetting = rootView.findViewById(R.id.txt_picture_setting);
            if (txtPictureSetting == null) {
                break missingId;
            }

            missingId = "txtReversalSetting";
            TextView txtReversalSetting = rootView.findViewById(R.id.txt_reversal_setting);
            if (txtReversalSetting == null) {
                break missingId;
            }

            missingId = "txtVolumeSetting";
            TextView txtVolumeSetting = rootView.findViewById(R.id.txt_volume_setting);
            if (txtVolumeSetting == null) {
                break missingId;
            }

            missingId = "viewControlPoint";
            View viewControlPoint = rootView.findViewById(R.id.view_control_point);
            if (viewControlPoint == null) {
                break missingId;
            }

            missingId = "viewMovePoint";
            View viewMovePoint = rootView.findViewById(R.id.view_move_point);
            if (viewMovePoint == null) {
                break missingId;
            }

            missingId = "vp2Control";
            ViewPager2 vp2Control = rootView.findViewById(R.id.vp2_control);
            if (vp2Control == null) {
                break missingId;
            }

            return new PlayMenuButtonPortNewBinding((ConstraintLayout) rootView, clControlPoint, clPlayMenuRootPort,
                    clSettingItem, imgImageSetting, imgPictureSetting, imgReversalSetting, imgVolumeSetting,
                    txtImageSetting, txtPictureSetting, txtReversalSetting, txtVolumeSetting, viewControlPoint,
                    viewMovePoint, vp2Control);
        }
        // For example, this gives "Missing required view with ID: clSettingItem" when
        // cl_setting_item is absent; the text is the field name, not the resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
