/*
 * Typed handle on the bottom_item_icon_text_layout layout: a RelativeLayout root holding an icon
 * view and a text view. inflate() builds the layout and hands it to bind(). bind() finds both
 * views by ID and fails fast with the field name of the first one it cannot find.
 */
package com.evtenor.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evtenor.lib.R;

public final class BottomItemIconTextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBottomTabItem;

  @NonNull
  public final AppCompatTextView tvBottomTabItem;

  private BottomItemIconTextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBottomTabItem, @NonNull AppCompatTextView tvBottomTabItem) {
    this.rootView = rootView;
    this.ivBottomTabItem = ivBottomTabItem;
    this.tvBottomTabItem = tvBottomTabItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomItemIconTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomItemIconTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself, so the returned root is the layout's
    // own root, not the parent. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_item_icon_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomItemIconTextLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // missingId holds the name of the view being looked up, and a break skips the return and
    // reaches the throw below. For example, if the icon is found but R.id.tv_bottom_tab_item is
    // not, the message reads "Missing required view with ID: tvBottomTabItem".
    missingId: {
      missingId = "ivBottomTabItem";
      AppCompatImageView ivBottomTabItem = rootView.findViewById(R.id.iv_bottom_tab_item);
      if (ivBottomTabItem == null) {
        break missingId;
      }

      missingId = "tvBottomTabItem";
      AppCompatTextView tvBottomTabItem = rootView.findViewById(R.id.tv_bottom_tab_item);
      if (tvBottomTabItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout.
      return new BottomItemIconTextLayoutBinding((RelativeLayout) rootView, ivBottomTabItem,
          tvBottomTabItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
