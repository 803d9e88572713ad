/*
 * Gives typed access to the views of the inflated play_menu_button_port layout: ten ImageViews and
 * a nested ConstraintLayout under a ConstraintLayout root. Both inflate overloads create the view
 * tree and pass its root to bind. bind resolves each child by ID in field order and constructs the
 * instance. bind may also be called on a tree inflated elsewhere. An instance exists only if all
 * eleven views were found, so its fields are never null.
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

public final class PlayMenuButtonPortBinding implements ViewBinding {
    /**
     * bind obtains this by casting the view it was given, so getRoot returns that same object
     * typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field and each public field below is final and assigned once from a checked lookup in
     * bind.
     */
    @NonNull
    public final ImageView btnDoorbellDoor1;

    @NonNull
    public final ImageView btnDoorbellDoor2;

    @NonNull
    public final ImageView btnDoorbellLight;

    @NonNull
    public final ImageView btnDoorbellMore;

    @NonNull
    public final ImageView btnDoorbellMove;

    @NonNull
    public final ImageView btnDoorbellOff;

    @NonNull
    public final ImageView btnDoorbellPic;

    @NonNull
    public final ImageView btnDoorbellSay;

    @NonNull
    public final ImageView btnDoorbellVideo;

    /**
     * findViewById includes the view it is called on in its search, so this resolves whether
     * cl_play_menu_root_port is on the root or on a descendant; it is kept as a field separate
     * from rootView.
     */
    @NonNull
    public final ConstraintLayout clPlayMenuRootPort;

    @NonNull
    public final ImageView imgSayRun;

    /**
     * The constructor is private, so instances come only from bind, which passes only views it has
     * verified.
     */
    private PlayMenuButtonPortBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnDoorbellDoor1, @NonNull ImageView btnDoorbellDoor2,
            @NonNull ImageView btnDoorbellLight, @NonNull ImageView btnDoorbellMore,
            @NonNull ImageView btnDoorbellMove, @NonNull ImageView btnDoorbellOff,
            @NonNull ImageView btnDoorbellPic, @NonNull ImageView btnDoorbellSay,
            @NonNull ImageView btnDoorbellVideo, @NonNull ConstraintLayout clPlayMenuRootPort,
            @NonNull ImageView imgSayRun) {
        this.rootView = rootView;
        this.btnDoorbellDoor1 = btnDoorbellDoor1;
        this.btnDoorbellDoor2 = btnDoorbellDoor2;
        this.btnDoorbellLight = btnDoorbellLight;
        this.btnDoorbellMore = btnDoorbellMore;
        this.btnDoorbellMove = btnDoorbellMove;
        this.btnDoorbellOff = btnDoorbellOff;
        this.btnDoorbellPic = btnDoorbellPic;
        this.btnDoorbellSay = btnDoorbellSay;
        this.btnDoorbellVideo = btnDoorbellVideo;
        this.clPlayMenuRootPort = clPlayMenuRootPort;
        this.imgSayRun = imgSayRun;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no layout params from a parent and must be attached
     * by the caller.
     */
    @NonNull
    public static PlayMenuButtonPortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayMenuButtonPortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's root for bind;
        // with attach true it would return the parent, and the lookups and cast would target the
        // wrong view.
        View root = inflater.inflate(R.layout.play_menu_button_port, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException; with false, the parent only supplies layout params, if it is given
        // at all.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws only after the root has already been
        // added to the parent.
        return bind(root);
    }

    /**
     * All eleven lookups run in field order, and only then is rootView cast to ConstraintLayout,
     * which throws ClassCastException for any other root type.
     */
    @NonNull
    public static PlayMenuButtonPortBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its name.
        String missingId;
        // Every failed check sets missingId and breaks out of the labeled block, so the return is
        // skipped and the throw below runs; success returns from inside the block. For example, if
        // btn_doorbell_door2 and img_say_run are both absent, the second lookup fails first and
        // the message names btnDoorbellDoor2.
        missingId: {
            ImageView btnDoorbellDoor1 = rootView.findViewById(R.id.btn_doorbell_door1);
            if (btnDoorbellDoor1 == null) {
                missingId = "btnDoorbellDoor1";
                break missingId;
            }

            ImageView btnDoorbellDoor2 = rootView.findViewById(R.id.btn_doorbell_door2);
            if (btnDoorbellDoor2 == null) {
                missingId = "btnDoorbellDoor2";
                break missingId;
            }

            ImageView btnDoorbellLight = rootView.findViewById(R.id.btn_doorbell_light);
            if (btnDoorbellLight == null) {
                missingId = "btnDoorbellLight";
                break missingId;
            }

            ImageView btnDoorbellMore = rootView.findViewById(R.id.btn_doorbell_more);
            if (btnDoorbellMore == null) {
                missingId = "btnDoorbellMore";
                break missingId;
            }

            ImageView btnDoorbellMove = rootView.findViewById(R.id.btn_doorbell_move);
            if (btnDoorbellMove == null) {
                missingId = "btnDoorbellMove";
                break missingId;
            }

            ImageView btnDoorbellOff = rootView.findViewById(R.id.btn_doorbell_off);
            if (btnDoorbellOff == null) {
                missingId = "btnDoorbellOff";
                break missingId;
            }

            ImageView btnDoorbellPic = rootView.findViewById(R.id.btn_doorbell_pic);
            if (btnDoorbellPic == null) {
                missingId = "btnDoorbellPic";
                break missingId;
            }

            ImageView btnDoorbellSay = rootView.findViewById(R.id.btn_doorbell_say);
            if (btnDoorbellSay == null) {
                missingId = "btnDoorbellSay";
                break missingId;
            }

            ImageView btnDoorbellVideo = rootView.findViewById(R.id.btn_doorbell_video);
            if (btnDoorbellVideo == null) {
                missingId = "btnDoorbellVideo";
                break missingId;
            }

            ConstraintLayout clPlayMenuRootPort = rootView.findViewById(R.id.cl_play_menu_root_port);
            if (clPlayMenuRootPort == null) {
                missingId = "clPlayMenuRootPort";
                break missingId;
            }

            ImageView imgSayRun = rootView.findViewById(R.id.img_say_run);
            if (imgSayRun == null) {
                missingId = "imgSayRun";
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null views.
            return new PlayMenuButtonPortBinding((ConstraintLayout) rootView, btnDoorbellDoor1,
                    btnDoorbellDoor2, btnDoorbellLight, btnDoorbellMore, btnDoorbellMove,
                    btnDoorbellOff, btnDoorbellPic, btnDoorbellSay, btnDoorbellVideo,
                    clPlayMenuRootPort, imgSayRun);
        }
        // missingId is always assigned here, since the return is the only other exit from the
        // block. A layout without btn_doorbell_video yields "Missing required view with ID:
        // btnDoorbellVideo".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
