/*
 * Wraps an inflated view tree holding three buttons, a button container, an image and three text
 * views, and gives a typed reference to each. Callers either let inflate build the tree from
 * R.layout.activity_listener_bell2 or pass a finished tree to bind. Both paths end in bind, which
 * looks up every child by ID once. It then either returns a fully filled instance or throws.
 * Instances keep no state beyond these final references, so they are only meaningful for the tree
 * they were bound to.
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

/**
 * 监听对讲
 */
public final class ActivityListenerBell2Binding implements ViewBinding {
    /**
     * Top of the tree that bind received, reachable from outside only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnListenerAnswer;

    @NonNull
    public final Button btnListenerClose;

    @NonNull
    public final Button btnListenerUnlock;

    @NonNull
    public final ConstraintLayout clListenerBtn;

    @NonNull
    public final ImageView imgListener;

    @NonNull
    public final TextView txtListenerDeviceName;

    @NonNull
    public final TextView txtListenerTime;

    @NonNull
    public final TextView txtListenerType;

    /**
     * Private, so every instance comes out of bind, where each argument has already been checked
     * against null.
     */
    private ActivityListenerBell2Binding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnListenerAnswer, @NonNull Button btnListenerClose,
            @NonNull Button btnListenerUnlock, @NonNull ConstraintLayout clListenerBtn,
            @NonNull ImageView imgListener, @NonNull TextView txtListenerDeviceName,
            @NonNull TextView txtListenerTime, @NonNull TextView txtListenerType) {
        this.rootView = rootView;
        this.btnListenerAnswer = btnListenerAnswer;
        this.btnListenerClose = btnListenerClose;
        this.btnListenerUnlock = btnListenerUnlock;
        this.clListenerBtn = clListenerBtn;
        this.imgListener = imgListener;
        this.txtListenerDeviceName = txtListenerDeviceName;
        this.txtListenerTime = txtListenerTime;
        this.txtListenerType = txtListenerType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityListenerBell2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout parameters are not resolved against any
        // container, and the tree comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityListenerBell2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach; the tree is added by hand afterwards. A true
        // attachToParent therefore needs a non-null parent, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.activity_listener_bell2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityListenerBell2Binding bind(@NonNull View rootView) {
        // Each lookup records its field name first; a missing view breaks out with that name.
        String missingId;
        missingId: {
            missingId = "btnListenerAnswer";
            // The typed assignment casts the found view, so a view of another class under this ID
            // fails with a ClassCastException rather than the missing-view message.
            Button btnListenerAnswer = rootView.findViewById(R.id.btn_listener_answer);
            if (btnListenerAnswer == null) {
                break missingId;
            }

            missingId = "btnListenerClose";
            Button btnListenerClose = rootView.findViewById(R.id.btn_listener_close);
            if (btnListenerClose == null) {
                break missingId;
            }

            missingId = "btnListenerUnlock";
            Button btnListenerUnlock = rootView.findViewById(R.id.btn_listener_unlock);
            if (btnListenerUnlock == null) {
                break missingId;
            }

            missingId = "clListenerBtn";
            ConstraintLayout clListenerBtn = rootView.findViewById(R.id.cl_listener_btn);
            if (clListenerBtn == null) {
                break missingId;
            }

            missingId = "imgListener";
            ImageView imgListener = rootView.findViewById(R.id.img_listener);
            if (imgListener == null) {
                break missingId;
            }

            missingId = "txtListenerDeviceName";
            TextView txtListenerDeviceName = rootView.findViewById(R.id.txt_listener_device_name);
            if (txtListenerDeviceName == null) {
                break missingId;
            }

            missingId = "txtListenerTime";
            TextView txtListenerTime = rootView.findViewById(R.id.txt_listener_time);
            if (txtListenerTime == null) {
                break missingId;
            }

            missingId = "txtListenerType";
            TextView txtListenerType = rootView.findViewById(R.id.txt_listener_type);
            if (txtListenerType == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout; any other root type
            // fails here with a ClassCastException.
            return new ActivityListenerBell2Binding((ConstraintLayout) rootView,
                    btnListenerAnswer, btnListenerClose, btnListenerUnlock, clListenerBtn,
                    imgListener, txtListenerDeviceName, txtListenerTime, txtListenerType);
        }
        // Reached only through a break, so missingId names the first absent field in lookup order.
        // For example, if only the time text is missing, the message ends in txtListenerTime and
        // the type text is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
