/*
 * Wraps the activity_push layout: two image buttons, a logo image and a device-name text view
 * inside a ConstraintLayout. Both inflate overloads funnel into bind. bind looks up each child id
 * under the given root and builds the binding only when all four are found. getRoot returns the
 * same view that bind received, cast to ConstraintLayout.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class ActivityPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnListenerCallAnswer;

  @NonNull
  public final ImageButton btnListenerCallClose;

  @NonNull
  public final ImageView imgPushLogo;

  @NonNull
  public final TextView txtPushDeviceName;

  private ActivityPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnListenerCallAnswer, @NonNull ImageButton btnListenerCallClose,
      @NonNull ImageView imgPushLogo, @NonNull TextView txtPushDeviceName) {
    this.rootView = rootView;
    this.btnListenerCallAnswer = btnListenerCallAnswer;
    this.btnListenerCallClose = btnListenerCallClose;
    this.imgPushLogo = imgPushLogo;
    this.txtPushDeviceName = txtPushDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes from XML and leaves the
    // view detached, so the caller must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushBinding bind(@NonNull View rootView) {
    int id;
    String name;
    // The labeled block lets every missing-view check jump to one shared throw. At that point id
    // and name always describe the view that was being looked up.
    missingId: {
      id = R.id.btn_listener_call_answer;
      name = "btnListenerCallAnswer";
      ImageButton btnListenerCallAnswer = rootView.findViewById(id);
      if (btnListenerCallAnswer == null) {
        break missingId;
      }

      id = R.id.btn_listener_call_close;
      name = "btnListenerCallClose";
      ImageButton btnListenerCallClose = rootView.findViewById(id);
      if (btnListenerCallClose == null) {
        break missingId;
      }

      id = R.id.img_push_logo;
      name = "imgPushLogo";
      ImageView imgPushLogo = rootView.findViewById(id);
      if (imgPushLogo == null) {
        break missingId;
      }

      id = R.id.txt_push_device_name;
      name = "txtPushDeviceName";
      TextView txtPushDeviceName = rootView.findViewById(id);
      if (txtPushDeviceName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view that isn't a ConstraintLayout,
      // even when all four children are present.
      return new ActivityPushBinding((ConstraintLayout) rootView, btnListenerCallAnswer,
          btnListenerCallClose, imgPushLogo, txtPushDeviceName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
