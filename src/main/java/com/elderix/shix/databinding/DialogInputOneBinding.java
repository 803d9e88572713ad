/*
 * Gives typed access to the six children of R.layout.dialog_input_one: cancel and confirm buttons,
 * an EditText etDialogMessage, a title TextView and two plain Views. inflate inflates the layout
 * detached, optionally adds it to a parent, and then calls bind on the root. bind checks each ID
 * in turn and constructs the holder only after every view has been found, throwing otherwise.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class DialogInputOneBinding implements ViewBinding {
  /**
   * Layout root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogConfirm;

  /**
   * Must be an EditText in the layout, because the findViewById result is cast to this type when
   * it is assigned.
   */
  @NonNull
  public final EditText etDialogMessage;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final View viewDialogBtnCenterLine;

  @NonNull
  public final View viewDialogMessageLine;

  private DialogInputOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDialogCancel, @NonNull Button btnDialogConfirm,
      @NonNull EditText etDialogMessage, @NonNull TextView txtDialogTitle,
      @NonNull View viewDialogBtnCenterLine, @NonNull View viewDialogMessageLine) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogConfirm = btnDialogConfirm;
    this.etDialogMessage = etDialogMessage;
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
  public static DialogInputOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so it returns the layout root, not parent. A true
    // flag here would hand the parent to bind instead.
    View root = inflater.inflate(R.layout.dialog_input_one, parent, false);
    // A true attachToParent requires a non-null parent, because parent.addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputOneBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each null lookup stores the field name and breaks to the throw below. Later lookups are then
    // skipped, so with etDialogMessage and viewDialogMessageLine both absent, only etDialogMessage
    // is named.
    missingId: {
      id = R.id.btn_dialog_cancel;
      Button btnDialogCancel = rootView.findViewById(id);
      if (btnDialogCancel == null) {
        missingId = "btnDialogCancel";
        break missingId;
      }

      id = R.id.btn_dialog_confirm;
      Button btnDialogConfirm = rootView.findViewById(id);
      if (btnDialogConfirm == null) {
        missingId = "btnDialogConfirm";
        break missingId;
      }

      id = R.id.et_dialog_message;
      EditText etDialogMessage = rootView.findViewById(id);
      if (etDialogMessage == null) {
        missingId = "etDialogMessage";
        break missingId;
      }

      id = R.id.txt_dialog_title;
      TextView txtDialogTitle = rootView.findViewById(id);
      if (txtDialogTitle == null) {
        missingId = "txtDialogTitle";
        break missingId;
      }

      id = R.id.view_dialog_btn_center_line;
      View viewDialogBtnCenterLine = rootView.findViewById(id);
      if (viewDialogBtnCenterLine == null) {
        missingId = "viewDialogBtnCenterLine";
        break missingId;
      }

      id = R.id.view_dialog_message_line;
      View viewDialogMessageLine = rootView.findViewById(id);
      if (viewDialogMessageLine == null) {
        missingId = "viewDialogMessageLine";
        break missingId;
      }

      // Runs only if all six lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new DialogInputOneBinding((ConstraintLayout) rootView, btnDialogCancel,
          btnDialogConfirm, etDialogMessage, txtDialogTitle, viewDialogBtnCenterLine,
          viewDialogMessageLine);
    }
    // The message uses the field name, e.g. "Missing required view with ID: etDialogMessage",
    // rather than the resource name et_dialog_message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
