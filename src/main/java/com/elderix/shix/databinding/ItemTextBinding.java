/*
 * Binds the item_text layout, a ConstraintLayout root holding one TextView, to typed fields.
 * inflate builds the tree and bind checks that the single required view exists before wrapping it.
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

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtItemText;

  private ItemTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtItemText) {
    this.rootView = rootView;
    this.txtItemText = txtItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout parameters without attaching the root.
    // Attaching happens below, and only when requested.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.txt_item_text;
      TextView txtItemText = rootView.findViewById(id);
      if (txtItemText == null) {
        missingName = "txtItemText";
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemTextBinding((ConstraintLayout) rootView, txtItemText);
    }
    // This is reached only when txt_item_text is absent, and the message names the field
    // txtItemText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
