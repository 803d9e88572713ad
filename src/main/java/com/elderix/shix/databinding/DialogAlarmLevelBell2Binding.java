/*
 * Binds the dialog_alarm_level_bell2 layout: center, high and low option texts, a title text and
 * three plain Views named after the options, all held as final fields next to the root
 * ConstraintLayout. inflate builds the tree and passes it to bind, which looks up the seven views
 * in declaration order and either returns a complete binding or throws. Its fields, IDs and lookup
 * order match DialogAlarmLevelBinding; the two differ only in the layout resource they inflate.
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

public final class DialogAlarmLevelBell2Binding implements ViewBinding {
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

    private DialogAlarmLevelBell2Binding(@NonNull ConstraintLayout rootView,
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
    public static DialogAlarmLevelBell2Binding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is inflated standalone and not attached; the three-argument
        // form is needed when a parent's LayoutParams should apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlarmLevelBell2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded; the parent only shapes the root's LayoutParams, and
        // addView below attaches it, so a null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_alarm_level_bell2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlarmLevelBell2Binding bind(@NonNull View rootView) {
        // Each lookup records its field name first, so a missing view can be reported by name.
        String name;
        // Any null lookup breaks to the throw, so later lookups never run and only the first
        // missing view in this order is reported; if both txt_dialog_alarm_high and
        // view_txt_dialog_alarm_low_line are absent, the message names txtDialogAlarmHigh.
        missingId: {
            name = "txtDialogAlarmCenter";
            // findViewById searches the whole subtree under rootView and hands back a single view
            // even if the ID occurs more than once there.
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

            // The cast requires the layout root to be a ConstraintLayout; otherwise
            // ClassCastException is thrown after all seven lookups succeed.
            return new DialogAlarmLevelBell2Binding((ConstraintLayout) rootView, txtDialogAlarmCenter,
                    txtDialogAlarmHigh, txtDialogAlarmLow, txtDialogAlarmTitle,
                    viewTxtDialogAlarmCenterLine, viewTxtDialogAlarmHighLine, viewTxtDialogAlarmLowLine);
        }
        // The reported name is the field name, not the resource ID.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
