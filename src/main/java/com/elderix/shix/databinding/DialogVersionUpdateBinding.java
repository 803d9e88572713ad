/*
 * Binds the dialog_version_update layout, holding its ConstraintLayout root, two Buttons and four
 * TextViews in final, non-null fields. inflate creates the view tree and passes it to bind; bind
 * also accepts a tree built elsewhere. bind resolves each child by ID in a fixed order, and an
 * object is constructed only once all six are found. The fields hold references to the views in
 * the tree.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class DialogVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogConfirm;

  @NonNull
  public final TextView txtDialogContentInfo;

  @NonNull
  public final TextView txtDialogContentTitle;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtDialogVersion;

  /**
   * Private, so instances come only from bind after every view has been checked for null.
   */
  private DialogVersionUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDialogCancel, @NonNull Button btnDialogConfirm,
      @NonNull TextView txtDialogContentInfo, @NonNull TextView txtDialogContentTitle,
      @NonNull TextView txtDialogTitle, @NonNull TextView txtDialogVersion) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogConfirm = btnDialogConfirm;
    this.txtDialogContentInfo = txtDialogContentInfo;
    this.txtDialogContentTitle = txtDialogContentTitle;
    this.txtDialogTitle = txtDialogTitle;
    this.txtDialogVersion = txtDialogVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so the root gets layout params suited to that parent
    // while staying detached. If attachToParent is true, parent must be non-null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingId;
    // The first null lookup breaks to the throw and the later ones are skipped. With
    // txtDialogTitle and txtDialogVersion both missing, only txtDialogTitle is reported.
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

      missingId = "txtDialogContentInfo";
      TextView txtDialogContentInfo =
          (TextView) rootView.findViewById(R.id.txt_dialog_content_info);
      if (txtDialogContentInfo == null) {
        break missingId;
      }

      missingId = "txtDialogContentTitle";
      TextView txtDialogContentTitle =
          (TextView) rootView.findViewById(R.id.txt_dialog_content_title);
      if (txtDialogContentTitle == null) {
        break missingId;
      }

      missingId = "txtDialogTitle";
      TextView txtDialogTitle = (TextView) rootView.findViewById(R.id.txt_dialog_title);
      if (txtDialogTitle == null) {
        break missingId;
      }

      missingId = "txtDialogVersion";
      TextView txtDialogVersion = (TextView) rootView.findViewById(R.id.txt_dialog_version);
      if (txtDialogVersion == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new DialogVersionUpdateBinding((ConstraintLayout) rootView, btnDialogCancel,
          btnDialogConfirm, txtDialogContentInfo, txtDialogContentTitle, txtDialogTitle,
          txtDialogVersion);
    }
    // The reported text is the field name, so a missing txt_dialog_version gives "Missing required
    // view with ID: txtDialogVersion".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
