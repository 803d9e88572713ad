/*
 * Gives typed access to the item_date layout, whose root is a TextView. inflate builds the view
 * and passes it to bind, which resolves the txtItemDate reference and wraps both.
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

public final class ItemDateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtItemDate;

  private ItemDateBinding(@NonNull TextView rootView, @NonNull TextView txtItemDate) {
    this.rootView = rootView;
    this.txtItemDate = txtItemDate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_date, parent, false);
    // When attachToParent is true, parent must be non-null because the view is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateBinding bind(@NonNull View rootView) {
    // A TextView has no children, so this lookup can only match the root itself. When it succeeds,
    // rootView and txtItemDate are the same view.
    TextView txtItemDate = rootView.findViewById(R.id.txt_item_date);
    if (txtItemDate == null) {
      // A missing id fails at once with the binding's field name rather than leaving a null field.
      throw new NullPointerException("Missing required view with ID: ".concat("txtItemDate"));
    }
    return new ItemDateBinding((TextView) rootView, txtItemDate);
  }
}
