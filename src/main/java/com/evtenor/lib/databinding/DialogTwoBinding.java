/*
 * Typed handle on the dialog_two layout: a ConstraintLayout root with a title, a message, cancel
 * and confirm buttons and two line views. It reuses the IDs btn_dialog_confirm,
 * txt_dialog_message, txt_dialog_title and view_dialog_message_line that dialog_one binds, and
 * adds btn_dialog_cancel and view_dialog_btn_center_line. inflate() builds the view tree, and
 * bind() resolves all six children by ID, stopping at the first one missing.
 */
package com.evtenor.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtenor.lib.R;

public final class DialogTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogConfirm;

  @NonNull
  public final TextView txtDialogMessage;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final View viewDialogBtnCenterLine;

  @NonNull
  public final View viewDialogMessageLine;

  private DialogTwoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDialogCancel,
      @NonNull Button btnDialogConfirm, @NonNull TextView txtDialogMessage,
      @NonNull TextView txtDialogTitle, @NonNull View viewDialogBtnCenterLine,
      @NonNull View viewDialogMessageLine) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogConfirm = btnDialogConfirm;
    this.txtDialogMessage = txtDialogMessage;
    this.txtDialogTitle = txtDialogTitle;
    this.viewDialogBtnCenterLine = viewDialogBtnCenterLine;
    this.viewDialogMessageLine = viewDialogMessageLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself, so the dialog's own root comes back.
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // The six lookups run in field order, starting with btnDialogCancel, and the first null breaks
    // out with missingId still naming that view. For example, a layout without
    // R.id.btn_dialog_cancel fails at once with "Missing required view with ID: btnDialogCancel",
    // before any other lookup runs.
    missingId: {
      missingId = "btnDialogCancel";
      Button btnDialogCancel = rootView.findViewById(R.id.btn_dialog_cancel);
      if (btnDialogCancel == null) {
        break missingId;
      }

      missingId = "btnDialogConfirm";
      Button btnDialogConfirm = rootView.findViewById(R.id.btn_dialog_confirm);
      if (btnDialogConfirm == null) {
        break missingId;
      }

      missingId = "txtDialogMessage";
      TextView txtDialogMessage = rootView.findViewById(R.id.txt_dialog_message);
      if (txtDialogMessage == null) {
        break missingId;
      }

      missingId = "txtDialogTitle";
      TextView txtDialogTitle = rootView.findViewById(R.id.txt_dialog_title);
      if (txtDialogTitle == null) {
        break missingId;
      }

      missingId = "viewDialogBtnCenterLine";
      View viewDialogBtnCenterLine = rootView.findViewById(R.id.view_dialog_btn_center_line);
      if (viewDialogBtnCenterLine == null) {
        break missingId;
      }

      missingId = "viewDialogMessageLine";
      View viewDialogMessageLine = rootView.findViewById(R.id.view_dialog_message_line);
      if (viewDialogMessageLine == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogTwoBinding((ConstraintLayout) rootView, btnDialogCancel, btnDialogConfirm,
          txtDialogMessage, txtDialogTitle, viewDialogBtnCenterLine, viewDialogMessageLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
