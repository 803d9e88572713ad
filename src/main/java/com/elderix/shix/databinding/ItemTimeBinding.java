/*
 * Binds the item_time layout, a ConstraintLayout root with one TextView, to typed fields. inflate
 * builds the tree from the resource and bind resolves and checks the required view.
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

public final class ItemTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtItemTime;

  private ItemTimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtItemTime) {
    this.rootView = rootView;
    this.txtItemTime = txtItemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_time, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.txt_item_time;
      // A missing txt_item_time leaves the labeled block with missingName set, so the throw below
      // names txtItemTime.
      TextView txtItemTime = rootView.findViewById(id);
      if (txtItemTime == null) {
        missingName = "txtItemTime";
        break missingId;
      }

      return new ItemTimeBinding((ConstraintLayout) rootView, txtItemTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
