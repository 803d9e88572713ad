/*
 * Wraps the dialog_add_device layout: inflate builds the view tree, and bind looks up an OK
 * button, an image and a message text in it by ID and stores them in public final fields beside
 * the root ConstraintLayout. The constructor is private, so an instance exists only after every
 * lookup has succeeded.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class DialogAddDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final ImageView imgPlayVoice;

    @NonNull
    public final TextView txtMsg;

    private DialogAddDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
            @NonNull ImageView imgPlayVoice, @NonNull TextView txtMsg) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.imgPlayVoice = imgPlayVoice;
        this.txtMsg = txtMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here means the parent only supplies layout parameters; attaching is done
        // by addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_add_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddDeviceBinding bind(@NonNull View rootView) {
        // Each lookup records its field name first, so a missing view can be reported by name.
        String name;
        // A break jumps past the return to the throw, so only the first missing view in lookup
        // order is reported; for example, a tree lacking both img_play_voice and txt_msg yields a
        // message naming imgPlayVoice.
        missingId: {
            name = "btnOk";
            Button btnOk = rootView.findViewById(R.id.btn_ok);
            if (btnOk == null) {
                break missingId;
            }

            name = "imgPlayVoice";
            ImageView imgPlayVoice = rootView.findViewById(R.id.img_play_voice);
            if (imgPlayVoice == null) {
                break missingId;
            }

            name = "txtMsg";
            TextView txtMsg = rootView.findViewById(R.id.txt_msg);
            if (txtMsg == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even when all three
            // views were found.
            return new DialogAddDeviceBinding((ConstraintLayout) rootView, btnOk, imgPlayVoice,
                    txtMsg);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
