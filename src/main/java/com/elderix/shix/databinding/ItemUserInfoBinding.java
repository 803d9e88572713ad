/*
 * Binds the item_user_info layout, a ConstraintLayout root with three TextViews, to public fields.
 * inflate builds the view tree and hands its root to bind. bind looks up each child by ID in a
 * fixed order and either constructs the binding or throws, naming the first missing field.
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

public final class ItemUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtItemUserDelete;

  @NonNull
  public final TextView txtItemUserName;

  @NonNull
  public final TextView txtItemUserType;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ItemUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtItemUserDelete, @NonNull TextView txtItemUserName,
      @NonNull TextView txtItemUserType) {
    this.rootView = rootView;
    this.txtItemUserDelete = txtItemUserDelete;
    this.txtItemUserName = txtItemUserName;
    this.txtItemUserType = txtItemUserType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching is a separate addView step, so
    // the returned root stays the item view.
    View root = inflater.inflate(R.layout.item_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Lookups run in the order delete, name, type, and the first failure wins. With both
    // txt_item_user_name and txt_item_user_type absent, the message names only txtItemUserName.
    missingId: {
      id = R.id.txt_item_user_delete;
      TextView txtItemUserDelete = rootView.findViewById(id);
      if (txtItemUserDelete == null) {
        missingName = "txtItemUserDelete";
        break missingId;
      }

      id = R.id.txt_item_user_name;
      TextView txtItemUserName = rootView.findViewById(id);
      if (txtItemUserName == null) {
        missingName = "txtItemUserName";
        break missingId;
      }

      id = R.id.txt_item_user_type;
      TextView txtItemUserType = rootView.findViewById(id);
      if (txtItemUserType == null) {
        missingName = "txtItemUserType";
        break missingId;
      }

      return new ItemUserInfoBinding((ConstraintLayout) rootView, txtItemUserDelete, txtItemUserName,
          txtItemUserType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
