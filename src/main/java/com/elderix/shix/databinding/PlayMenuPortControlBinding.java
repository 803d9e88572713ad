/*
 * Holds direct references to the eight child views of the play_menu_port_control layout; bind
 * locates them once and callers read them through public final fields. inflate builds the layout
 * and delegates to bind. bind may also be called on an existing tree, as long as every required id
 * resolves inside it. A lookup failure raises NullPointerException naming the first absent field,
 * so an incomplete layout is caught at bind time rather than at first use.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class PlayMenuPortControlBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView btnDoorbellLight;

    public final ImageView btnDoorbellOff;

    public final ImageView btnDoorbellPic;

    public final ImageView btnDoorbellSay;

    public final ImageView btnDoorbellVideo;

    public final ConstraintLayout clControlParent;

    public final ImageView imgMicRunning;

    public final View viewMicBg;

    /**
     * Only bind calls this, after checking each view for null, so the public fields are never
     * null.
     */
    private PlayMenuPortControlBinding(ConstraintLayout rootView, ImageView btnDoorbellLight,
            ImageView btnDoorbellOff, ImageView btnDoorbellPic, ImageView btnDoorbellSay, ImageView btnDoorbellVideo,
            ConstraintLayout clControlParent, ImageView imgMicRunning, View viewMicBg) {
        this.rootView = rootView;
        this.btnDoorbellLight = btnDoorbellLight;
        this.btnDoorbellOff = btnDoorbellOff;
        this.btnDoorbellPic = btnDoorbellPic;
        this.btnDoorbellSay = btnDoorbellSay;
        this.btnDoorbellVideo = btnDoorbellVideo;
        this.clControlParent = clControlParent;
        this.imgMicRunning = imgMicRunning;
        this.viewMicBg = viewMicBg;
    }

    /**
     * Returns the stored root unchanged, so repeated calls give the same instance.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PlayMenuPortControlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must not be null; addView then appends the root after
     * parent's existing children.
     */
    public static PlayMenuPortControlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build layout params for
        // the root from parent's type without attaching it. It also makes inflate return the root
        // itself.
        View root = inflater.inflate(R.layout.play_menu_port_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlayMenuPortControlBinding bind(View rootView) {
        // Each lookup records its field name, which is reported if the view is missing.
        String missingId;
        // findViewById searches rootView and all its descendants, so a match anywhere in the
        // subtree satisfies a lookup. The checks run in field order and stop at the first null.
        missingId: {
            missingId = "btnDoorbellLight";
            ImageView btnDoorbellLight = rootView.findViewById(R.id.btn_doorbell_light);
            if (btnDoorbellLight == null) {
                break missingId;
            }

            missingId = "btnDoorbellOff";
            ImageView btnDoorbellOff = rootView.findViewById(R.id.btn_doorbell_off);
            if (btnDoorbellOff == null) {
                break missingId;
            }

            missingId = "btnDoorbellPic";
            ImageView btnDoorbellPic = rootView.findViewById(R.id.btn_doorbell_pic);
            if (btnDoorbellPic == null) {
                break missingId;
            }

            missingId = "btnDoorbellSay";
            ImageView btnDoorbellSay = rootView.findViewById(R.id.btn_doorbell_say);
            if (btnDoorbellSay == null) {
                break missingId;
            }

            missingId = "btnDoorbellVideo";
            ImageView btnDoorbellVideo = rootView.findViewById(R.id.btn_doorbell_video);
            if (btnDoorbellVideo == null) {
                break missingId;
            }

            missingId = "clControlParent";
            ConstraintLayout clControlParent = rootView.findViewById(R.id.cl_control_parent);
            if (clControlParent == null) {
                break missingId;
            }

            missingId = "imgMicRunning";
            ImageView imgMicRunning = rootView.findViewById(R.id.img_mic_running);
            if (imgMicRunning == null) {
                break missingId;
            }

            missingId = "viewMicBg";
            View viewMicBg = rootView.findViewById(R.id.view_mic_bg);
            if (viewMicBg == null) {
                break missingId;
            }

            // The cast assumes rootView is a ConstraintLayout; any other root type throws
            // ClassCastException here even though every child was found.
            return new PlayMenuPortControlBinding((ConstraintLayout) rootView, btnDoorbellLight, btnDoorbellOff,
                    btnDoorbellPic, btnDoorbellSay, btnDoorbellVideo, clControlParent, imgMicRunning, viewMicBg);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
