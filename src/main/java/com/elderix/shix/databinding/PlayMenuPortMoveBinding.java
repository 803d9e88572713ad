/*
 * Gives typed access to the four direction images and the view_mic_bg view of the
 * play_menu_port_move layout. The inflate overloads produce the root and pass it to bind. bind
 * looks up each id in turn and either builds the binding or throws NullPointerException naming the
 * first field it could not find.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class PlayMenuPortMoveBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imgMoveDown;

    public final ImageView imgMoveLeft;

    public final ImageView imgMoveRight;

    public final ImageView imgMoveUp;

    public final View viewMicBg;

    /**
     * Reached only through bind, so every argument has already been checked non-null.
     */
    private PlayMenuPortMoveBinding(ConstraintLayout rootView, ImageView imgMoveDown, ImageView imgMoveLeft,
            ImageView imgMoveRight, ImageView imgMoveUp, View viewMicBg) {
        this.rootView = rootView;
        this.imgMoveDown = imgMoveDown;
        this.imgMoveLeft = imgMoveLeft;
        this.imgMoveRight = imgMoveRight;
        this.imgMoveUp = imgMoveUp;
        this.viewMicBg = viewMicBg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PlayMenuPortMoveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself. When attachToParent is true the root is
     * appended to parent, which then must not be null.
     */
    public static PlayMenuPortMoveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.play_menu_port_move, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlayMenuPortMoveBinding bind(View rootView) {
        // Each lookup records its field name, which is reported if the view is missing.
        String missingId;
        // Lookups run down, left, right, up, then viewMicBg. If img_move_left and img_move_up are
        // both absent, the failure names only imgMoveLeft, because the break skips the later
        // checks.
        missingId: {
            missingId = "imgMoveDown";
            ImageView imgMoveDown = rootView.findViewById(R.id.img_move_down);
            if (imgMoveDown == null) {
                break missingId;
            }

            missingId = "imgMoveLeft";
            ImageView imgMoveLeft = rootView.findViewById(R.id.img_move_left);
            if (imgMoveLeft == null) {
                break missingId;
            }

            missingId = "imgMoveRight";
            ImageView imgMoveRight = rootView.findViewById(R.id.img_move_right);
            if (imgMoveRight == null) {
                break missingId;
            }

            missingId = "imgMoveUp";
            ImageView imgMoveUp = rootView.findViewById(R.id.img_move_up);
            if (imgMoveUp == null) {
                break missingId;
            }

            missingId = "viewMicBg";
            View viewMicBg = rootView.findViewById(R.id.view_mic_bg);
            if (viewMicBg == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException
            // instead of the NullPointerException below.
            return new PlayMenuPortMoveBinding((ConstraintLayout) rootView, imgMoveDown, imgMoveLeft, imgMoveRight,
                    imgMoveUp, viewMicBg);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
