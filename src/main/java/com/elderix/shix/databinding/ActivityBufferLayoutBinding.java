/*
 * Binds a layout whose LinearLayout root holds one WlTextureView. inflate builds the tree and bind
 * finds that single view, throwing if it is absent.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.ywl5320.wlmedia.surface.WlTextureView;

public final class ActivityBufferLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WlTextureView wltextureveiw;

  private ActivityBufferLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WlTextureView wltextureveiw) {
    this.rootView = rootView;
    this.wltextureveiw = wltextureveiw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBufferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBufferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; a true attachToParent needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_buffer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBufferLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // With a single lookup, any failure always reports wltextureveiw.
    missingId: {
      id = R.id.wltextureveiw;
      WlTextureView wltextureveiw = rootView.findViewById(id);
      if (wltextureveiw == null) {
        missingName = "wltextureveiw";
        break missingId;
      }

      return new ActivityBufferLayoutBinding((LinearLayout) rootView, wltextureveiw);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
