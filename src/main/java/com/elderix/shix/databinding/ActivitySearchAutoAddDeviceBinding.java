/*
 * Gives typed access to the seven child views of layout activity_search_auto_add_device: one
 * image, a TitleBar and five hint text views. Both inflate overloads end in bind, which also
 * accepts a tree built elsewhere. bind finds every view by ID before calling the private
 * constructor, so a returned instance never holds a null field. getRoot yields the
 * ConstraintLayout the views were found in.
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
import com.evtenor.lib.ui.TitleBar;

public final class ActivitySearchAutoAddDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSearchDevice;

  @NonNull
  public final TitleBar tbSearchAuto;

  @NonNull
  public final TextView txtHintDeviceAdd;

  @NonNull
  public final TextView txtHintSearchDevice;

  @NonNull
  public final TextView txtHintSearchHint;

  @NonNull
  public final TextView txtHintSearchTitle;

  @NonNull
  public final TextView txtHintSetWifi;

  private ActivitySearchAutoAddDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSearchDevice, @NonNull TitleBar tbSearchAuto,
      @NonNull TextView txtHintDeviceAdd, @NonNull TextView txtHintSearchDevice,
      @NonNull TextView txtHintSearchHint, @NonNull TextView txtHintSearchTitle,
      @NonNull TextView txtHintSetWifi) {
    this.rootView = rootView;
    this.imgSearchDevice = imgSearchDevice;
    this.tbSearchAuto = tbSearchAuto;
    this.txtHintDeviceAdd = txtHintDeviceAdd;
    this.txtHintSearchDevice = txtHintSearchDevice;
    this.txtHintSearchHint = txtHintSearchHint;
    this.txtHintSearchTitle = txtHintSearchTitle;
    this.txtHintSetWifi = txtHintSetWifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAutoAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and nothing attached, so placing getRoot in a container is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAutoAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than
    // parent. parent only supplies layout params, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_search_auto_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAutoAddDeviceBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Every check follows one pattern: set id, look the view up under rootView, and on null record
    // the field name and leave the block. Once that happens, later lookups are skipped.
    missingId: {
      id = R.id.img_search_device;
      ImageView imgSearchDevice = rootView.findViewById(id);
      if (imgSearchDevice == null) {
        missingId = "imgSearchDevice";
        break missingId;
      }

      id = R.id.tb_search_auto;
      TitleBar tbSearchAuto = rootView.findViewById(id);
      if (tbSearchAuto == null) {
        missingId = "tbSearchAuto";
        break missingId;
      }

      id = R.id.txt_hint_device_add;
      TextView txtHintDeviceAdd = rootView.findViewById(id);
      if (txtHintDeviceAdd == null) {
        missingId = "txtHintDeviceAdd";
        break missingId;
      }

      id = R.id.txt_hint_search_device;
      TextView txtHintSearchDevice = rootView.findViewById(id);
      if (txtHintSearchDevice == null) {
        missingId = "txtHintSearchDevice";
        break missingId;
      }

      id = R.id.txt_hint_search_hint;
      TextView txtHintSearchHint = rootView.findViewById(id);
      if (txtHintSearchHint == null) {
        missingId = "txtHintSearchHint";
        break missingId;
      }

      id = R.id.txt_hint_search_title;
      TextView txtHintSearchTitle = rootView.findViewById(id);
      if (txtHintSearchTitle == null) {
        missingId = "txtHintSearchTitle";
        break missingId;
      }

      id = R.id.txt_hint_set_wifi;
      TextView txtHintSetWifi = rootView.findViewById(id);
      if (txtHintSetWifi == null) {
        missingId = "txtHintSetWifi";
        break missingId;
      }

      // Only reachable once all seven views were found. rootView must itself be a ConstraintLayout
      // for the cast to succeed.
      return new ActivitySearchAutoAddDeviceBinding((ConstraintLayout) rootView, imgSearchDevice,
          tbSearchAuto, txtHintDeviceAdd, txtHintSearchDevice, txtHintSearchHint, txtHintSearchTitle,
          txtHintSetWifi);
    }
    // For example, if img_search_device and tb_search_auto exist but txt_hint_device_add does not,
    // the message ends with txtHintDeviceAdd and the four remaining hint lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
