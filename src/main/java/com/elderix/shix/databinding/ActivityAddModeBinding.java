/*
 * Binds the add-mode layout: a QR image, two linear layouts, a title bar and a text view under a
 * ConstraintLayout root. Both inflate overloads produce the tree and pass it to bind. bind
 * resolves each view by ID in order and either returns a complete instance or throws naming the
 * first absent field. The fields are final, so they always refer to the views found at bind time.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class ActivityAddModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final LinearLayout llAddModeAp;

  @NonNull
  public final LinearLayout llAddModeQr;

  @NonNull
  public final TitleBar tbAddDeviceMode;

  @NonNull
  public final TextView txtAddModeQr;

  private ActivityAddModeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgQrCode,
      @NonNull LinearLayout llAddModeAp, @NonNull LinearLayout llAddModeQr,
      @NonNull TitleBar tbAddDeviceMode, @NonNull TextView txtAddModeQr) {
    this.rootView = rootView;
    this.imgQrCode = imgQrCode;
    this.llAddModeAp = llAddModeAp;
    this.llAddModeQr = llAddModeQr;
    this.tbAddDeviceMode = tbAddDeviceMode;
    this.txtAddModeQr = txtAddModeQr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent to borrow layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to shape the root's layout params. When
    // attachToParent is true, the root is added afterwards with addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_add_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddModeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // Five lookups run in the order img_qr_code, ll_add_mode_ap, ll_add_mode_qr,
    // tb_add_device_mode, txt_add_mode_qr. The exception message carries the field name rather
    // than the resource name. A missing ll_add_mode_qr, for example, yields the suffix
    // llAddModeQr.
    missingId: {
      id = R.id.img_qr_code;
      ImageView imgQrCode = rootView.findViewById(id);
      if (imgQrCode == null) {
        missingName = "imgQrCode";
        break missingId;
      }

      id = R.id.ll_add_mode_ap;
      LinearLayout llAddModeAp = rootView.findViewById(id);
      if (llAddModeAp == null) {
        missingName = "llAddModeAp";
        break missingId;
      }

      id = R.id.ll_add_mode_qr;
      LinearLayout llAddModeQr = rootView.findViewById(id);
      if (llAddModeQr == null) {
        missingName = "llAddModeQr";
        break missingId;
      }

      id = R.id.tb_add_device_mode;
      TitleBar tbAddDeviceMode = rootView.findViewById(id);
      if (tbAddDeviceMode == null) {
        missingName = "tbAddDeviceMode";
        break missingId;
      }

      id = R.id.txt_add_mode_qr;
      TextView txtAddModeQr = rootView.findViewById(id);
      if (txtAddModeQr == null) {
        missingName = "txtAddModeQr";
        break missingId;
      }

      // Reached only after all five lookups succeed; the throw below runs only after a break.
      return new ActivityAddModeBinding((ConstraintLayout) rootView, imgQrCode, llAddModeAp,
          llAddModeQr, tbAddDeviceMode, txtAddModeQr);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
