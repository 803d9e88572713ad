/*
 * Finds the views of the item_repeat layout, a ConstraintLayout root with one ImageView and one
 * TextView, and keeps them in typed fields. inflate builds the tree and defers to bind. bind
 * either returns a holder with both views set or throws, naming the missing one.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class ItemRepeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSelectState;

  @NonNull
  public final TextView txtItemText;

  private ItemRepeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSelectState, @NonNull TextView txtItemText) {
    this.rootView = rootView;
    this.imgSelectState = imgSelectState;
    this.txtItemText = txtItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attachment happens only in the branch below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepeatBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    // If img_select_state is found but txt_item_text is not, missingId ends as "txtItemText" and
    // the throw below reports that name.
    missingId: {
      missingId = "imgSelectState";
      ImageView imgSelectState = (ImageView) rootView.findViewById(R.id.img_select_state);
      if (imgSelectState == null) {
        break missingId;
      }

      missingId = "txtItemText";
      TextView txtItemText = (TextView) rootView.findViewById(R.id.txt_item_text);
      if (txtItemText == null) {
        break missingId;
      }

      // This line is reached only after both lookups return non-null. The root cast still fails
      // with ClassCastException if the bound view is not a ConstraintLayout.
      return new ItemRepeatBinding((ConstraintLayout) rootView, imgSelectState, txtItemText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
