/*
 * Binds the item_edit_view layout, holding a ConstraintLayout root plus an EditText, an ImageView,
 * a TextView and a plain View as final fields. The inflate overloads create the tree and pass its
 * root to bind. bind resolves the four children by ID and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class ItemEditViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editItemEditRight;

  @NonNull
  public final ImageView imgItemEditLeftIcon;

  @NonNull
  public final TextView txtItemEditTitle;

  /**
   * Typed only as View, so a view of any type under this ID is accepted.
   */
  @NonNull
  public final View viewItemEditLine;

  private ItemEditViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editItemEditRight, @NonNull ImageView imgItemEditLeftIcon,
      @NonNull TextView txtItemEditTitle, @NonNull View viewItemEditLine) {
    this.rootView = rootView;
    this.editItemEditRight = editItemEditRight;
    this.imgItemEditLeftIcon = imgItemEditLeftIcon;
    this.txtItemEditTitle = txtItemEditTitle;
    this.viewItemEditLine = viewItemEditLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the attach below is explicit; with attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditViewBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // Lookups stop at the first null: the break jumps over the return straight to the throw.
    missingId: {
      missingId = "editItemEditRight";
      // findViewById is generic, so assigning its result to EditText casts it. A view of another
      // type under this ID throws ClassCastException instead of being reported as missing.
      EditText editItemEditRight = rootView.findViewById(R.id.edit_item_edit_right);
      if (editItemEditRight == null) {
        break missingId;
      }

      missingId = "imgItemEditLeftIcon";
      ImageView imgItemEditLeftIcon = rootView.findViewById(R.id.img_item_edit_left_icon);
      if (imgItemEditLeftIcon == null) {
        break missingId;
      }

      missingId = "txtItemEditTitle";
      TextView txtItemEditTitle = rootView.findViewById(R.id.txt_item_edit_title);
      if (txtItemEditTitle == null) {
        break missingId;
      }

      missingId = "viewItemEditLine";
      View viewItemEditLine = rootView.findViewById(R.id.view_item_edit_line);
      if (viewItemEditLine == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ItemEditViewBinding((ConstraintLayout) rootView, editItemEditRight,
          imgItemEditLeftIcon, txtItemEditTitle, viewItemEditLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
