/*
 * Binds the two child views of the activity_switch_parsmanager layout, a RecyclerView and a
 * TitleBar, to final fields. Both inflate methods pass the inflated root to bind, which looks up
 * each id and builds the instance only when both are present. getRoot returns that root.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class ActivitySwitchParsmanagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcySwitchParts;

  @NonNull
  public final TitleBar tbSwitchParts;

  /**
   * Only bind calls this, with both views already checked for null.
   */
  private ActivitySwitchParsmanagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcySwitchParts, @NonNull TitleBar tbSwitchParts) {
    this.rootView = rootView;
    this.rcySwitchParts = rcySwitchParts;
    this.tbSwitchParts = tbSwitchParts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchParsmanagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchParsmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps root as the inflated layout. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_switch_parsmanager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchParsmanagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      // If rcy_switch_parts is absent, tb_switch_parts is never looked up and the message ends
      // with rcySwitchParts.
      missingId = "rcySwitchParts";
      RecyclerView rcySwitchParts = rootView.findViewById(R.id.rcy_switch_parts);
      if (rcySwitchParts == null) {
        break missingId;
      }

      missingId = "tbSwitchParts";
      TitleBar tbSwitchParts = rootView.findViewById(R.id.tb_switch_parts);
      if (tbSwitchParts == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other type throws ClassCastException.
      return new ActivitySwitchParsmanagerBinding((ConstraintLayout) rootView, rcySwitchParts,
          tbSwitchParts);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
