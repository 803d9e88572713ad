/*
 * Binds R.layout.dialog_lock_pwd_setting: two buttons, three EditTexts, two TextViews and two
 * plain Views. It also binds one child that is wrapped in its own ItemLockKeyboardBinding, which
 * gives typed access to that sub-layout. Callers inflate through either inflate overload, or call
 * bind on a root they already have. bind resolves each ID in turn, creates the nested binding as
 * soon as its container is found, and constructs the holder only when every lookup succeeded.
 * Otherwise it throws.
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

public final class DialogLockPwdSettingBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogConfirm;

  /**
   * Holds a nested binding, not a raw view. The child found under R.id.cl_lock_keyboard is passed
   * to ItemLockKeyboardBinding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final ItemLockKeyboardBinding clLockKeyboard;

  /**
   * The three password EditTexts etPwdNew, etPwdNewConfirm and etPwdOriginal are looked up in that
   * order.
   */
  @NonNull
  public final EditText etPwdNew;

  @NonNull
  public final EditText etPwdNewConfirm;

  @NonNull
  public final EditText etPwdOriginal;

  @NonNull
  public final TextView txtLockPwdSettingHint;

  @NonNull
  public final TextView txtLockPwdSettingTitle;

  @NonNull
  public final View viewDialogBtnCenterLine;

  @NonNull
  public final View viewDialogMessageLine;

  /**
   * Private, so instances come only from bind after every view and the nested binding exist.
   */
  private DialogLockPwdSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDialogCancel, @NonNull Button btnDialogConfirm,
      @NonNull ItemLockKeyboardBinding clLockKeyboard, @NonNull EditText etPwdNew,
      @NonNull EditText etPwdNewConfirm, @NonNull EditText etPwdOriginal,
      @NonNull TextView txtLockPwdSettingHint, @NonNull TextView txtLockPwdSettingTitle,
      @NonNull View viewDialogBtnCenterLine, @NonNull View viewDialogMessageLine) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogConfirm = btnDialogConfirm;
    this.clLockKeyboard = clLockKeyboard;
    this.etPwdNew = etPwdNew;
    this.etPwdNewConfirm = etPwdNewConfirm;
    this.etPwdOriginal = etPwdOriginal;
    this.txtLockPwdSettingHint = txtLockPwdSettingHint;
    this.txtLockPwdSettingTitle = txtLockPwdSettingTitle;
    this.viewDialogBtnCenterLine = viewDialogBtnCenterLine;
    this.viewDialogMessageLine = viewDialogMessageLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockPwdSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockPwdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which bind needs. Passing parent
    // still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.dialog_lock_pwd_setting, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockPwdSettingBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The first lookup that returns null stores its field name and breaks to the throw. For
    // example, with btnDialogConfirm and etPwdOriginal both absent, only btnDialogConfirm is
    // named.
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

      id = R.id.cl_lock_keyboard;
      // Looked up as a plain View, since it is only handed to ItemLockKeyboardBinding.bind below.
      View clLockKeyboard = rootView.findViewById(id);
      if (clLockKeyboard == null) {
        missingId = "clLockKeyboard";
        break missingId;
      }
      // The nested bind runs immediately, before the password fields are looked up. Whatever it
      // does with an incomplete sub-layout therefore happens before etPwdNew is checked.
      ItemLockKeyboardBinding binding_clLockKeyboard = ItemLockKeyboardBinding.bind(clLockKeyboard);

      id = R.id.et_pwd_new;
      EditText etPwdNew = rootView.findViewById(id);
      if (etPwdNew == null) {
        missingId = "etPwdNew";
        break missingId;
      }

      id = R.id.et_pwd_new_confirm;
      EditText etPwdNewConfirm = rootView.findViewById(id);
      if (etPwdNewConfirm == null) {
        missingId = "etPwdNewConfirm";
        break missingId;
      }

      id = R.id.et_pwd_original;
      EditText etPwdOriginal = rootView.findViewById(id);
      if (etPwdOriginal == null) {
        missingId = "etPwdOriginal";
        break missingId;
      }

      id = R.id.txt_lock_pwd_setting_hint;
      TextView txtLockPwdSettingHint = rootView.findViewById(id);
      if (txtLockPwdSettingHint == null) {
        missingId = "txtLockPwdSettingHint";
        break missingId;
      }

      id = R.id.txt_lock_pwd_setting_title;
      TextView txtLockPwdSettingTitle = rootView.findViewById(id);
      if (txtLockPwdSettingTitle == null) {
        missingId = "txtLockPwdSettingTitle";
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

      // Reached only when every lookup succeeded. The root must be a ConstraintLayout for the cast
      // to pass.
      return new DialogLockPwdSettingBinding((ConstraintLayout) rootView, btnDialogCancel,
          btnDialogConfirm, binding_clLockKeyboard, etPwdNew, etPwdNewConfirm, etPwdOriginal,
          txtLockPwdSettingHint, txtLockPwdSettingTitle, viewDialogBtnCenterLine,
          viewDialogMessageLine);
    }
    // Reports the field name rather than the resource name, e.g. "Missing required view with ID:
    // clLockKeyboard".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
