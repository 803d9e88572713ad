/*
 * Holds the loading-indicator layout, whose root is itself an AVLoadingIndicatorView, and exposes
 * it both as the root and as viewLoading. The inflate overloads feed bind, which throws
 * NullPointerException naming viewLoading when the id lookup fails.
 */
package com.evtenor.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtenor.lib.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ViewLoaderBinding implements ViewBinding {
  @NonNull
  private final AVLoadingIndicatorView rootView;

  @NonNull
  public final AVLoadingIndicatorView viewLoading;

  private ViewLoaderBinding(@NonNull AVLoadingIndicatorView rootView,
      @NonNull AVLoadingIndicatorView viewLoading) {
    this.rootView = rootView;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public AVLoadingIndicatorView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the indicator itself is returned; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoaderBinding bind(@NonNull View rootView) {
    AVLoadingIndicatorView viewLoading = rootView.findViewById(R.id.view_loading);
    if (viewLoading == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("viewLoading"));
    }

    // findViewById also matches the view it is called on, so viewLoading can be the root itself;
    // the cast fails if the root is some other view type.
    return new ViewLoaderBinding((AVLoadingIndicatorView) rootView, viewLoading);
  }
}
