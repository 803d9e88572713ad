/*
 * Wraps the item_remote_date layout, whose root is a single TextView, using the same
 * inflate-then-bind path as the other bindings.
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

public final class ItemRemoteDateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtItemDate;

  private ItemRemoteDateBinding(@NonNull TextView rootView, @NonNull TextView txtItemDate) {
    this.rootView = rootView;
    this.txtItemDate = txtItemDate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemoteDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemoteDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_remote_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemoteDateBinding bind(@NonNull View rootView) {
    // A TextView is not a ViewGroup, so findViewById can only return rootView itself, and only
    // when its ID is txt_item_date. txtItemDate and the root are then the same object. Otherwise
    // the lookup returns null and bind throws.
    TextView txtItemDate = (TextView) rootView.findViewById(R.id.txt_item_date);
    if (txtItemDate == null) {
      // With only one required view there is no labeled block, so the name is passed straight into
      // the message.
      throw new NullPointerException("Missing required view with ID: ".concat("txtItemDate"));
    }

    return new ItemRemoteDateBinding((TextView) rootView, txtItemDate);
  }
}
