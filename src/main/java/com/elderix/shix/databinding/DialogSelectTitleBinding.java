/*
 * Binds a title section made of a ConstraintLayout root with cancel and confirm TextViews.
 * DialogSelectDateBinding and DialogSelectRepeatBinding call bind on the title view they find, so
 * a failure here surfaces while those dialogs are being bound.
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

public final class DialogSelectTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  private DialogSelectTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtCancel, @NonNull TextView txtConfirm) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Used when the title is inflated on its own; attachToRoot stays false so bind gets the layout
    // root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTitleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    String missingId;
    // For example, a root that has txt_cancel but no txt_confirm passes the first check and then
    // throws with a message ending in txtConfirm.
    missingId: {
      missingId = "txtCancel";
      TextView txtCancel = rootView.findViewById(R.id.txt_cancel);
      if (txtCancel == null) {
        break missingId;
      }

      missingId = "txtConfirm";
      TextView txtConfirm = rootView.findViewById(R.id.txt_confirm);
      if (txtConfirm == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, so the title views found by the two
      // dialog bindings must be ConstraintLayouts too.
      return new DialogSelectTitleBinding((ConstraintLayout) rootView, txtCancel, txtConfirm);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
