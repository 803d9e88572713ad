/*
 * Binds the views of a dialog layout into one object with a final field per view: three EditText
 * fields, three ImageViews, four TextView titles, two Buttons and two plain Views. Callers can use
 * inflate, which inflates the layout and then calls bind, or they can call bind on a root that is
 * already inflated. bind resolves each view by ID and throws before construction if any view is
 * absent, so an instance can only exist with every field set.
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

/**
 * Every field is final and is set once in the private constructor, and only bind calls that
 * constructor.
 */
public final class DialogPwdChangeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, whose return type
   * narrows ViewBinding's View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogConfirm;

  @NonNull
  public final EditText etConfirmPwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final ImageView imgConfirmPwdSee;

  @NonNull
  public final ImageView imgNewPwdSee;

  @NonNull
  public final ImageView imgOldPwdSee;

  @NonNull
  public final TextView txtConfirmPwdTitle;

  @NonNull
  public final TextView txtDialogEmailTitle;

  @NonNull
  public final TextView txtNewPwdTitle;

  @NonNull
  public final TextView txtOldPwdTitle;

  @NonNull
  public final View viewDialogBtnCenterLine;

  @NonNull
  public final View viewDialogMessageLine;

  /**
   * Stores the arguments as given, without checks; the non-null contract rests on bind having
   * verified each view first.
   */
  private DialogPwdChangeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDialogCancel,
      @NonNull Button btnDialogConfirm, @NonNull EditText etConfirmPwd, @NonNull EditText etNewPwd,
      @NonNull EditText etOldPwd, @NonNull ImageView imgConfirmPwdSee,
      @NonNull ImageView imgNewPwdSee, @NonNull ImageView imgOldPwdSee,
      @NonNull TextView txtConfirmPwdTitle, @NonNull TextView txtDialogEmailTitle,
      @NonNull TextView txtNewPwdTitle, @NonNull TextView txtOldPwdTitle,
      @NonNull View viewDialogBtnCenterLine, @NonNull View viewDialogMessageLine) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogConfirm = btnDialogConfirm;
    this.etConfirmPwd = etConfirmPwd;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.imgConfirmPwdSee = imgConfirmPwdSee;
    this.imgNewPwdSee = imgNewPwdSee;
    this.imgOldPwdSee = imgOldPwdSee;
    this.txtConfirmPwdTitle = txtConfirmPwdTitle;
    this.txtDialogEmailTitle = txtDialogEmailTitle;
    this.txtNewPwdTitle = txtNewPwdTitle;
    this.txtOldPwdTitle = txtOldPwdTitle;
    this.viewDialogBtnCenterLine = viewDialogBtnCenterLine;
    this.viewDialogMessageLine = viewDialogMessageLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root is inflated on its own; with no parent,
   * the root element's layout_ attributes yield no LayoutParams until the caller adds the view to
   * a container.
   */
  @NonNull
  public static DialogPwdChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPwdChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root itself rather than the parent, which bind needs; a non-null parent still supplies the
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_pwd_change, parent, false);
    // Attaching needs a non-null parent: attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected IDs, since findViewById searches the root
   * and its descendants; the root itself must be a ConstraintLayout or the cast on return throws
   * ClassCastException.
   */
  @NonNull
  public static DialogPwdChangeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    String missingId;
    // The labelled block lets each null check break straight to the throw below it. missingId is
    // set just before each lookup, so a break always reports the view being looked up. For
    // example, if R.id.et_old_pwd is absent, the first four lookups succeed and the message ends
    // in etOldPwd. Only the first missing view is reported even when several are absent.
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

      missingId = "etConfirmPwd";
      EditText etConfirmPwd = rootView.findViewById(R.id.et_confirm_pwd);
      if (etConfirmPwd == null) {
        break missingId;
      }

      missingId = "etNewPwd";
      EditText etNewPwd = rootView.findViewById(R.id.et_new_pwd);
      if (etNewPwd == null) {
        break missingId;
      }

      missingId = "etOldPwd";
      EditText etOldPwd = rootView.findViewById(R.id.et_old_pwd);
      if (etOldPwd == null) {
        break missingId;
      }

      missingId = "imgConfirmPwdSee";
      ImageView imgConfirmPwdSee = rootView.findViewById(R.id.img_confirm_pwd_see);
      if (imgConfirmPwdSee == null) {
        break missingId;
      }

      missingId = "imgNewPwdSee";
      ImageView imgNewPwdSee = rootView.findViewById(R.id.img_new_pwd_see);
      if (imgNewPwdSee == null) {
        break missingId;
      }

      missingId = "imgOldPwdSee";
      ImageView imgOldPwdSee = rootView.findViewById(R.id.img_old_pwd_see);
      if (imgOldPwdSee == null) {
        break missingId;
      }

      missingId = "txtConfirmPwdTitle";
      TextView txtConfirmPwdTitle = rootView.findViewById(R.id.txt_confirm_pwd_title);
      if (txtConfirmPwdTitle == null) {
        break missingId;
      }

      missingId = "txtDialogEmailTitle";
      TextView txtDialogEmailTitle = rootView.findViewById(R.id.txt_dialog_email_title);
      if (txtDialogEmailTitle == null) {
        break missingId;
      }

      missingId = "txtNewPwdTitle";
      TextView txtNewPwdTitle = rootView.findViewById(R.id.txt_new_pwd_title);
      if (txtNewPwdTitle == null) {
        break missingId;
      }

      missingId = "txtOldPwdTitle";
      TextView txtOldPwdTitle = rootView.findViewById(R.id.txt_old_pwd_title);
      if (txtOldPwdTitle == null) {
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

      // Reached only when all fourteen lookups succeed; the return leaves the method and skips the
      // throw after the block.
      return new DialogPwdChangeBinding((ConstraintLayout) rootView, btnDialogCancel,
          btnDialogConfirm, etConfirmPwd, etNewPwd, etOldPwd, imgConfirmPwdSee, imgNewPwdSee,
          imgOldPwdSee, txtConfirmPwdTitle, txtDialogEmailTitle, txtNewPwdTitle, txtOldPwdTitle,
          viewDialogBtnCenterLine, viewDialogMessageLine);
    }
    // Reached only through a break, so missingId is always set here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
