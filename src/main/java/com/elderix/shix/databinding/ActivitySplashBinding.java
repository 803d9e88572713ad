/*
 * Binds the two child views of the activity_splash layout, an ImageView and a TextView, to final
 * fields. The inflate methods inflate the layout and pass its root to bind. bind finds both
 * children before building the instance, so getRoot and both fields are never null.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSplash;

  @NonNull
  public final TextView txtCurrentVersion;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSplash,
      @NonNull TextView txtCurrentVersion) {
    this.rootView = rootView;
    this.imgSplash = imgSplash;
    this.txtCurrentVersion = txtCurrentVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the returned view as the splash layout itself. Attaching, if asked, happens
    // on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      // If img_splash is missing, the lookup of txt_current_version never runs and the message
      // ends with imgSplash.
      missingId = "imgSplash";
      ImageView imgSplash = rootView.findViewById(R.id.img_splash);
      if (imgSplash == null) {
        break missingId;
      }

      missingId = "txtCurrentVersion";
      TextView txtCurrentVersion = rootView.findViewById(R.id.txt_current_version);
      if (txtCurrentVersion == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, imgSplash, txtCurrentVersion);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
