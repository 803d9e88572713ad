/*
 * Binds the item_wifi_connect_bell2 layout, a ConstraintLayout root with three TextViews, to
 * public fields. inflate creates the view tree and hands the root to bind. bind resolves each
 * child by ID, stops at the first absent one and throws naming it, or else builds the binding.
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

public final class ItemWifiConnectBell2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtWifiConnectEndTitle;

  @NonNull
  public final TextView txtWifiConnectTitle;

  @NonNull
  public final TextView txtWifiConnectedName;

  /**
   * The constructor is private, so only bind creates instances, and only after every view was
   * found.
   */
  private ItemWifiConnectBell2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtWifiConnectEndTitle, @NonNull TextView txtWifiConnectTitle,
      @NonNull TextView txtWifiConnectedName) {
    this.rootView = rootView;
    this.txtWifiConnectEndTitle = txtWifiConnectEndTitle;
    this.txtWifiConnectTitle = txtWifiConnectTitle;
    this.txtWifiConnectedName = txtWifiConnectedName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiConnectBell2Binding inflate(@NonNull LayoutInflater inflater) {
    // This form passes a null parent and false, so the root is created detached and never added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiConnectBell2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is. Otherwise the inflater would
    // attach the root itself, and the addView below would be handed a view that already has a
    // parent.
    View root = inflater.inflate(R.layout.item_wifi_connect_bell2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiConnectBell2Binding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // The order is end title, title, connected name. For example, a layout lacking only
    // txt_wifi_connect_title throws with a message ending in txtWifiConnectTitle.
    missingId: {
      id = R.id.txt_wifi_connect_end_title;
      TextView txtWifiConnectEndTitle = rootView.findViewById(id);
      if (txtWifiConnectEndTitle == null) {
        missingName = "txtWifiConnectEndTitle";
        break missingId;
      }

      id = R.id.txt_wifi_connect_title;
      TextView txtWifiConnectTitle = rootView.findViewById(id);
      if (txtWifiConnectTitle == null) {
        missingName = "txtWifiConnectTitle";
        break missingId;
      }

      id = R.id.txt_wifi_connected_name;
      TextView txtWifiConnectedName = rootView.findViewById(id);
      if (txtWifiConnectedName == null) {
        missingName = "txtWifiConnectedName";
        break missingId;
      }

      return new ItemWifiConnectBell2Binding((ConstraintLayout) rootView, txtWifiConnectEndTitle,
          txtWifiConnectTitle, txtWifiConnectedName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
