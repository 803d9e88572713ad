/*
 * Binds the dialog_wifi_connect layout: a ConstraintLayout root with two Buttons, an EditText, an
 * ImageView, four TextViews and two plain Views, each kept in a final, non-null field. inflate
 * builds the tree and passes it to bind; bind also works on a tree obtained in another way. bind
 * looks up the ten children by ID in a fixed order and only builds the object once all of them are
 * found. On the first miss it throws instead of returning a partly filled binding.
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
 * Fields point at views inside the tree, so changes made through them show up in the displayed
 * layout.
 */
public final class DialogWifiConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogConfirm;

  @NonNull
  public final EditText etWifiPwd;

  @NonNull
  public final ImageView imgPasswordEdit;

  @NonNull
  public final TextView txtWifiConnectHint1;

  @NonNull
  public final TextView txtWifiConnectHint2;

  @NonNull
  public final TextView txtWifiConnectTitle;

  @NonNull
  public final TextView txtWifiName;

  /**
   * Declared as View, so no cast is applied and any view type under this ID is accepted.
   */
  @NonNull
  public final View viewDialogBtnCenterLine;

  @NonNull
  public final View viewDialogMessageLine;

  /**
   * Private, so every instance goes through bind and its null checks.
   */
  private DialogWifiConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDialogCancel, @NonNull Button btnDialogConfirm,
      @NonNull EditText etWifiPwd, @NonNull ImageView imgPasswordEdit,
      @NonNull TextView txtWifiConnectHint1, @NonNull TextView txtWifiConnectHint2,
      @NonNull TextView txtWifiConnectTitle, @NonNull TextView txtWifiName,
      @NonNull View viewDialogBtnCenterLine, @NonNull View viewDialogMessageLine) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogConfirm = btnDialogConfirm;
    this.etWifiPwd = etWifiPwd;
    this.imgPasswordEdit = imgPasswordEdit;
    this.txtWifiConnectHint1 = txtWifiConnectHint1;
    this.txtWifiConnectHint2 = txtWifiConnectHint2;
    this.txtWifiConnectTitle = txtWifiConnectTitle;
    this.txtWifiName = txtWifiName;
    this.viewDialogBtnCenterLine = viewDialogBtnCenterLine;
    this.viewDialogMessageLine = viewDialogMessageLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater pick matching layout params for the root without adding it; the
    // optional attach follows. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_wifi_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiConnectBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingId;
    // Lookups run in field order and stop at the first null. For example, with imgPasswordEdit,
    // txtWifiName and viewDialogMessageLine all missing, the exception names imgPasswordEdit and
    // the other two are never checked.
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

      missingId = "etWifiPwd";
      EditText etWifiPwd = (EditText) rootView.findViewById(R.id.et_wifi_pwd);
      if (etWifiPwd == null) {
        break missingId;
      }

      missingId = "imgPasswordEdit";
      // Throws ClassCastException rather than a null failure if the view under this ID exists but
      // is not an ImageView; the same holds for the other typed casts.
      ImageView imgPasswordEdit = (ImageView) rootView.findViewById(R.id.img_password_edit);
      if (imgPasswordEdit == null) {
        break missingId;
      }

      missingId = "txtWifiConnectHint1";
      TextView txtWifiConnectHint1 = (TextView) rootView.findViewById(R.id.txt_wifi_connect_hint1);
      if (txtWifiConnectHint1 == null) {
        break missingId;
      }

      missingId = "txtWifiConnectHint2";
      TextView txtWifiConnectHint2 = (TextView) rootView.findViewById(R.id.txt_wifi_connect_hint2);
      if (txtWifiConnectHint2 == null) {
        break missingId;
      }

      missingId = "txtWifiConnectTitle";
      TextView txtWifiConnectTitle = (TextView) rootView.findViewById(R.id.txt_wifi_connect_title);
      if (txtWifiConnectTitle == null) {
        break missingId;
      }

      missingId = "txtWifiName";
      TextView txtWifiName = (TextView) rootView.findViewById(R.id.txt_wifi_name);
      if (txtWifiName == null) {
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
      return new DialogWifiConnectBinding((ConstraintLayout) rootView, btnDialogCancel,
          btnDialogConfirm, etWifiPwd, imgPasswordEdit, txtWifiConnectHint1, txtWifiConnectHint2,
          txtWifiConnectTitle, txtWifiName, viewDialogBtnCenterLine, viewDialogMessageLine);
    }
    // Gives the field name, e.g. "Missing required view with ID: etWifiPwd".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
