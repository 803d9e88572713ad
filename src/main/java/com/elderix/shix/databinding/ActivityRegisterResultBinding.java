/*
 * Binds the activity_register_result layout: an image, a TitleBar and two text views under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind resolves the
 * four ids in declaration order and either returns a binding with all references set or throws
 * naming the first one it could not find.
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
import com.evtenor.lib.ui.TitleBar;

public final class ActivityRegisterResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by the private constructor. The reference stays fixed even if the view tree is
   * changed later.
   */
  @NonNull
  public final ImageView imgRegisterResult;

  @NonNull
  public final TitleBar tbRegisterResult;

  @NonNull
  public final TextView txtRegisterResult;

  @NonNull
  public final TextView txtRegisterResult2;

  private ActivityRegisterResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRegisterResult, @NonNull TitleBar tbRegisterResult,
      @NonNull TextView txtRegisterResult, @NonNull TextView txtRegisterResult2) {
    this.rootView = rootView;
    this.imgRegisterResult = imgRegisterResult;
    this.tbRegisterResult = tbRegisterResult;
    this.txtRegisterResult = txtRegisterResult;
    this.txtRegisterResult2 = txtRegisterResult2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent here. Attachment is done separately below, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_register_result, parent, false);
    if (attachToParent) {
      // When the flag is true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterResultBinding bind(@NonNull View rootView) {
    int id;
    String name;
    missingId: {
      id = R.id.img_register_result;
      name = "imgRegisterResult";
      ImageView imgRegisterResult = rootView.findViewById(id);
      if (imgRegisterResult == null) {
        break missingId;
      }

      id = R.id.tb_register_result;
      name = "tbRegisterResult";
      TitleBar tbRegisterResult = rootView.findViewById(id);
      if (tbRegisterResult == null) {
        break missingId;
      }

      id = R.id.txt_register_result;
      name = "txtRegisterResult";
      TextView txtRegisterResult = rootView.findViewById(id);
      if (txtRegisterResult == null) {
        break missingId;
      }

      // txt_register_result2 is a separate id from txt_register_result. Both must exist, and each
      // is checked on its own.
      id = R.id.txt_register_result2;
      name = "txtRegisterResult2";
      TextView txtRegisterResult2 = rootView.findViewById(id);
      if (txtRegisterResult2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. If it is not, ClassCastException
      // is thrown after all four lookups have succeeded.
      return new ActivityRegisterResultBinding((ConstraintLayout) rootView, imgRegisterResult,
          tbRegisterResult, txtRegisterResult, txtRegisterResult2);
    }
    // name holds the last field assigned before the break. If the image is missing, the message
    // ends with imgRegisterResult.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
