/*
 * Gives typed access to the views of the inflated play_menu_button_land_new layout: five
 * ImageViews and a nested ConstraintLayout under a ConstraintLayout root. inflate creates the tree
 * and passes its root to bind. bind looks up each child by ID and either builds the instance or
 * throws naming the first view it could not find.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class PlayMenuButtonLandNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field and each public field below is final and set from a non-null lookup in bind, so
     * it is safe to dereference without checks.
     */
    @NonNull
    public final ImageView btnDoorbellPicLand;

    @NonNull
    public final ImageView btnDoorbellSayLand;

    @NonNull
    public final ImageView btnDoorbellVideoLand;

    @NonNull
    public final ImageView btnMenuOffLand;

    @NonNull
    public final ConstraintLayout clPlayMenuRootLand;

    @NonNull
    public final ImageView imgMicRunningLand;

    /**
     * The constructor is private, so every instance comes from bind after all six lookups have
     * passed.
     */
    private PlayMenuButtonLandNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnDoorbellPicLand, @NonNull ImageView btnDoorbellSayLand,
            @NonNull ImageView btnDoorbellVideoLand, @NonNull ImageView btnMenuOffLand,
            @NonNull ConstraintLayout clPlayMenuRootLand, @NonNull ImageView imgMicRunningLand) {
        this.rootView = rootView;
        this.btnDoorbellPicLand = btnDoorbellPicLand;
        this.btnDoorbellSayLand = btnDoorbellSayLand;
        this.btnDoorbellVideoLand = btnDoorbellVideoLand;
        this.btnMenuOffLand = btnMenuOffLand;
        this.clPlayMenuRootLand = clPlayMenuRootLand;
        this.imgMicRunningLand = imgMicRunningLand;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayMenuButtonLandNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no parent-derived layout params and is left for the caller
        // to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayMenuButtonLandNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so that the returned view is the layout root that bind expects, not
        // the parent; a given parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.play_menu_button_land_new, parent, false);
        // attachToParent true with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast of rootView to ConstraintLayout at the end throws ClassCastException for a root of
     * any other type.
     */
    @NonNull
    public static PlayMenuButtonLandNewBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its name.
        String missingId;
        // The first null result sets missingId and breaks past the return to the throw. For
        // example, if only img_mic_running_land is absent, the five earlier lookups succeed and
        // the message ends with "imgMicRunningLand".
        missingId: {
            ImageView btnDoorbellPicLand = rootView.findViewById(R.id.btn_doorbell_pic_land);
            if (btnDoorbellPicLand == null) {
                missingId = "btnDoorbellPicLand";
                break missingId;
            }

            ImageView btnDoorbellSayLand = rootView.findViewById(R.id.btn_doorbell_say_land);
            if (btnDoorbellSayLand == null) {
                missingId = "btnDoorbellSayLand";
                break missingId;
            }

            ImageView btnDoorbellVideoLand = rootView.findViewById(R.id.btn_doorbell_video_land);
            if (btnDoorbellVideoLand == null) {
                missingId = "btnDoorbellVideoLand";
                break missingId;
            }

            ImageView btnMenuOffLand = rootView.findViewById(R.id.btn_menu_off_land);
            if (btnMenuOffLand == null) {
                missingId = "btnMenuOffLand";
                break missingId;
            }

            ConstraintLayout clPlayMenuRootLand = rootView.findViewById(R.id.cl_play_menu_root_land);
            if (clPlayMenuRootLand == null) {
                missingId = "clPlayMenuRootLand";
                break missingId;
            }

            ImageView imgMicRunningLand = rootView.findViewById(R.id.img_mic_running_land);
            if (imgMicRunningLand == null) {
                missingId = "imgMicRunningLand";
                break missingId;
            }

            return new PlayMenuButtonLandNewBinding((ConstraintLayout) rootView, btnDoorbellPicLand,
                    btnDoorbellSayLand, btnDoorbellVideoLand, btnMenuOffLand, clPlayMenuRootLand,
                    imgMicRunningLand);
        }
        // missingId is assigned on every path that reaches here, because each break sets it before
        // jumping.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
