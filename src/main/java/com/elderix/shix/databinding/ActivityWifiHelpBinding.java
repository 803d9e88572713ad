/*
 * Binds the activity_wifi_help layout, exposing its TitleBar and one TextView as fields beside the
 * ConstraintLayout root. inflate creates the tree and passes its root to bind, which returns the
 * binding when both views are found and otherwise throws NullPointerException naming the first
 * missing one.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class ActivityWifiHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar tbWifiHelp;

  @NonNull
  public final TextView txtWifiHelp1;

  private ActivityWifiHelpBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar tbWifiHelp,
      @NonNull TextView txtWifiHelp1) {
    this.rootView = rootView;
    this.tbWifiHelp = tbWifiHelp;
    this.txtWifiHelp1 = txtWifiHelp1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below, so a null parent is only valid when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_wifi_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiHelpBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "tbWifiHelp";
      TitleBar tbWifiHelp = (TitleBar) rootView.findViewById(R.id.tb_wifi_help);
      if (tbWifiHelp == null) {
        break missingId;
      }

      missingId = "txtWifiHelp1";
      // The resource ID is txt_wifi_help_1 while the reported name is txtWifiHelp1. Searching for
      // the field name in layout files will not find the ID.
      TextView txtWifiHelp1 = (TextView) rootView.findViewById(R.id.txt_wifi_help_1);
      if (txtWifiHelp1 == null) {
        break missingId;
      }

      return new ActivityWifiHelpBinding((ConstraintLayout) rootView, tbWifiHelp, txtWifiHelp1);
    }
    // If both views are absent, only "tbWifiHelp" is reported, because its lookup runs first and
    // breaks immediately.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
