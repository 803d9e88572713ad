/*
 * Wraps R.layout.dialog_one_button_bell2, holding its one Button btnOk plus two TextViews, txtMsg
 * and txtTitle. inflate creates the layout detached, adds it to parent only when attachToParent is
 * true, and then calls bind on the root. bind resolves the three IDs in order and throws on the
 * first one it cannot find.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class DialogOneButtonBell2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind once all three views were found.
   */
  private DialogOneButtonBell2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull TextView txtMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneButtonBell2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneButtonBell2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout root, not parent, before bind is called.
    View root = inflater.inflate(R.layout.dialog_one_button_bell2, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneButtonBell2Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups go btnOk, txtMsg, txtTitle. With txtMsg and txtTitle both missing, only txtMsg is
    // reported.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        missingId = "btnOk";
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        missingId = "txtMsg";
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        missingId = "txtTitle";
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogOneButtonBell2Binding((ConstraintLayout) rootView, btnOk, txtMsg, txtTitle);
    }
    // The message names the field, e.g. "Missing required view with ID: btnOk".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
