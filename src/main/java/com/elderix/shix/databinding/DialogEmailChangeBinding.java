/*
 * Binds the views of R.layout.dialog_email_change to typed fields: two buttons, two EditTexts, an
 * ImageView, three TextViews and two plain Views. Either inflate overload inflates the layout
 * detached and hands its root to bind; callers with a root they already inflated call bind
 * directly. bind finds every child by ID under the root and builds the immutable holder only when
 * all ten are found. Otherwise it throws, so no instance ever holds a null field.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class DialogEmailChangeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reachable only through getRoot, which returns
   * this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogConfirm;

  @NonNull
  public final EditText etDialogEmail;

  @NonNull
  public final EditText etDialogEmailPwd;

  @NonNull
  public final ImageView imgPasswordSee;

  @NonNull
  public final TextView txtDialogEmailInputTitle;

  @NonNull
  public final TextView txtDialogEmailTitle;

  @NonNull
  public final TextView txtDialogPwdInputTitle;

  @NonNull
  public final View viewDialogBtnCenterLine;

  @NonNull
  public final View viewDialogMessageLine;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private DialogEmailChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDialogCancel, @NonNull Button btnDialogConfirm,
      @NonNull EditText etDialogEmail, @NonNull EditText etDialogEmailPwd,
      @NonNull ImageView imgPasswordSee, @NonNull TextView txtDialogEmailInputTitle,
      @NonNull TextView txtDialogEmailTitle, @NonNull TextView txtDialogPwdInputTitle,
      @NonNull View viewDialogBtnCenterLine, @NonNull View viewDialogMessageLine) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogConfirm = btnDialogConfirm;
    this.etDialogEmail = etDialogEmail;
    this.etDialogEmailPwd = etDialogEmailPwd;
    this.imgPasswordSee = imgPasswordSee;
    this.txtDialogEmailInputTitle = txtDialogEmailInputTitle;
    this.txtDialogEmailTitle = txtDialogEmailTitle;
    this.txtDialogPwdInputTitle = txtDialogPwdInputTitle;
    this.viewDialogBtnCenterLine = viewDialogBtnCenterLine;
    this.viewDialogMessageLine = viewDialogMessageLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With no parent, the inflater has nothing to
   * build layout params for the root, and the caller adds getRoot() to a container if needed.
   */
  @NonNull
  public static DialogEmailChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so inflate returns the layout root and not the parent. bind
    // must receive the layout root. The parent is passed only so the inflater can create layout
    // params for the root.
    View root = inflater.inflate(R.layout.dialog_email_change, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order under rootView. rootView must itself be a
   * ConstraintLayout because it is cast before being stored.
   */
  @NonNull
  public static DialogEmailChangeBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A failed lookup records the field name and breaks out of this labelled block, which skips
    // the constructor and reaches the throw. Only the first missing view in lookup order is
    // reported. For example, with both etDialogEmail and txtDialogEmailTitle absent, the message
    // names etDialogEmail.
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

      id = R.id.et_dialog_email;
      EditText etDialogEmail = rootView.findViewById(id);
      if (etDialogEmail == null) {
        missingId = "etDialogEmail";
        break missingId;
      }

      id = R.id.et_dialog_email_pwd;
      EditText etDialogEmailPwd = rootView.findViewById(id);
      if (etDialogEmailPwd == null) {
        missingId = "etDialogEmailPwd";
        break missingId;
      }

      id = R.id.img_password_see;
      ImageView imgPasswordSee = rootView.findViewById(id);
      if (imgPasswordSee == null) {
        missingId = "imgPasswordSee";
        break missingId;
      }

      id = R.id.txt_dialog_email_input_title;
      TextView txtDialogEmailInputTitle = rootView.findViewById(id);
      if (txtDialogEmailInputTitle == null) {
        missingId = "txtDialogEmailInputTitle";
        break missingId;
      }

      id = R.id.txt_dialog_email_title;
      TextView txtDialogEmailTitle = rootView.findViewById(id);
      if (txtDialogEmailTitle == null) {
        missingId = "txtDialogEmailTitle";
        break missingId;
      }

      id = R.id.txt_dialog_pwd_input_title;
      TextView txtDialogPwdInputTitle = rootView.findViewById(id);
      if (txtDialogPwdInputTitle == null) {
        missingId = "txtDialogPwdInputTitle";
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

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is any other view type.
      return new DialogEmailChangeBinding((ConstraintLayout) rootView, btnDialogCancel,
          btnDialogConfirm, etDialogEmail, etDialogEmailPwd, imgPasswordSee,
          txtDialogEmailInputTitle, txtDialogEmailTitle, txtDialogPwdInputTitle,
          viewDialogBtnCenterLine, viewDialogMessageLine);
    }
    // missingId holds the field name, not the resource name. A missing R.id.btn_dialog_cancel
    // therefore yields "Missing required view with ID: btnDialogCancel".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
