/*
 * Typed handle on the delegate_container layout: a LinearLayout root with a content frame and a
 * status-bar view. inflate() creates the layout, and bind() resolves both children by ID, throwing
 * with the field name of the first one missing.
 */
package com.evtenor.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.viewbinding.ViewBinding;

import com.evtenor.lib.R;

public final class DelegateContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentFrameLayout delegateContainer;

  @NonNull
  public final View viewStatusBar;

  private DelegateContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ContentFrameLayout delegateContainer, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.delegateContainer = delegateContainer;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view itself only on request; with attachToParent true, a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.delegate_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Lookups run delegateContainer first, then viewStatusBar. If the frame is found but
    // R.id.view_status_bar is absent, the exception message ends in viewStatusBar.
    missingId: {
      missingId = "delegateContainer";
      ContentFrameLayout delegateContainer = rootView.findViewById(R.id.delegate_container);
      if (delegateContainer == null) {
        break missingId;
      }

      missingId = "viewStatusBar";
      View viewStatusBar = rootView.findViewById(R.id.view_status_bar);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DelegateContainerBinding((LinearLayout) rootView, delegateContainer,
          viewStatusBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
