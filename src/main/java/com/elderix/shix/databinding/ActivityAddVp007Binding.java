/*
 * Wraps a layout holding a button, an image, a title bar and a description text under a
 * ConstraintLayout root. inflate creates the tree and bind finds the four views by ID, building
 * the instance only when all are present. Any absent view ends in a NullPointerException that
 * names it.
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

public final class ActivityAddVp007Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView imgDevice;

  @NonNull
  public final TitleBar tbAddVp;

  @NonNull
  public final TextView txtDeviceDesc;

  private ActivityAddVp007Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView imgDevice, @NonNull TitleBar tbAddVp, @NonNull TextView txtDeviceDesc) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imgDevice = imgDevice;
    this.tbAddVp = tbAddVp;
    this.txtDeviceDesc = txtDeviceDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddVp007Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVp007Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a non-null parent only supplies layout params, and
    // a true flag requires one, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_add_vp_007, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddVp007Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // These resource IDs are spelled the same as the fields. A miss on R.id.imgDevice therefore
    // reports imgDevice, and tbAddVp and txtDeviceDesc are then never looked up.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        missingName = "btnNext";
        break missingId;
      }

      id = R.id.imgDevice;
      ImageView imgDevice = rootView.findViewById(id);
      if (imgDevice == null) {
        missingName = "imgDevice";
        break missingId;
      }

      id = R.id.tbAddVp;
      TitleBar tbAddVp = rootView.findViewById(id);
      if (tbAddVp == null) {
        missingName = "tbAddVp";
        break missingId;
      }

      id = R.id.txtDeviceDesc;
      TextView txtDeviceDesc = rootView.findViewById(id);
      if (txtDeviceDesc == null) {
        missingName = "txtDeviceDesc";
        break missingId;
      }

      // All four lookups returned views, so no constructor argument is null.
      return new ActivityAddVp007Binding((ConstraintLayout) rootView, btnNext, imgDevice, tbAddVp,
          txtDeviceDesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
