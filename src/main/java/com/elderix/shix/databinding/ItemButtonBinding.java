/*
 * Wraps the item_button layout, whose root is itself a Button, so callers get that root already
 * typed. Both inflate overloads feed into bind, which does the cast and builds the holder.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class ItemButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ItemButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's layout params apply to the
    // root. Attaching happens separately below, and only when asked.
    View root = inflater.inflate(R.layout.item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonBinding bind(@NonNull View rootView) {
    // A null root is rejected early with the argument's name, and a root that is not a Button
    // fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemButtonBinding((Button) rootView);
  }
}
