/*
 * Wraps the dialog_switch_part_edit layout, exposing its LinearLayout root and four TextViews as
 * final, non-null fields. Callers either inflate, which builds the view tree and passes it to
 * bind, or call bind on a tree they already hold. bind looks up each child by ID in a fixed order
 * and creates an instance only after every lookup succeeds.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class DialogSwitchPartEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtChangeName;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private DialogSwitchPartEditBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCancel,
      @NonNull TextView txtChangeName, @NonNull TextView txtDelete, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtChangeName = txtChangeName;
    this.txtDelete = txtDelete;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchPartEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchPartEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive the root's layout
    // params from the parent without adding it; the root is added below only on request. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_switch_part_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchPartEditBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingId;
    // Any missing view breaks out of this block to the throw, so reaching the return means all
    // four were found. If txtChangeName and txtDelete are both absent, the message names
    // txtChangeName because it is checked first.
    missingId: {
      missingId = "txtCancel";
      TextView txtCancel = (TextView) rootView.findViewById(R.id.txt_cancel);
      if (txtCancel == null) {
        break missingId;
      }

      missingId = "txtChangeName";
      TextView txtChangeName = (TextView) rootView.findViewById(R.id.txt_change_name);
      if (txtChangeName == null) {
        break missingId;
      }

      missingId = "txtDelete";
      TextView txtDelete = (TextView) rootView.findViewById(R.id.txt_delete);
      if (txtDelete == null) {
        break missingId;
      }

      missingId = "txtTitle";
      TextView txtTitle = (TextView) rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new DialogSwitchPartEditBinding((LinearLayout) rootView, txtCancel, txtChangeName,
          txtDelete, txtTitle);
    }
    // The message carries the field name, not the resource name, for example "Missing required
    // view with ID: txtDelete".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
