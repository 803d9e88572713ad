/*
 * Typed handle on the dialog_one layout: a ConstraintLayout root with a title, a message, a
 * message line view and one confirm button. inflate() builds the view tree, and bind() resolves
 * all four children by ID, failing with the name of the first child not found.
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

public final class DialogOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDialogConfirm;

  @NonNull
  public final TextView txtDialogMessage;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final View viewDialogMessageLine;

  private DialogOneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDialogConfirm,
      @NonNull TextView txtDialogMessage, @NonNull TextView txtDialogTitle,
      @NonNull View viewDialogMessageLine) {
    this.rootView = rootView;
    this.btnDialogConfirm = btnDialogConfirm;
    this.txtDialogMessage = txtDialogMessage;
    this.txtDialogTitle = txtDialogTitle;
    this.viewDialogMessageLine = viewDialogMessageLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself, so the dialog's own root comes back.
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // The four lookups run in field order, and each hit moves missingId on to the next name; the
    // first null breaks to the throw. If the button and message are found but
    // R.id.txt_dialog_title is not, the message reads "Missing required view with ID:
    // txtDialogTitle".
    missingId: {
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

      missingId = "viewDialogMessageLine";
      View viewDialogMessageLine = rootView.findViewById(R.id.view_dialog_message_line);
      if (viewDialogMessageLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogOneBinding((ConstraintLayout) rootView, btnDialogConfirm, txtDialogMessage,
          txtDialogTitle, viewDialogMessageLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
