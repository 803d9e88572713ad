/*
 * Binds the dialog_alarm_type layout: four option texts named Face, Hu, Move and Pir, a title
 * text, four plain Views paired with the options by name, and the root ConstraintLayout. inflate
 * creates the tree from that layout and hands it to bind; bind resolves the nine views in
 * declaration order and constructs the binding only when all are found, otherwise it throws naming
 * the first absent one. Fields are final and set only by the private constructor.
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

public final class DialogAlarmTypeBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root to that class; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView txtDialogAlarmFace;

    @NonNull
    public final TextView txtDialogAlarmHu;

    @NonNull
    public final TextView txtDialogAlarmMove;

    @NonNull
    public final TextView txtDialogAlarmPir;

    @NonNull
    public final TextView txtDialogAlarmTitle;

    @NonNull
    public final View viewTxtDialogAlarmFaceLine;

    @NonNull
    public final View viewTxtDialogAlarmHuLine;

    @NonNull
    public final View viewTxtDialogAlarmMoveLine;

    @NonNull
    public final View viewTxtDialogAlarmPirLine;

    private DialogAlarmTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView txtDialogAlarmFace, @NonNull TextView txtDialogAlarmHu,
            @NonNull TextView txtDialogAlarmMove, @NonNull TextView txtDialogAlarmPir,
            @NonNull TextView txtDialogAlarmTitle, @NonNull View viewTxtDialogAlarmFaceLine,
            @NonNull View viewTxtDialogAlarmHuLine, @NonNull View viewTxtDialogAlarmMoveLine,
            @NonNull View viewTxtDialogAlarmPirLine) {
        this.rootView = rootView;
        this.txtDialogAlarmFace = txtDialogAlarmFace;
        this.txtDialogAlarmHu = txtDialogAlarmHu;
        this.txtDialogAlarmMove = txtDialogAlarmMove;
        this.txtDialogAlarmPir = txtDialogAlarmPir;
        this.txtDialogAlarmTitle = txtDialogAlarmTitle;
        this.viewTxtDialogAlarmFaceLine = viewTxtDialogAlarmFaceLine;
        this.viewTxtDialogAlarmHuLine = viewTxtDialogAlarmHuLine;
        this.viewTxtDialogAlarmMoveLine = viewTxtDialogAlarmMoveLine;
        this.viewTxtDialogAlarmPirLine = viewTxtDialogAlarmPirLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlarmTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is inflated detached and without
        // container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlarmTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the parent only supplies LayoutParams,
        // and addView below attaches, which throws NullPointerException if attachToParent is true
        // while parent is null.
        View root = inflater.inflate(R.layout.dialog_alarm_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated tree is checked exactly as bind checks one supplied by a caller, so a
        // layout lacking any of the nine IDs fails here.
        return bind(root);
    }

    @NonNull
    public static DialogAlarmTypeBinding bind(@NonNull View rootView) {
        // Each lookup records its field name first, so a missing view can be reported by name.
        String name;
        // Labeled block whose breaks all skip to the throw: the first null stops the remaining
        // lookups. With txt_dialog_alarm_move and view_txt_dialog_alarm_pir_line both absent, only
        // txtDialogAlarmMove is reported, and the other surfaces only once the first is present.
        missingId: {
            name = "txtDialogAlarmFace";
            // findViewById searches rootView and all its descendants and yields null when no view
            // has the ID; a view of another class under the ID throws ClassCastException on
            // assignment.
            TextView txtDialogAlarmFace = rootView.findViewById(R.id.txt_dialog_alarm_face);
            if (txtDialogAlarmFace == null) {
                break missingId;
            }

            name = "txtDialogAlarmHu";
            TextView txtDialogAlarmHu = rootView.findViewById(R.id.txt_dialog_alarm_hu);
            if (txtDialogAlarmHu == null) {
                break missingId;
            }

            name = "txtDialogAlarmMove";
            TextView txtDialogAlarmMove = rootView.findViewById(R.id.txt_dialog_alarm_move);
            if (txtDialogAlarmMove == null) {
                break missingId;
            }

            name = "txtDialogAlarmPir";
            TextView txtDialogAlarmPir = rootView.findViewById(R.id.txt_dialog_alarm_pir);
            if (txtDialogAlarmPir == null) {
                break missingId;
            }

            name = "txtDialogAlarmTitle";
            TextView txtDialogAlarmTitle = rootView.findViewById(R.id.txt_dialog_alarm_title);
            if (txtDialogAlarmTitle == null) {
                break missingId;
            }

            name = "viewTxtDialogAlarmFaceLine";
            View viewTxtDialogAlarmFaceLine = rootView.findViewById(R.id.view_txt_dialog_alarm_face_line);
            if (viewTxtDialogAlarmFaceLine == null) {
                break missingId;
            }

            name = "viewTxtDialogAlarmHuLine";
            View viewTxtDialogAlarmHuLine = rootView.findViewById(R.id.view_txt_dialog_alarm_hu_line);
            if (viewTxtDialogAlarmHuLine == null) {
                break missingId;
            }

            name = "viewTxtDialogAlarmMoveLine";
            View viewTxtDialogAlarmMoveLine = rootView.findViewById(R.id.view_txt_dialog_alarm_move_line);
            if (viewTxtDialogAlarmMoveLine == null) {
                break missingId;
            }

            name = "viewTxtDialogAlarmPirLine";
            View viewTxtDialogAlarmPirLine = rootView.findViewById(R.id.view_txt_dialog_alarm_pir_line);
            if (viewTxtDialogAlarmPirLine == null) {
                break missingId;
            }

            // Reached only with nine non-null views; the cast throws ClassCastException if the
            // root view is not a ConstraintLayout.
            return new DialogAlarmTypeBinding((ConstraintLayout) rootView, txtDialogAlarmFace,
                    txtDialogAlarmHu, txtDialogAlarmMove, txtDialogAlarmPir, txtDialogAlarmTitle,
                    viewTxtDialogAlarmFaceLine, viewTxtDialogAlarmHuLine, viewTxtDialogAlarmMoveLine,
                    viewTxtDialogAlarmPirLine);
        }
        // The text names the field, such as viewTxtDialogAlarmHuLine, not the resource ID
        // view_txt_dialog_alarm_hu_line.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
