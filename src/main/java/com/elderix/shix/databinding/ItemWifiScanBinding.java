/*
 * Binds the item_wifi_scan layout, a ConstraintLayout root with an arrow image and three
 * TextViews, to public fields. inflate creates the tree from the resource and passes its root to
 * bind. bind resolves each child by ID, returning a binding when all four exist and otherwise
 * throwing a NullPointerException that names the first missing field. It adds txt_wifi_type to the
 * views ItemWifiScanBell2Binding requires.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class ItemWifiScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgWifiArrow;

  @NonNull
  public final TextView txtWifiName;

  @NonNull
  public final TextView txtWifiSignal;

  @NonNull
  public final TextView txtWifiType;

  /**
   * The constructor is private: bind is the only caller and passes views it has already checked.
   */
  private ItemWifiScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgWifiArrow,
      @NonNull TextView txtWifiName, @NonNull TextView txtWifiSignal,
      @NonNull TextView txtWifiType) {
    this.rootView = rootView;
    this.imgWifiArrow = imgWifiArrow;
    this.txtWifiName = txtWifiName;
    this.txtWifiSignal = txtWifiSignal;
    this.txtWifiType = txtWifiType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiScanBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attaching, so the root is left detached and its layout attributes
    // have no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wifi_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the item root, never the parent, because the inflater was told not to attach.
    return bind(root);
  }

  @NonNull
  public static ItemWifiScanBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.img_wifi_arrow;
      ImageView imgWifiArrow = rootView.findViewById(id);
      if (imgWifiArrow == null) {
        missingName = "imgWifiArrow";
        break missingId;
      }

      id = R.id.txt_wifi_name;
      TextView txtWifiName = rootView.findViewById(id);
      if (txtWifiName == null) {
        missingName = "txtWifiName";
        break missingId;
      }

      id = R.id.txt_wifi_signal;
      TextView txtWifiSignal = rootView.findViewById(id);
      if (txtWifiSignal == null) {
        missingName = "txtWifiSignal";
        break missingId;
      }

      // This is the last lookup; with only txt_wifi_type absent, the message ends in txtWifiType.
      id = R.id.txt_wifi_type;
      TextView txtWifiType = rootView.findViewById(id);
      if (txtWifiType == null) {
        missingName = "txtWifiType";
        break missingId;
      }

      return new ItemWifiScanBinding((ConstraintLayout) rootView, imgWifiArrow, txtWifiName,
          txtWifiSignal, txtWifiType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
