/*
 * Holds typed references to the views of the item_switch_user layout, whose root is a
 * SwipeMenuLayout. inflate builds the view tree and passes its root to bind, which finds each
 * required child by ID and either returns a binding or throws if one is missing.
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
import com.elderix.shix.widget.SwipeMenuLayout;

public final class ItemSwitchUserBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final SwipeMenuLayout swipeMenu;

  @NonNull
  public final TextView tvClassification;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvUsernameItem;

  private ItemSwitchUserBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull SwipeMenuLayout swipeMenu, @NonNull TextView tvClassification,
      @NonNull TextView tvDelete, @NonNull TextView tvUsernameItem) {
    this.rootView = rootView;
    this.swipeMenu = swipeMenu;
    this.tvClassification = tvClassification;
    this.tvDelete = tvDelete;
    this.tvUsernameItem = tvUsernameItem;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters. Attaching is left to the step
    // below, so the item root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_switch_user, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchUserBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Each failed lookup records its field name and breaks to the throw, so the first missing ID
    // in declaration order is the one reported.
    missingId: {
      id = R.id.swipe_menu;
      // findViewById also matches rootView itself, so swipeMenu may be the root when the root
      // carries this ID.
      SwipeMenuLayout swipeMenu = rootView.findViewById(id);
      if (swipeMenu == null) {
        missingName = "swipeMenu";
        break missingId;
      }

      id = R.id.tv_classification;
      TextView tvClassification = rootView.findViewById(id);
      if (tvClassification == null) {
        missingName = "tvClassification";
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        missingName = "tvDelete";
        break missingId;
      }

      id = R.id.tv_username_item;
      TextView tvUsernameItem = rootView.findViewById(id);
      if (tvUsernameItem == null) {
        missingName = "tvUsernameItem";
        break missingId;
      }

      return new ItemSwitchUserBinding((SwipeMenuLayout) rootView, swipeMenu, tvClassification,
          tvDelete, tvUsernameItem);
    }
    // For example, a layout lacking tv_delete yields "Missing required view with ID: tvDelete".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
