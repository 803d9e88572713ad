/*
 * Finds the views of the item_record_date layout and keeps them in typed fields. Its root is a
 * SwipeMenuLayout from the app's widget package, and it holds a Button, a ConstraintLayout, an
 * ImageView, a second SwipeMenuLayout located by ID, and a TextView. inflate builds the tree and
 * defers to bind, which either returns an instance with every field set or throws.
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

public final class ItemRecordDateBinding implements ViewBinding {
  /**
   * The root is typed as SwipeMenuLayout, so getRoot returns that type and bind casts the bound
   * view to it.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnItemDelete;

  @NonNull
  public final ConstraintLayout clItemDate;

  @NonNull
  public final ImageView imgItemState;

  @NonNull
  public final SwipeMenuLayout swipeItemDevice;

  @NonNull
  public final TextView txtItemDate;

  private ItemRecordDateBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnItemDelete,
      @NonNull ConstraintLayout clItemDate, @NonNull ImageView imgItemState,
      @NonNull SwipeMenuLayout swipeItemDevice, @NonNull TextView txtItemDate) {
    this.rootView = rootView;
    this.btnItemDelete = btnItemDelete;
    this.clItemDate = clItemDate;
    this.imgItemState = imgItemState;
    this.swipeItemDevice = swipeItemDevice;
    this.txtItemDate = txtItemDate;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_record_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordDateBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    // Lookups run in field order, so when several views are absent, the first one decides the
    // message. For example, a missing btn_item_delete reports "btnItemDelete" even if the other
    // four are missing too.
    missingId: {
      missingId = "btnItemDelete";
      Button btnItemDelete = (Button) rootView.findViewById(R.id.btn_item_delete);
      if (btnItemDelete == null) {
        break missingId;
      }

      missingId = "clItemDate";
      ConstraintLayout clItemDate = (ConstraintLayout) rootView.findViewById(R.id.cl_item_date);
      if (clItemDate == null) {
        break missingId;
      }

      missingId = "imgItemState";
      ImageView imgItemState = (ImageView) rootView.findViewById(R.id.img_item_state);
      if (imgItemState == null) {
        break missingId;
      }

      missingId = "swipeItemDevice";
      // findViewById also tests rootView itself. If the root carries the swipe_item_device ID,
      // this field and rootView are the same object.
      SwipeMenuLayout swipeItemDevice =
          (SwipeMenuLayout) rootView.findViewById(R.id.swipe_item_device);
      if (swipeItemDevice == null) {
        break missingId;
      }

      missingId = "txtItemDate";
      TextView txtItemDate = (TextView) rootView.findViewById(R.id.txt_item_date);
      if (txtItemDate == null) {
        break missingId;
      }

      return new ItemRecordDateBinding((SwipeMenuLayout) rootView, btnItemDelete, clItemDate,
          imgItemState, swipeItemDevice, txtItemDate);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
