/*
 * Exposes five views of the activity_device_scan layout, under a ConstraintLayout root, as final
 * fields. The inflate overloads build the tree and pass it to bind. bind resolves the ids in order
 * and throws at the first one not found, so a binding it returns has every field set.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class ActivityDeviceScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeviceScanHelp;

  @NonNull
  public final ImageView imgDeviceScan;

  @NonNull
  public final TitleBar tbDeviceScan;

  @NonNull
  public final TextView txtDeviceScanHint;

  /**
   * Declared as a plain View, so whatever widget class carries view_center_line is accepted.
   */
  @NonNull
  public final View viewCenterLine;

  /**
   * Private: only bind constructs it, after checking all five views for null.
   */
  private ActivityDeviceScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDeviceScanHelp, @NonNull ImageView imgDeviceScan,
      @NonNull TitleBar tbDeviceScan, @NonNull TextView txtDeviceScanHint,
      @NonNull View viewCenterLine) {
    this.rootView = rootView;
    this.btnDeviceScanHelp = btnDeviceScanHelp;
    this.imgDeviceScan = imgDeviceScan;
    this.tbDeviceScan = tbDeviceScan;
    this.txtDeviceScanHint = txtDeviceScanHint;
    this.viewCenterLine = viewCenterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater and addView is called separately. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceScanBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when that view is missing.
    int id;
    String missingName;
    // Any failed lookup breaks out of this block to the throw. Only a full set of five reaches the
    // return.
    missingId: {
      id = R.id.btn_device_scan_help;
      missingName = "btnDeviceScanHelp";
      Button btnDeviceScanHelp = rootView.findViewById(id);
      if (btnDeviceScanHelp == null) {
        break missingId;
      }

      id = R.id.img_device_scan;
      missingName = "imgDeviceScan";
      ImageView imgDeviceScan = rootView.findViewById(id);
      if (imgDeviceScan == null) {
        break missingId;
      }

      id = R.id.tb_device_scan;
      missingName = "tbDeviceScan";
      TitleBar tbDeviceScan = rootView.findViewById(id);
      if (tbDeviceScan == null) {
        break missingId;
      }

      id = R.id.txt_device_scan_hint;
      missingName = "txtDeviceScanHint";
      TextView txtDeviceScanHint = rootView.findViewById(id);
      if (txtDeviceScanHint == null) {
        break missingId;
      }

      id = R.id.view_center_line;
      missingName = "viewCenterLine";
      View viewCenterLine = rootView.findViewById(id);
      if (viewCenterLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root given to bind has
      // another type.
      return new ActivityDeviceScanBinding((ConstraintLayout) rootView, btnDeviceScanHelp,
          imgDeviceScan, tbDeviceScan, txtDeviceScanHint, viewCenterLine);
    }
    // Example: with tb_device_scan absent, the button and image lookups pass, the title bar lookup
    // breaks, and the message names tbDeviceScan.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
