/*
 * Binds the dialog_unlock_pwd_input layout: a ConstraintLayout root with two Buttons, an EditText,
 * a TextView, two plain Views and one nested binding. inflate builds the tree and hands it to
 * bind; bind can also be called directly on an existing tree. Each child is looked up by ID in
 * declaration order. The view found under cl_lock_keyboard is passed to
 * ItemLockKeyboardBinding.bind, and that result, not the raw view, is what this class stores. An
 * instance exists only once every lookup has succeeded.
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

public final class DialogUnlockPwdInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogConfirm;

  /**
   * Holds a binding object built from the cl_lock_keyboard view rather than the view itself; its
   * root view is reached through that object.
   */
  @NonNull
  public final ItemLockKeyboardBinding clLockKeyboard;

  @NonNull
  public final EditText etUnlockPwd;

  @NonNull
  public final TextView txtLockPwdInputTitle;

  @NonNull
  public final View viewDialogBtnCenterLine;

  @NonNull
  public final View viewDialogMessageLine;

  /**
   * Private, so every instance comes from bind with all references already checked for null.
   */
  private DialogUnlockPwdInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDialogCancel, @NonNull Button btnDialogConfirm,
      @NonNull ItemLockKeyboardBinding clLockKeyboard, @NonNull EditText etUnlockPwd,
      @NonNull TextView txtLockPwdInputTitle, @NonNull View viewDialogBtnCenterLine,
      @NonNull View viewDialogMessageLine) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogConfirm = btnDialogConfirm;
    this.clLockKeyboard = clLockKeyboard;
    this.etUnlockPwd = etUnlockPwd;
    this.txtLockPwdInputTitle = txtLockPwdInputTitle;
    this.viewDialogBtnCenterLine = viewDialogBtnCenterLine;
    this.viewDialogMessageLine = viewDialogMessageLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockPwdInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockPwdInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching is done separately
    // below. attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_unlock_pwd_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockPwdInputBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingId;
    // A break jumps straight to the throw, so only the first missing view in this order is
    // reported. For example, with etUnlockPwd and txtLockPwdInputTitle both absent, the message
    // names etUnlockPwd.
    missingId: {
      missingId = "btnDialogCancel";
      Button btnDialogCancel = (Button) rootView.findViewById(R.id.btn_dialog_cancel);
      if (btnDialogCancel == null) {
        break missingId;
      }

      missingId = "btnDialogConfirm";
      Button btnDialogConfirm = (Button) rootView.findViewById(R.id.btn_dialog_confirm);
      if (btnDialogConfirm == null) {
        break missingId;
      }

      missingId = "clLockKeyboard";
      View clLockKeyboard = rootView.findViewById(R.id.cl_lock_keyboard);
      if (clLockKeyboard == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by this nested bind propagates
      // before etUnlockPwd and the later views are checked.
      ItemLockKeyboardBinding binding_clLockKeyboard = ItemLockKeyboardBinding.bind(clLockKeyboard);

      missingId = "etUnlockPwd";
      EditText etUnlockPwd = (EditText) rootView.findViewById(R.id.et_unlock_pwd);
      if (etUnlockPwd == null) {
        break missingId;
      }

      missingId = "txtLockPwdInputTitle";
      TextView txtLockPwdInputTitle =
          (TextView) rootView.findViewById(R.id.txt_lock_pwd_input_title);
      if (txtLockPwdInputTitle == null) {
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

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new DialogUnlockPwdInputBinding((ConstraintLayout) rootView, btnDialogCancel,
          btnDialogConfirm, binding_clLockKeyboard, etUnlockPwd, txtLockPwdInputTitle,
          viewDialogBtnCenterLine, viewDialogMessageLine);
    }
    // Reports the field name, e.g. "Missing required view with ID: viewDialogMessageLine".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
