/*
 * Binds the activity_record_bell2 layout, exposing an arrow image and two text views beneath a
 * ConstraintLayout root. inflate creates the view tree and hands it to bind. bind checks the three
 * ids in turn and throws on the first one absent, so a binding that is built never holds a null
 * field.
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

public final class ActivityRecordBell2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBellArrow;

  @NonNull
  public final TextView txtBellDid;

  @NonNull
  public final TextView txtBellName;

  private ActivityRecordBell2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBellArrow, @NonNull TextView txtBellDid, @NonNull TextView txtBellName) {
    this.rootView = rootView;
    this.imgBellArrow = imgBellArrow;
    this.txtBellDid = txtBellDid;
    this.txtBellName = txtBellName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBell2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBell2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent is used only for resolving layout params. Adding to the parent happens
    // afterwards, so root is always the inflated layout itself and never the parent.
    View root = inflater.inflate(R.layout.activity_record_bell2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBell2Binding bind(@NonNull View rootView) {
    int id;
    String name;
    missingId: {
      // findViewById searches the root and its descendants, so these views may sit at any depth in
      // the layout.
      id = R.id.img_bell_arrow;
      name = "imgBellArrow";
      ImageView imgBellArrow = rootView.findViewById(id);
      if (imgBellArrow == null) {
        break missingId;
      }

      id = R.id.txt_bell_did;
      name = "txtBellDid";
      TextView txtBellDid = rootView.findViewById(id);
      if (txtBellDid == null) {
        break missingId;
      }

      id = R.id.txt_bell_name;
      name = "txtBellName";
      TextView txtBellName = rootView.findViewById(id);
      if (txtBellName == null) {
        break missingId;
      }

      return new ActivityRecordBell2Binding((ConstraintLayout) rootView, imgBellArrow, txtBellDid,
          txtBellName);
    }
    // The message carries the field name, not the numeric id. For example, a layout lacking
    // txt_bell_did produces "Missing required view with ID: txtBellDid".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
