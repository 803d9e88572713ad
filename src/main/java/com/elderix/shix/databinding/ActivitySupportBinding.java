/*
 * Binds seven child views of the activity_support layout to final fields: a ConstraintLayout, an
 * EditText, two images, a RecyclerView, a TitleBar and a TextView. Inflation goes through bind,
 * which looks up each id and creates the instance only when all seven exist. getRoot returns the
 * root view that was passed to bind.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSupportInput;

  @NonNull
  public final EditText edSupport;

  @NonNull
  public final ImageView imgSupportCamera;

  @NonNull
  public final ImageView imgSupportPicture;

  @NonNull
  public final RecyclerView rcySupport;

  @NonNull
  public final TitleBar tbSupport;

  @NonNull
  public final TextView txtSupportSend;

  /**
   * Called only from bind, once every lookup has returned non-null.
   */
  private ActivitySupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSupportInput, @NonNull EditText edSupport,
      @NonNull ImageView imgSupportCamera, @NonNull ImageView imgSupportPicture,
      @NonNull RecyclerView rcySupport, @NonNull TitleBar tbSupport,
      @NonNull TextView txtSupportSend) {
    this.rootView = rootView;
    this.clSupportInput = clSupportInput;
    this.edSupport = edSupport;
    this.imgSupportCamera = imgSupportCamera;
    this.imgSupportPicture = imgSupportPicture;
    this.rcySupport = rcySupport;
    this.tbSupport = tbSupport;
    this.txtSupportSend = txtSupportSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and, with no parent, without layout params from its XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root pointing at the support layout rather than at parent.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      // Example: if rcy_support is missing, the four lookups before it succeed and missingId is
      // rcySupport when the break fires. In that case tb_support and txt_support_send are never
      // looked up.
      missingId = "clSupportInput";
      ConstraintLayout clSupportInput = rootView.findViewById(R.id.cl_support_input);
      if (clSupportInput == null) {
        break missingId;
      }

      missingId = "edSupport";
      // findViewById returns the type of the receiving variable, so a view with id ed_support that
      // is not an EditText throws ClassCastException here.
      EditText edSupport = rootView.findViewById(R.id.ed_support);
      if (edSupport == null) {
        break missingId;
      }

      missingId = "imgSupportCamera";
      ImageView imgSupportCamera = rootView.findViewById(R.id.img_support_camera);
      if (imgSupportCamera == null) {
        break missingId;
      }

      missingId = "imgSupportPicture";
      ImageView imgSupportPicture = rootView.findViewById(R.id.img_support_picture);
      if (imgSupportPicture == null) {
        break missingId;
      }

      missingId = "rcySupport";
      RecyclerView rcySupport = rootView.findViewById(R.id.rcy_support);
      if (rcySupport == null) {
        break missingId;
      }

      missingId = "tbSupport";
      TitleBar tbSupport = rootView.findViewById(R.id.tb_support);
      if (tbSupport == null) {
        break missingId;
      }

      missingId = "txtSupportSend";
      TextView txtSupportSend = rootView.findViewById(R.id.txt_support_send);
      if (txtSupportSend == null) {
        break missingId;
      }

      // The root is cast here; a root that is not a ConstraintLayout throws ClassCastException
      // even with all seven children found.
      return new ActivitySupportBinding((ConstraintLayout) rootView, clSupportInput, edSupport,
          imgSupportCamera, imgSupportPicture, rcySupport, tbSupport, txtSupportSend);
    }
    // Only a break reaches this line, since the block above returns on success.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
