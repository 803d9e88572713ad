/*
 * Binds the item_lv_pop_choose layout, whose root is a CheckedTextView exposed as both the root
 * and ctvContent.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class ItemLvPopChooseBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView ctvContent;

  private ItemLvPopChooseBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView ctvContent) {
    this.rootView = rootView;
    this.ctvContent = ctvContent;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvPopChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvPopChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lv_pop_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvPopChooseBinding bind(@NonNull View rootView) {
    // A CheckedTextView has no children, so once the cast below succeeds, this lookup can only
    // have returned the root; both fields then refer to one view.
    CheckedTextView ctvContent = rootView.findViewById(R.id.ctv_content);
    if (ctvContent == null) {
      // Raised before the cast, so a root without the ctv_content ID is reported as missing, not
      // as a ClassCastException.
      throw new NullPointerException("Missing required view with ID: ".concat("ctvContent"));
    }

    return new ItemLvPopChooseBinding((CheckedTextView) rootView, ctvContent);
  }
}
