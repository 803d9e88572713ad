/*
 * Binds the dialog_common_list layout, whose only looked-up view is a RecyclerView, to a final
 * field beside the root ConstraintLayout. inflate builds the tree and calls bind, which returns a
 * binding only when rcl_dialog_list is present.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class DialogCommonListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rclDialogList;

    private DialogCommonListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rclDialogList) {
        this.rootView = rootView;
        this.rclDialogList = rclDialogList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no container LayoutParams for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams; attaching is left to addView, which requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_common_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonListBinding bind(@NonNull View rootView) {
        // Each lookup records its field name first, so a missing view can be reported by name.
        String name;
        // With a single lookup, a break here always reports rclDialogList.
        missingId: {
            name = "rclDialogList";
            RecyclerView rclDialogList = rootView.findViewById(R.id.rcl_dialog_list);
            if (rclDialogList == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogCommonListBinding((ConstraintLayout) rootView, rclDialogList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
