/*
 * Holds typed references to the six child views of R.layout.dialog_input_one_1: two buttons, an
 * EditText kept in txtDialogMessage, a title TextView and two plain Views. The inflate overloads
 * inflate the layout without attaching it and pass its root to bind. bind resolves every ID and
 * throws on the first one it cannot find, so a constructed binding has all fields set.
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

public final class DialogInputOne1Binding implements ViewBinding {
  /**
   * Private root, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogConfirm;

  /**
   * Declared as EditText, so the view under R.id.txt_dialog_message must be an EditText. The
   * generic findViewById result is cast to this type on assignment, and a mismatch raises
   * ClassCastException.
   */
  @NonNull
  public final EditText txtDialogMessage;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final View viewDialogBtnCenterLine;

  @NonNull
  public final View viewDialogMessageLine;

  private DialogInputOne1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDialogCancel, @NonNull Button btnDialogConfirm,
      @NonNull EditText txtDialogMessage, @NonNull TextView txtDialogTitle,
      @NonNull View viewDialogBtnCenterLine, @NonNull View viewDialogMessageLine) {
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
  public static DialogInputOne1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; delegates to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputOne1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root rather than parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.dialog_input_one_1, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputOne1Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run top to bottom, and the first miss jumps past the constructor to the throw. If
    // btnDialogConfirm and txtDialogTitle are both absent, only btnDialogConfirm is reported.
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

      id = R.id.txt_dialog_message;
      EditText txtDialogMessage = rootView.findViewById(id);
      if (txtDialogMessage == null) {
        missingId = "txtDialogMessage";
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

      // The root is cast to ConstraintLayout here, so bind accepts only a root of that type.
      return new DialogInputOne1Binding((ConstraintLayout) rootView, btnDialogCancel,
          btnDialogConfirm, txtDialogMessage, txtDialogTitle, viewDialogBtnCenterLine,
          viewDialogMessageLine);
    }
    // The message carries the field name, e.g. "Missing required view with ID: txtDialogMessage".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
