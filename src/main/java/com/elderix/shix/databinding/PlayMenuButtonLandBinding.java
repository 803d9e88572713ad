/*
 * Gives typed access to the views of the inflated play_menu_button_land layout: nine ImageViews
 * and a nested ConstraintLayout under a ConstraintLayout root. The inflate overloads create the
 * view tree and pass its root to bind. bind resolves each child by ID and constructs the instance.
 * A caller holding an already inflated tree can call bind directly. Construction either yields all
 * ten views or throws, so no field can be null.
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

public final class PlayMenuButtonLandBinding implements ViewBinding {
    /**
     * bind obtains this by casting the view it was given, and getRoot hands it out typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field and each public field below is assigned once from a checked lookup in bind and is
     * final afterwards.
     */
    @NonNull
    public final ImageView btnDoorbellLightLand;

    @NonNull
    public final ImageView btnDoorbellMoreLand;

    @NonNull
    public final ImageView btnDoorbellMoveLand;

    @NonNull
    public final ImageView btnDoorbellOffLand;

    @NonNull
    public final ImageView btnDoorbellPicLand;

    @NonNull
    public final ImageView btnDoorbellSayLand;

    @NonNull
    public final ImageView btnDoorbellVideoLand;

    @NonNull
    public final ImageView btnScreenSwitchingLand;

    /**
     * This is held separately from rootView; because findViewById also matches the view it is
     * called on, the lookup succeeds whether cl_play_menu_root_land is on the root or on a
     * descendant.
     */
    @NonNull
    public final ConstraintLayout clPlayMenuRootLand;

    @NonNull
    public final ImageView imgSayRunLand;

    /**
     * The constructor is private, so bind is the only way to create an instance, and it passes in
     * only views it has checked.
     */
    private PlayMenuButtonLandBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnDoorbellLightLand, @NonNull ImageView btnDoorbellMoreLand,
            @NonNull ImageView btnDoorbellMoveLand, @NonNull ImageView btnDoorbellOffLand,
            @NonNull ImageView btnDoorbellPicLand, @NonNull ImageView btnDoorbellSayLand,
            @NonNull ImageView btnDoorbellVideoLand, @NonNull ImageView btnScreenSwitchingLand,
            @NonNull ConstraintLayout clPlayMenuRootLand, @NonNull ImageView imgSayRunLand) {
        this.rootView = rootView;
        this.btnDoorbellLightLand = btnDoorbellLightLand;
        this.btnDoorbellMoreLand = btnDoorbellMoreLand;
        this.btnDoorbellMoveLand = btnDoorbellMoveLand;
        this.btnDoorbellOffLand = btnDoorbellOffLand;
        this.btnDoorbellPicLand = btnDoorbellPicLand;
        this.btnDoorbellSayLand = btnDoorbellSayLand;
        this.btnDoorbellVideoLand = btnDoorbellVideoLand;
        this.btnScreenSwitchingLand = btnScreenSwitchingLand;
        this.clPlayMenuRootLand = clPlayMenuRootLand;
        this.imgSayRunLand = imgSayRunLand;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a parent and is returned unattached.
     */
    @NonNull
    public static PlayMenuButtonLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayMenuButtonLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated with attach false, so bind receives the layout's own root;
        // attach true would make the inflater return the parent instead.
        View root = inflater.inflate(R.layout.play_menu_button_land, parent, false);
        // With attachToParent true, a null parent makes addView throw NullPointerException. With
        // false, the parent may be null or may serve only to supply layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws only after the root has already been
        // added to the parent.
        return bind(root);
    }

    /**
     * The ten children are resolved in field order, then rootView is cast to ConstraintLayout,
     * which throws ClassCastException for any other root type.
     */
    @NonNull
    public static PlayMenuButtonLandBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its name.
        String missingId;
        // A null lookup sets missingId and breaks, skipping the return and falling through to the
        // throw. For example, with btn_doorbell_off_land absent, the three lookups before it
        // succeed, the fourth sets missingId to "btnDoorbellOffLand", and the remaining six are
        // never tried.
        missingId: {
            ImageView btnDoorbellLightLand = rootView.findViewById(R.id.btn_doorbell_light_land);
            if (btnDoorbellLightLand == null) {
                missingId = "btnDoorbellLightLand";
                break missingId;
            }

            ImageView btnDoorbellMoreLand = rootView.findViewById(R.id.btn_doorbell_more_land);
            if (btnDoorbellMoreLand == null) {
                missingId = "btnDoorbellMoreLand";
                break missingId;
            }

            ImageView btnDoorbellMoveLand = rootView.findViewById(R.id.btn_doorbell_move_land);
            if (btnDoorbellMoveLand == null) {
                missingId = "btnDoorbellMoveLand";
                break missingId;
            }

            ImageView btnDoorbellOffLand = rootView.findViewById(R.id.btn_doorbell_off_land);
            if (btnDoorbellOffLand == null) {
                missingId = "btnDoorbellOffLand";
                break missingId;
            }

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

            ImageView btnScreenSwitchingLand = rootView.findViewById(R.id.btn_screen_switching_land);
            if (btnScreenSwitchingLand == null) {
                missingId = "btnScreenSwitchingLand";
                break missingId;
            }

            ConstraintLayout clPlayMenuRootLand = rootView.findViewById(R.id.cl_play_menu_root_land);
            if (clPlayMenuRootLand == null) {
                missingId = "clPlayMenuRootLand";
                break missingId;
            }

            ImageView imgSayRunLand = rootView.findViewById(R.id.img_say_run_land);
            if (imgSayRunLand == null) {
                missingId = "imgSayRunLand";
                break missingId;
            }

            // Reached only when all ten lookups succeeded.
            return new PlayMenuButtonLandBinding((ConstraintLayout) rootView, btnDoorbellLightLand,
                    btnDoorbellMoreLand, btnDoorbellMoveLand, btnDoorbellOffLand, btnDoorbellPicLand,
                    btnDoorbellSayLand, btnDoorbellVideoLand, btnScreenSwitchingLand,
                    clPlayMenuRootLand, imgSayRunLand);
        }
        // Each break sets missingId first, so it is always assigned here; the message is the fixed
        // prefix followed by the field name, such as "Missing required view with ID:
        // imgSayRunLand".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
