/*
 * Binds the item_wifi_connect layout, a ConstraintLayout root with four TextViews, to public
 * fields. inflate builds the tree from the resource and passes its root to bind. bind looks up
 * each child by ID and either returns a binding wrapping them all or throws a NullPointerException
 * naming the first one absent. Compared with ItemWifiConnectBell2Binding, it also requires
 * txt_wifi_connect_type.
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

public final class ItemWifiConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtWifiConnectEndTitle;

  @NonNull
  public final TextView txtWifiConnectTitle;

  @NonNull
  public final TextView txtWifiConnectType;

  @NonNull
  public final TextView txtWifiConnectedName;

  /**
   * Only bind calls this, so every argument is already known to be non-null.
   */
  private ItemWifiConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtWifiConnectEndTitle, @NonNull TextView txtWifiConnectTitle,
      @NonNull TextView txtWifiConnectType, @NonNull TextView txtWifiConnectedName) {
    this.rootView = rootView;
    this.txtWifiConnectEndTitle = txtWifiConnectEndTitle;
    this.txtWifiConnectTitle = txtWifiConnectTitle;
    this.txtWifiConnectType = txtWifiConnectType;
    this.txtWifiConnectedName = txtWifiConnectedName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only. Attaching is done by addView below, so bind
    // always receives the item root.
    View root = inflater.inflate(R.layout.item_wifi_connect, parent, false);
    // Passing true for attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiConnectBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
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

      // This is the third of four lookups; if only this ID is absent, the message ends in
      // txtWifiConnectType.
      id = R.id.txt_wifi_connect_type;
      TextView txtWifiConnectType = rootView.findViewById(id);
      if (txtWifiConnectType == null) {
        missingName = "txtWifiConnectType";
        break missingId;
      }

      id = R.id.txt_wifi_connected_name;
      TextView txtWifiConnectedName = rootView.findViewById(id);
      if (txtWifiConnectedName == null) {
        missingName = "txtWifiConnectedName";
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemWifiConnectBinding((ConstraintLayout) rootView, txtWifiConnectEndTitle,
          txtWifiConnectTitle, txtWifiConnectType, txtWifiConnectedName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
