/*
 * Binds the item_date_remote layout, a ConstraintLayout root holding an arrow image, a date text
 * and a line view. inflate creates the view tree and hands it to bind. bind looks up each child by
 * id in a fixed order, then either returns a holder with all of them or throws naming the first
 * one absent.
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

public final class ItemDateRemoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDateArrow;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final View viewDateLine;

  private ItemDateRemoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDateArrow, @NonNull TextView txtDate, @NonNull View viewDateLine) {
    this.rootView = rootView;
    this.imgDateArrow = imgDateArrow;
    this.txtDate = txtDate;
    this.viewDateLine = viewDateLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent's layout params size the root. Adding
    // it stays conditional on attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_date_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateRemoteBinding bind(@NonNull View rootView) {
    // Name of the first required child view that could not be found
    String missingId;
    // Each failed lookup stores its field name and breaks out of this labeled block, skipping the
    // constructor and reaching the throw. For example, if the arrow is found but txt_date is
    // missing, the message ends in txtDate.
    missingId: {
      ImageView imgDateArrow = rootView.findViewById(R.id.img_date_arrow);
      if (imgDateArrow == null) {
        missingId = "imgDateArrow";
        break missingId;
      }

      TextView txtDate = rootView.findViewById(R.id.txt_date);
      if (txtDate == null) {
        missingId = "txtDate";
        break missingId;
      }

      View viewDateLine = rootView.findViewById(R.id.view_date_line);
      if (viewDateLine == null) {
        missingId = "viewDateLine";
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top-level view is not a
      // ConstraintLayout.
      return new ItemDateRemoteBinding((ConstraintLayout) rootView, imgDateArrow, txtDate,
          viewDateLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
