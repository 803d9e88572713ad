/*
 * Binds the item_lock_keyboard layout, exposing twelve buttons as final fields: ten numbered 0 to
 * 9 plus delete and reset. inflate creates the tree and passes its root to bind. bind fetches each
 * button by ID, from btn_keyboard_0 through btn_keyboard_reset, and builds the binding only when
 * all twelve exist. The first absent ID ends the search with a NullPointerException naming its
 * field, so callers get either a complete set or an exception.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

/**
 * The digit buttons are separate named fields with no array over them, so code mapping a digit to
 * its button must reference each field by name.
 */
public final class ItemLockKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnKeyboard0;

  @NonNull
  public final Button btnKeyboard1;

  @NonNull
  public final Button btnKeyboard2;

  @NonNull
  public final Button btnKeyboard3;

  @NonNull
  public final Button btnKeyboard4;

  @NonNull
  public final Button btnKeyboard5;

  @NonNull
  public final Button btnKeyboard6;

  @NonNull
  public final Button btnKeyboard7;

  @NonNull
  public final Button btnKeyboard8;

  @NonNull
  public final Button btnKeyboard9;

  @NonNull
  public final Button btnKeyboardDelete;

  @NonNull
  public final Button btnKeyboardReset;

  /**
   * Private; its only caller is bind, after each of the twelve lookups returned non-null.
   */
  private ItemLockKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnKeyboard0, @NonNull Button btnKeyboard1, @NonNull Button btnKeyboard2,
      @NonNull Button btnKeyboard3, @NonNull Button btnKeyboard4, @NonNull Button btnKeyboard5,
      @NonNull Button btnKeyboard6, @NonNull Button btnKeyboard7, @NonNull Button btnKeyboard8,
      @NonNull Button btnKeyboard9, @NonNull Button btnKeyboardDelete,
      @NonNull Button btnKeyboardReset) {
    this.rootView = rootView;
    this.btnKeyboard0 = btnKeyboard0;
    this.btnKeyboard1 = btnKeyboard1;
    this.btnKeyboard2 = btnKeyboard2;
    this.btnKeyboard3 = btnKeyboard3;
    this.btnKeyboard4 = btnKeyboard4;
    this.btnKeyboard5 = btnKeyboard5;
    this.btnKeyboard6 = btnKeyboard6;
    this.btnKeyboard7 = btnKeyboard7;
    this.btnKeyboard8 = btnKeyboard8;
    this.btnKeyboard9 = btnKeyboard9;
    this.btnKeyboardDelete = btnKeyboardDelete;
    this.btnKeyboardReset = btnKeyboardReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLockKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are generated and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLockKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done by addView below, so bind always runs on the inflated root,
    // whether or not it was attached.
    View root = inflater.inflate(R.layout.item_lock_keyboard, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException before
    // any binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLockKeyboardBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // Each failed lookup breaks out of this block and skips the return. The order of the checks
    // decides which name is reported when several views are absent.
    missingId: {
      missingId = "btnKeyboard0";
      // The Button assignment casts the generic result, so a non-Button view under this ID throws
      // ClassCastException instead of counting as missing.
      Button btnKeyboard0 = rootView.findViewById(R.id.btn_keyboard_0);
      if (btnKeyboard0 == null) {
        break missingId;
      }

      missingId = "btnKeyboard1";
      Button btnKeyboard1 = rootView.findViewById(R.id.btn_keyboard_1);
      if (btnKeyboard1 == null) {
        break missingId;
      }

      missingId = "btnKeyboard2";
      Button btnKeyboard2 = rootView.findViewById(R.id.btn_keyboard_2);
      if (btnKeyboard2 == null) {
        break missingId;
      }

      missingId = "btnKeyboard3";
      Button btnKeyboard3 = rootView.findViewById(R.id.btn_keyboard_3);
      if (btnKeyboard3 == null) {
        break missingId;
      }

      missingId = "btnKeyboard4";
      Button btnKeyboard4 = rootView.findViewById(R.id.btn_keyboard_4);
      if (btnKeyboard4 == null) {
        break missingId;
      }

      missingId = "btnKeyboard5";
      Button btnKeyboard5 = rootView.findViewById(R.id.btn_keyboard_5);
      if (btnKeyboard5 == null) {
        break missingId;
      }

      missingId = "btnKeyboard6";
      Button btnKeyboard6 = rootView.findViewById(R.id.btn_keyboard_6);
      if (btnKeyboard6 == null) {
        break missingId;
      }

      missingId = "btnKeyboard7";
      Button btnKeyboard7 = rootView.findViewById(R.id.btn_keyboard_7);
      if (btnKeyboard7 == null) {
        break missingId;
      }

      missingId = "btnKeyboard8";
      Button btnKeyboard8 = rootView.findViewById(R.id.btn_keyboard_8);
      if (btnKeyboard8 == null) {
        break missingId;
      }

      missingId = "btnKeyboard9";
      Button btnKeyboard9 = rootView.findViewById(R.id.btn_keyboard_9);
      if (btnKeyboard9 == null) {
        break missingId;
      }

      missingId = "btnKeyboardDelete";
      Button btnKeyboardDelete = rootView.findViewById(R.id.btn_keyboard_delete);
      if (btnKeyboardDelete == null) {
        break missingId;
      }

      missingId = "btnKeyboardReset";
      Button btnKeyboardReset = rootView.findViewById(R.id.btn_keyboard_reset);
      if (btnKeyboardReset == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails.
      return new ItemLockKeyboardBinding((ConstraintLayout) rootView, btnKeyboard0, btnKeyboard1,
          btnKeyboard2, btnKeyboard3, btnKeyboard4, btnKeyboard5, btnKeyboard6, btnKeyboard7,
          btnKeyboard8, btnKeyboard9, btnKeyboardDelete, btnKeyboardReset);
    }
    // Example: if btn_keyboard_4 and btn_keyboard_7 are both absent, the break at btnKeyboard4
    // fires first and the message ends in btnKeyboard4.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
