/*
 * Binds the dialog_alarm_action_bell2 layout to typed fields: a cancel and a confirm button, image
 * and text pairs for the light, Rf433 and video rows, a title text, four plain Views and the root
 * ConstraintLayout. The static inflate methods create the tree from that layout and hand it to
 * bind, which finds all thirteen views in a fixed order and either returns a binding holding them
 * or throws. Every field is final and set once by the private constructor, so a binding never
 * holds a partial set of views.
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

public final class DialogAlarmActionBell2Binding implements ViewBinding {
    /**
     * Returned by getRoot; typed as ConstraintLayout because bind casts the bound root to that
     * class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnDialogCancel;

    @NonNull
    public final Button btnDialogConfirm;

    @NonNull
    public final ImageView imgAlarmLight;

    @NonNull
    public final ImageView imgAlarmRf433;

    @NonNull
    public final ImageView imgAlarmVideo;

    @NonNull
    public final TextView txtDialogAlarmLight;

    @NonNull
    public final TextView txtDialogAlarmRf433;

    @NonNull
    public final TextView txtDialogAlarmTitle;

    @NonNull
    public final TextView txtDialogAlarmVideo;

    @NonNull
    public final View viewDialogAlarmLightLine;

    @NonNull
    public final View viewDialogAlarmRf433Line;

    @NonNull
    public final View viewDialogAlarmVideoLine;

    @NonNull
    public final View viewDialogBtnCenterLine;

    private DialogAlarmActionBell2Binding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnDialogCancel, @NonNull Button btnDialogConfirm,
            @NonNull ImageView imgAlarmLight, @NonNull ImageView imgAlarmRf433,
            @NonNull ImageView imgAlarmVideo, @NonNull TextView txtDialogAlarmLight,
            @NonNull TextView txtDialogAlarmRf433, @NonNull TextView txtDialogAlarmTitle,
            @NonNull TextView txtDialogAlarmVideo, @NonNull View viewDialogAlarmLightLine,
            @NonNull View viewDialogAlarmRf433Line, @NonNull View viewDialogAlarmVideoLine,
            @NonNull View viewDialogBtnCenterLine) {
        this.rootView = rootView;
        this.btnDialogCancel = btnDialogCancel;
        this.btnDialogConfirm = btnDialogConfirm;
        this.imgAlarmLight = imgAlarmLight;
        this.imgAlarmRf433 = imgAlarmRf433;
        this.imgAlarmVideo = imgAlarmVideo;
        this.txtDialogAlarmLight = txtDialogAlarmLight;
        this.txtDialogAlarmRf433 = txtDialogAlarmRf433;
        this.txtDialogAlarmTitle = txtDialogAlarmTitle;
        this.txtDialogAlarmVideo = txtDialogAlarmVideo;
        this.viewDialogAlarmLightLine = viewDialogAlarmLightLine;
        this.viewDialogAlarmRf433Line = viewDialogAlarmRf433Line;
        this.viewDialogAlarmVideoLine = viewDialogAlarmVideoLine;
        this.viewDialogBtnCenterLine = viewDialogBtnCenterLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlarmActionBell2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the layout's root gets no LayoutParams from a container
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlarmActionBell2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent fixed at false so that the parent, when given, only
        // supplies LayoutParams for the root; the addView call then attaches it. A true
        // attachToParent with a null parent throws NullPointerException at addView before any
        // binding is made.
        View root = inflater.inflate(R.layout.dialog_alarm_action_bell2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated tree goes through the same lookups as a tree passed to bind by a
        // caller, so a layout missing any of the thirteen IDs fails here.
        return bind(root);
    }

    @NonNull
    public static DialogAlarmActionBell2Binding bind(@NonNull View rootView) {
        // Each lookup records its field name first, so a missing view can be reported by name.
        String name;
        // Labeled block: every failed lookup breaks out to the throw below, skipping the remaining
        // lookups and the return. Only the first missing view in this order is named; a tree
        // lacking both img_alarm_rf433 and view_dialog_btn_center_line reports imgAlarmRf433.
        missingId: {
            name = "btnDialogCancel";
            // findViewById searches rootView and its descendants and returns null when no view
            // carries the ID; a view of another class under this ID fails the assignment with
            // ClassCastException instead of giving null.
            Button btnDialogCancel = rootView.findViewById(R.id.btn_dialog_cancel);
            if (btnDialogCancel == null) {
                break missingId;
            }

            name = "btnDialogConfirm";
            Button btnDialogConfirm = rootView.findViewById(R.id.btn_dialog_confirm);
            if (btnDialogConfirm == null) {
                break missingId;
            }

            name = "imgAlarmLight";
            ImageView imgAlarmLight = rootView.findViewById(R.id.img_alarm_light);
            if (imgAlarmLight == null) {
                break missingId;
            }

            name = "imgAlarmRf433";
            ImageView imgAlarmRf433 = rootView.findViewById(R.id.img_alarm_rf433);
            if (imgAlarmRf433 == null) {
                break missingId;
            }

            name = "imgAlarmVideo";
            ImageView imgAlarmVideo = rootView.findViewById(R.id.img_alarm_video);
            if (imgAlarmVideo == null) {
                break missingId;
            }

            name = "txtDialogAlarmLight";
            TextView txtDialogAlarmLight = rootView.findViewById(R.id.txt_dialog_alarm_light);
            if (txtDialogAlarmLight == null) {
                break missingId;
            }

            name = "txtDialogAlarmRf433";
            TextView txtDialogAlarmRf433 = rootView.findViewById(R.id.txt_dialog_alarm_rf433);
            if (txtDialogAlarmRf433 == null) {
                break missingId;
            }

            name = "txtDialogAlarmTitle";
            TextView txtDialogAlarmTitle = rootView.findViewById(R.id.txt_dialog_alarm_title);
            if (txtDialogAlarmTitle == null) {
                break missingId;
            }

            name = "txtDialogAlarmVideo";
            TextView txtDialogAlarmVideo = rootView.findViewById(R.id.txt_dialog_alarm_video);
            if (txtDialogAlarmVideo == null) {
                break missingId;
            }

            name = "viewDialogAlarmLightLine";
            View viewDialogAlarmLightLine = rootView.findViewById(R.id.view_dialog_alarm_light_line);
            if (viewDialogAlarmLightLine == null) {
                break missingId;
            }

            name = "viewDialogAlarmRf433Line";
            View viewDialogAlarmRf433Line = rootView.findViewById(R.id.view_dialog_alarm_rf433_line);
            if (viewDialogAlarmRf433Line == null) {
                break missingId;
            }

            name = "viewDialogAlarmVideoLine";
            View viewDialogAlarmVideoLine = rootView.findViewById(R.id.view_dialog_alarm_video_line);
            if (viewDialogAlarmVideoLine == null) {
                break missingId;
            }

            name = "viewDialogBtnCenterLine";
            View viewDialogBtnCenterLine = rootView.findViewById(R.id.view_dialog_btn_center_line);
            if (viewDialogBtnCenterLine == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null; the cast to
            // ConstraintLayout throws ClassCastException if the layout root is some other kind of
            // view.
            return new DialogAlarmActionBell2Binding((ConstraintLayout) rootView, btnDialogCancel,
                    btnDialogConfirm, imgAlarmLight, imgAlarmRf433, imgAlarmVideo, txtDialogAlarmLight,
                    txtDialogAlarmRf433, txtDialogAlarmTitle, txtDialogAlarmVideo, viewDialogAlarmLightLine,
                    viewDialogAlarmRf433Line, viewDialogAlarmVideoLine, viewDialogBtnCenterLine);
        }
        // The message carries the field name recorded above, not the resource ID name, for example
        // txtDialogAlarmTitle rather than txt_dialog_alarm_title.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
