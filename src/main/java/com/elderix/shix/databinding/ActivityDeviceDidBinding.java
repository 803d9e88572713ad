/*
 * Gives typed access to nine views of the activity_device_did layout under a ConstraintLayout
 * root: one button, one image, three LinearLayouts, a TitleBar and three text views. Either
 * inflate overload builds the tree and forwards it to bind. bind resolves each child by id in a
 * fixed order and constructs the binding only once all of them are found. The fields are final and
 * set once by the private constructor, so a binding keeps referring to the views of the tree it
 * was bound from.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class ActivityDeviceDidBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeviceDidHelp;

  @NonNull
  public final ImageView imgDeviceDid;

  @NonNull
  public final LinearLayout llDeviceDidManual;

  @NonNull
  public final LinearLayout llDeviceDidScan;

  @NonNull
  public final LinearLayout llDeviceDidSkip;

  @NonNull
  public final TitleBar tbDeviceDid;

  @NonNull
  public final TextView txtDeviceDidManual;

  @NonNull
  public final TextView txtDeviceDidScan;

  @NonNull
  public final TextView txtDeviceDidSkip;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ActivityDeviceDidBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDeviceDidHelp, @NonNull ImageView imgDeviceDid,
      @NonNull LinearLayout llDeviceDidManual, @NonNull LinearLayout llDeviceDidScan,
      @NonNull LinearLayout llDeviceDidSkip, @NonNull TitleBar tbDeviceDid,
      @NonNull TextView txtDeviceDidManual, @NonNull TextView txtDeviceDidScan,
      @NonNull TextView txtDeviceDidSkip) {
    this.rootView = rootView;
    this.btnDeviceDidHelp = btnDeviceDidHelp;
    this.imgDeviceDid = imgDeviceDid;
    this.llDeviceDidManual = llDeviceDidManual;
    this.llDeviceDidScan = llDeviceDidScan;
    this.llDeviceDidSkip = llDeviceDidSkip;
    this.tbDeviceDid = tbDeviceDid;
    this.txtDeviceDidManual = txtDeviceDidManual;
    this.txtDeviceDidScan = txtDeviceDidScan;
    this.txtDeviceDidSkip = txtDeviceDidSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDidBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: nothing is added to a parent, and the root's own layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // left to the explicit addView below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_device_did, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDidBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when that view is missing.
    int id;
    String missingName;
    // This labeled block lets any missing view break out to the throw below, which skips the
    // remaining lookups. Success returns from inside the block.
    missingId: {
      id = R.id.btn_device_did_help;
      missingName = "btnDeviceDidHelp";
      Button btnDeviceDidHelp = rootView.findViewById(id);
      if (btnDeviceDidHelp == null) {
        break missingId;
      }

      id = R.id.img_device_did;
      missingName = "imgDeviceDid";
      ImageView imgDeviceDid = rootView.findViewById(id);
      if (imgDeviceDid == null) {
        break missingId;
      }

      id = R.id.ll_device_did_manual;
      missingName = "llDeviceDidManual";
      LinearLayout llDeviceDidManual = rootView.findViewById(id);
      if (llDeviceDidManual == null) {
        break missingId;
      }

      id = R.id.ll_device_did_scan;
      missingName = "llDeviceDidScan";
      LinearLayout llDeviceDidScan = rootView.findViewById(id);
      if (llDeviceDidScan == null) {
        break missingId;
      }

      id = R.id.ll_device_did_skip;
      missingName = "llDeviceDidSkip";
      LinearLayout llDeviceDidSkip = rootView.findViewById(id);
      if (llDeviceDidSkip == null) {
        break missingId;
      }

      id = R.id.tb_device_did;
      missingName = "tbDeviceDid";
      // findViewById searches the whole subtree, so this view may sit at any depth. A view with
      // this id but of another class fails the typed assignment with ClassCastException, not the
      // NullPointerException below.
      TitleBar tbDeviceDid = rootView.findViewById(id);
      if (tbDeviceDid == null) {
        break missingId;
      }

      id = R.id.txt_device_did_manual;
      missingName = "txtDeviceDidManual";
      TextView txtDeviceDidManual = rootView.findViewById(id);
      if (txtDeviceDidManual == null) {
        break missingId;
      }

      id = R.id.txt_device_did_scan;
      missingName = "txtDeviceDidScan";
      TextView txtDeviceDidScan = rootView.findViewById(id);
      if (txtDeviceDidScan == null) {
        break missingId;
      }

      id = R.id.txt_device_did_skip;
      missingName = "txtDeviceDidSkip";
      TextView txtDeviceDidSkip = rootView.findViewById(id);
      if (txtDeviceDidSkip == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException, and it does so
      // only after all nine lookups have succeeded.
      return new ActivityDeviceDidBinding((ConstraintLayout) rootView, btnDeviceDidHelp,
          imgDeviceDid, llDeviceDidManual, llDeviceDidScan, llDeviceDidSkip, tbDeviceDid,
          txtDeviceDidManual, txtDeviceDidScan, txtDeviceDidSkip);
    }
    // Example: if ll_device_did_scan is absent, the lookups stop there and the message names
    // llDeviceDidScan, not the numeric id. The later skip and text lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
