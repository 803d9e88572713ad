/*
 * Binds the item_wifi_scan_bell2 layout, a ConstraintLayout root with an arrow image and two
 * TextViews, to public fields. inflate builds the tree and hands the root to bind. bind resolves
 * each child by ID in order and throws naming the first missing one, or returns the binding.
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

public final class ItemWifiScanBell2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgWifiArrow;

  @NonNull
  public final TextView txtWifiName;

  @NonNull
  public final TextView txtWifiSignal;

  private ItemWifiScanBell2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgWifiArrow, @NonNull TextView txtWifiName,
      @NonNull TextView txtWifiSignal) {
    this.rootView = rootView;
    this.imgWifiArrow = imgWifiArrow;
    this.txtWifiName = txtWifiName;
    this.txtWifiSignal = txtWifiSignal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiScanBell2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiScanBell2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching, when requested, is done
    // separately below.
    View root = inflater.inflate(R.layout.item_wifi_scan_bell2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiScanBell2Binding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // The order is arrow, name, signal, so a layout lacking both txt_wifi_name and txt_wifi_signal
    // reports only txtWifiName.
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

      // This is reached only after all three lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemWifiScanBell2Binding((ConstraintLayout) rootView, imgWifiArrow, txtWifiName,
          txtWifiSignal);
    }
    // missingName is always set before control reaches here, since each break assigns it first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
