/*
 * Wraps one inflated item_sound layout, exposing a selection ImageView and a label TextView under
 * a ConstraintLayout root. The inflate overloads create the tree and call bind, which finds both
 * children by id, casts the root, and builds the instance through the private constructor; a
 * missing child stops bind with an exception naming that field.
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

public final class ItemSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgItemSelect;

  @NonNull
  public final TextView txtItemSound;

  private ItemSoundBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgItemSelect,
      @NonNull TextView txtItemSound) {
    this.rootView = rootView;
    this.imgItemSelect = imgItemSelect;
    this.txtItemSound = txtItemSound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false; attaching happens
    // once in addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "imgItemSelect";
      // Looked up first, so when both ids are absent the message names imgItemSelect.
      ImageView imgItemSelect = rootView.findViewById(R.id.img_item_select);
      if (imgItemSelect == null) {
        break missingId;
      }

      missingId = "txtItemSound";
      TextView txtItemSound = rootView.findViewById(R.id.txt_item_sound);
      if (txtItemSound == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's outer element is not a
      // ConstraintLayout, even though both children were found.
      return new ItemSoundBinding((ConstraintLayout) rootView, imgItemSelect, txtItemSound);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
