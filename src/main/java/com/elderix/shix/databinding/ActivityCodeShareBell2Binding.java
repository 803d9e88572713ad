/*
 * Wraps the activity_code_share_bell2 layout so callers reach its LinearLayout root, one image and
 * one text view as typed fields rather than through repeated lookups. Both inflate overloads build
 * the view tree and pass it to bind. bind finds both children and returns a filled binding, or
 * throws.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class ActivityCodeShareBell2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDeviceCode;

  @NonNull
  public final TextView txtBack;

  private ActivityCodeShareBell2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDeviceCode, @NonNull TextView txtBack) {
    this.rootView = rootView;
    this.imgDeviceCode = imgDeviceCode;
    this.txtBack = txtBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeShareBell2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the tree detached, and the root gets no layout params from
    // any parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeShareBell2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attaching happens below, so bind sees the same root
    // either way. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_code_share_bell2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeShareBell2Binding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when that view is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.img_device_code;
      missingName = "imgDeviceCode";
      ImageView imgDeviceCode = rootView.findViewById(id);
      if (imgDeviceCode == null) {
        break missingId;
      }

      id = R.id.txt_back;
      missingName = "txtBack";
      TextView txtBack = rootView.findViewById(id);
      if (txtBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityCodeShareBell2Binding((LinearLayout) rootView, imgDeviceCode, txtBack);
    }
    // Only the first missing view is named. With txt_back absent, the message ends in txtBack.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
