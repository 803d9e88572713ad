/*
 * Binds the dialog_alarm_level layout to typed fields: center, high and low option texts, a title
 * text and three plain Views, plus the root ConstraintLayout. The inflate overloads create the
 * tree and delegate to bind, which finds the seven views in a fixed order and returns a binding
 * only when all are present, throwing otherwise. DialogAlarmLevelBell2Binding reads the same R.id
 * constants for its own layout, so renaming one of these IDs touches both classes.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class DialogAlarmLevelBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface requires; the
     * other views are public fields read directly.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView txtDialogAlarmCenter;

    @NonNull
    public final TextView txtDialogAlarmHigh;

    @NonNull
    public final TextView txtDialogAlarmLow;

    @NonNull
    public final TextView txtDialogAlarmTitle;

    @NonNull
    public final View viewTxtDialogAlarmCenterLine;

    @NonNull
    public final View viewTxtDialogAlarmHighLine;

    @NonNull
    public final View viewTxtDialogAlarmLowLine;

    private DialogAlarmLevelBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView txtDialogAlarmCenter, @NonNull TextView txtDialogAlarmHigh,
            @NonNull TextView txtDialogAlarmLow, @NonNull TextView txtDialogAlarmTitle,
            @NonNull View viewTxtDialogAlarmCenterLine, @NonNull View viewTxtDialogAlarmHighLine,
            @NonNull View viewTxtDialogAlarmLowLine) {
        this.rootView = rootView;
        this.txtDialogAlarmCenter = txtDialogAlarmCenter;
        this.txtDialogAlarmHigh = txtDialogAlarmHigh;
        this.txtDialogAlarmLow = txtDialogAlarmLow;
        this.txtDialogAlarmTitle = txtDialogAlarmTitle;
        this.viewTxtDialogAlarmCenterLine = viewTxtDialogAlarmCenterLine;
        this.viewTxtDialogAlarmHighLine = viewTxtDialogAlarmHighLine;
        this.viewTxtDialogAlarmLowLine = viewTxtDialogAlarmLowLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlarmLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so nothing is attached and the root gets
        // no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlarmLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never asks the inflater to attach; with a parent given, its LayoutParams are still
        // generated for the root, and attachment happens only through addView below, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_alarm_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlarmLevelBinding bind(@NonNull View rootView) {
        // Each lookup records its field name first, so a missing view can be reported by name.
        String name;
        // Each failed check breaks to the throw, so lookups stop at the first missing view; if
        // txt_dialog_alarm_title alone is missing, the three views before it were found and the
        // message names txtDialogAlarmTitle.
        missingId: {
            name = "txtDialogAlarmCenter";
            // A view found under this ID but not of class TextView fails the assignment with
            // ClassCastException rather than yielding null.
            TextView txtDialogAlarmCenter = rootView.findViewById(R.id.txt_dialog_alarm_center);
            if (txtDialogAlarmCenter == null) {
                break missingId;
            }

            name = "txtDialogAlarmHigh";
            TextView txtDialogAlarmHigh = rootView.findViewById(R.id.txt_dialog_alarm_high);
            if (txtDialogAlarmHigh == null) {
                break missingId;
            }

            name = "txtDialogAlarmLow";
            TextView txtDialogAlarmLow = rootView.findViewById(R.id.txt_dialog_alarm_low);
            if (txtDialogAlarmLow == null) {
                break missingId;
            }

            name = "txtDialogAlarmTitle";
            TextView txtDialogAlarmTitle = rootView.findViewById(R.id.txt_dialog_alarm_title);
            if (txtDialogAlarmTitle == null) {
                break missingId;
            }

            name = "viewTxtDialogAlarmCenterLine";
            View viewTxtDialogAlarmCenterLine = rootView.findViewById(R.id.view_txt_dialog_alarm_center_line);
            if (viewTxtDialogAlarmCenterLine == null) {
                break missingId;
            }

            name = "viewTxtDialogAlarmHighLine";
            View viewTxtDialogAlarmHighLine = rootView.findViewById(R.id.view_txt_dialog_alarm_high_line);
            if (viewTxtDialogAlarmHighLine == null) {
                break missingId;
            }

            name = "viewTxtDialogAlarmLowLine";
            View viewTxtDialogAlarmLowLine = rootView.findViewById(R.id.view_txt_dialog_alarm_low_line);
            if (viewTxtDialogAlarmLowLine == null) {
                break missingId;
            }

            // Runs only when every lookup succeeded; the root cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new DialogAlarmLevelBinding((ConstraintLayout) rootView, txtDialogAlarmCenter,
                    txtDialogAlarmHigh, txtDialogAlarmLow, txtDialogAlarmTitle,
                    viewTxtDialogAlarmCenterLine, viewTxtDialogAlarmHighLine, viewTxtDialogAlarmLowLine);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
