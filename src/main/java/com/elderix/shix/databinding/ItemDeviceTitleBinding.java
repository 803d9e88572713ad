/*
 * Binds the item_device_title layout, whose root is a single TextView exposed both as the root and
 * as txtTitle.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class ItemDeviceTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtTitle;

  private ItemDeviceTitleBinding(@NonNull TextView rootView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceTitleBinding bind(@NonNull View rootView) {
    // If the root is a TextView, which the cast below requires, it has no children, so this lookup
    // can only return the root itself; txtTitle and rootView are then one object.
    TextView txtTitle = rootView.findViewById(R.id.txt_title);
    if (txtTitle == null) {
      // Thrown before the cast, so a root lacking the ID is reported as a missing view rather than
      // as a ClassCastException.
      throw new NullPointerException("Missing required view with ID: ".concat("txtTitle"));
    }

    return new ItemDeviceTitleBinding((TextView) rootView, txtTitle);
  }
}
