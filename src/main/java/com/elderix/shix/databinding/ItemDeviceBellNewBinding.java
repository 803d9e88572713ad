/*
 * Binds the item_device_bell_new layout, a SwipeMenuLayout root with thirteen required child
 * views. inflate creates the tree and passes it to bind, which looks up each child by id in a
 * fixed order. The holder is built only when all children are present; the first absent id ends
 * the search with a NullPointerException naming its field.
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
import com.elderix.shix.widget.SwipeMenuLayout;

public final class ItemDeviceBellNewBinding implements ViewBinding {
  /**
   * Private root, reachable by callers only through getRoot.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDeviceDelete;

  @NonNull
  public final ConstraintLayout clItemDevice;

  @NonNull
  public final ImageView imgItemDevicePic;

  @NonNull
  public final ImageView imgItemDevicePlay;

  @NonNull
  public final ImageView imgItemDeviceRecord;

  @NonNull
  public final ImageView imgItemDeviceSetting;

  @NonNull
  public final SwipeMenuLayout swipeItemDevice;

  @NonNull
  public final TextView txtItemDeviceDid;

  @NonNull
  public final TextView txtItemDeviceName;

  @NonNull
  public final TextView txtItemDeviceState;

  @NonNull
  public final TextView txtPirTitle;

  @NonNull
  public final TextView txtSleepHint;

  /**
   * Typed as plain View, so any widget carrying view_state_point is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewStatePoint;

  private ItemDeviceBellNewBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Button btnDeviceDelete, @NonNull ConstraintLayout clItemDevice,
      @NonNull ImageView imgItemDevicePic, @NonNull ImageView imgItemDevicePlay,
      @NonNull ImageView imgItemDeviceRecord, @NonNull ImageView imgItemDeviceSetting,
      @NonNull SwipeMenuLayout swipeItemDevice, @NonNull TextView txtItemDeviceDid,
      @NonNull TextView txtItemDeviceName, @NonNull TextView txtItemDeviceState,
      @NonNull TextView txtPirTitle, @NonNull TextView txtSleepHint, @NonNull View viewStatePoint) {
    this.rootView = rootView;
    this.btnDeviceDelete = btnDeviceDelete;
    this.clItemDevice = clItemDevice;
    this.imgItemDevicePic = imgItemDevicePic;
    this.imgItemDevicePlay = imgItemDevicePlay;
    this.imgItemDeviceRecord = imgItemDeviceRecord;
    this.imgItemDeviceSetting = imgItemDeviceSetting;
    this.swipeItemDevice = swipeItemDevice;
    this.txtItemDeviceDid = txtItemDeviceDid;
    this.txtItemDeviceName = txtItemDeviceName;
    this.txtItemDeviceState = txtItemDeviceState;
    this.txtPirTitle = txtPirTitle;
    this.txtSleepHint = txtSleepHint;
    this.viewStatePoint = viewStatePoint;
  }

  /**
   * Covariant override, so callers get the SwipeMenuLayout type directly instead of a View.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBellNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and its layout_ attributes
    // are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBellNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later keeps the parent's layout params on the root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_device_bell_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBellNewBinding bind(@NonNull View rootView) {
    // Name of the first required child view that could not be found
    String missingId;
    // Each missing child records its name and jumps past the constructor to the single throw
    // below. For example, if every id is present except view_state_point, the message is "Missing
    // required view with ID: viewStatePoint".
    missingId: {
      Button btnDeviceDelete = rootView.findViewById(R.id.btn_device_delete);
      if (btnDeviceDelete == null) {
        missingId = "btnDeviceDelete";
        break missingId;
      }

      ConstraintLayout clItemDevice = rootView.findViewById(R.id.cl_item_device);
      if (clItemDevice == null) {
        missingId = "clItemDevice";
        break missingId;
      }

      ImageView imgItemDevicePic = rootView.findViewById(R.id.img_item_device_pic);
      if (imgItemDevicePic == null) {
        missingId = "imgItemDevicePic";
        break missingId;
      }

      ImageView imgItemDevicePlay = rootView.findViewById(R.id.img_item_device_play);
      if (imgItemDevicePlay == null) {
        missingId = "imgItemDevicePlay";
        break missingId;
      }

      ImageView imgItemDeviceRecord = rootView.findViewById(R.id.img_item_device_record);
      if (imgItemDeviceRecord == null) {
        missingId = "imgItemDeviceRecord";
        break missingId;
      }

      ImageView imgItemDeviceSetting = rootView.findViewById(R.id.img_item_device_setting);
      if (imgItemDeviceSetting == null) {
        missingId = "imgItemDeviceSetting";
        break missingId;
      }

      // Because the search includes the root first, this may be rootView itself if the root has
      // the swipe_item_device id.
      SwipeMenuLayout swipeItemDevice = rootView.findViewById(R.id.swipe_item_device);
      if (swipeItemDevice == null) {
        missingId = "swipeItemDevice";
        break missingId;
      }

      TextView txtItemDeviceDid = rootView.findViewById(R.id.txt_item_device_did);
      if (txtItemDeviceDid == null) {
        missingId = "txtItemDeviceDid";
        break missingId;
      }

      TextView txtItemDeviceName = rootView.findViewById(R.id.txt_item_device_name);
      if (txtItemDeviceName == null) {
        missingId = "txtItemDeviceName";
        break missingId;
      }

      TextView txtItemDeviceState = rootView.findViewById(R.id.txt_item_device_state);
      if (txtItemDeviceState == null) {
        missingId = "txtItemDeviceState";
        break missingId;
      }

      TextView txtPirTitle = rootView.findViewById(R.id.txt_pir_title);
      if (txtPirTitle == null) {
        missingId = "txtPirTitle";
        break missingId;
      }

      TextView txtSleepHint = rootView.findViewById(R.id.txt_sleep_hint);
      if (txtSleepHint == null) {
        missingId = "txtSleepHint";
        break missingId;
      }

      View viewStatePoint = rootView.findViewById(R.id.view_state_point);
      if (viewStatePoint == null) {
        missingId = "viewStatePoint";
        break missingId;
      }

      // If the layout's top-level view is not a SwipeMenuLayout, this cast throws
      // ClassCastException rather than the missing-view exception.
      return new ItemDeviceBellNewBinding((SwipeMenuLayout) rootView, btnDeviceDelete,
          clItemDevice, imgItemDevicePic, imgItemDevicePlay, imgItemDeviceRecord,
          imgItemDeviceSetting, swipeItemDevice, txtItemDeviceDid, txtItemDeviceName,
          txtItemDeviceState, txtPirTitle, txtSleepHint, viewStatePoint);
    }
    // Only a break reaches this line, so missingId is always set when the message is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
