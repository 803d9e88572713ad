/*
 * Binds the eleven children of R.layout.dialog_lock_delay_level: five numbered TextViews, a title
 * TextView and five numbered plain Views. Unlike the other dialog bindings here, it holds no
 * buttons or input fields. inflate creates the layout detached, optionally adds it to a parent,
 * and passes the root to bind. bind resolves all eleven IDs in a fixed order and returns a holder
 * only when every one is found, throwing on the first that is missing.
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

public final class DialogLockDelayLevelBinding implements ViewBinding {
  /**
   * Root of the layout, returned as-is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of five TextViews, txtDialogLockDelay1 to txtDialogLockDelay5. Each is resolved from the
   * matching R.id.txt_dialog_lock_delay_N, where N runs from 1 to 5.
   */
  @NonNull
  public final TextView txtDialogLockDelay1;

  @NonNull
  public final TextView txtDialogLockDelay2;

  @NonNull
  public final TextView txtDialogLockDelay3;

  @NonNull
  public final TextView txtDialogLockDelay4;

  @NonNull
  public final TextView txtDialogLockDelay5;

  @NonNull
  public final TextView txtDialogLockDelayTitle;

  /**
   * First of five plain Views numbered 1 to 5, matching the TextView numbering. Each comes from
   * R.id.view_dialog_lock_delay_N and is typed only as View.
   */
  @NonNull
  public final View viewDialogLockDelay1;

  @NonNull
  public final View viewDialogLockDelay2;

  @NonNull
  public final View viewDialogLockDelay3;

  @NonNull
  public final View viewDialogLockDelay4;

  @NonNull
  public final View viewDialogLockDelay5;

  /**
   * Private, so construction goes through bind. The argument order is TextViews 1 to 5, then the
   * title, then Views 1 to 5, and it must match the order of the call in bind.
   */
  private DialogLockDelayLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtDialogLockDelay1, @NonNull TextView txtDialogLockDelay2,
      @NonNull TextView txtDialogLockDelay3, @NonNull TextView txtDialogLockDelay4,
      @NonNull TextView txtDialogLockDelay5, @NonNull TextView txtDialogLockDelayTitle,
      @NonNull View viewDialogLockDelay1, @NonNull View viewDialogLockDelay2,
      @NonNull View viewDialogLockDelay3, @NonNull View viewDialogLockDelay4,
      @NonNull View viewDialogLockDelay5) {
    this.rootView = rootView;
    this.txtDialogLockDelay1 = txtDialogLockDelay1;
    this.txtDialogLockDelay2 = txtDialogLockDelay2;
    this.txtDialogLockDelay3 = txtDialogLockDelay3;
    this.txtDialogLockDelay4 = txtDialogLockDelay4;
    this.txtDialogLockDelay5 = txtDialogLockDelay5;
    this.txtDialogLockDelayTitle = txtDialogLockDelayTitle;
    this.viewDialogLockDelay1 = viewDialogLockDelay1;
    this.viewDialogLockDelay2 = viewDialogLockDelay2;
    this.viewDialogLockDelay3 = viewDialogLockDelay3;
    this.viewDialogLockDelay4 = viewDialogLockDelay4;
    this.viewDialogLockDelay5 = viewDialogLockDelay5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockDelayLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockDelayLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root. bind is then called
    // on that root, never on parent.
    View root = inflater.inflate(R.layout.dialog_lock_delay_level, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout, because bind casts it before constructing the
   * binding.
   */
  @NonNull
  public static DialogLockDelayLevelBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups go through the five numbered TextViews, then the title, then the five plain Views.
    // The first null breaks to the throw. For example, with txt_dialog_lock_delay_3 and
    // view_dialog_lock_delay_1 both missing, only txtDialogLockDelay3 is reported, because it is
    // searched earlier.
    missingId: {
      id = R.id.txt_dialog_lock_delay_1;
      TextView txtDialogLockDelay1 = rootView.findViewById(id);
      if (txtDialogLockDelay1 == null) {
        missingId = "txtDialogLockDelay1";
        break missingId;
      }

      id = R.id.txt_dialog_lock_delay_2;
      TextView txtDialogLockDelay2 = rootView.findViewById(id);
      if (txtDialogLockDelay2 == null) {
        missingId = "txtDialogLockDelay2";
        break missingId;
      }

      id = R.id.txt_dialog_lock_delay_3;
      TextView txtDialogLockDelay3 = rootView.findViewById(id);
      if (txtDialogLockDelay3 == null) {
        missingId = "txtDialogLockDelay3";
        break missingId;
      }

      id = R.id.txt_dialog_lock_delay_4;
      TextView txtDialogLockDelay4 = rootView.findViewById(id);
      if (txtDialogLockDelay4 == null) {
        missingId = "txtDialogLockDelay4";
        break missingId;
      }

      id = R.id.txt_dialog_lock_delay_5;
      TextView txtDialogLockDelay5 = rootView.findViewById(id);
      if (txtDialogLockDelay5 == null) {
        missingId = "txtDialogLockDelay5";
        break missingId;
      }

      id = R.id.txt_dialog_lock_delay_title;
      TextView txtDialogLockDelayTitle = rootView.findViewById(id);
      if (txtDialogLockDelayTitle == null) {
        missingId = "txtDialogLockDelayTitle";
        break missingId;
      }

      id = R.id.view_dialog_lock_delay_1;
      View viewDialogLockDelay1 = rootView.findViewById(id);
      if (viewDialogLockDelay1 == null) {
        missingId = "viewDialogLockDelay1";
        break missingId;
      }

      id = R.id.view_dialog_lock_delay_2;
      View viewDialogLockDelay2 = rootView.findViewById(id);
      if (viewDialogLockDelay2 == null) {
        missingId = "viewDialogLockDelay2";
        break missingId;
      }

      id = R.id.view_dialog_lock_delay_3;
      View viewDialogLockDelay3 = rootView.findViewById(id);
      if (viewDialogLockDelay3 == null) {
        missingId = "viewDialogLockDelay3";
        break missingId;
      }

      id = R.id.view_dialog_lock_delay_4;
      View viewDialogLockDelay4 = rootView.findViewById(id);
      if (viewDialogLockDelay4 == null) {
        missingId = "viewDialogLockDelay4";
        break missingId;
      }

      id = R.id.view_dialog_lock_delay_5;
      View viewDialogLockDelay5 = rootView.findViewById(id);
      if (viewDialogLockDelay5 == null) {
        missingId = "viewDialogLockDelay5";
        break missingId;
      }

      // Reached only after all eleven lookups found a view. The constructor arguments follow the
      // same order as the constructor parameters.
      return new DialogLockDelayLevelBinding((ConstraintLayout) rootView, txtDialogLockDelay1,
          txtDialogLockDelay2, txtDialogLockDelay3, txtDialogLockDelay4, txtDialogLockDelay5,
          txtDialogLockDelayTitle, viewDialogLockDelay1, viewDialogLockDelay2, viewDialogLockDelay3,
          viewDialogLockDelay4, viewDialogLockDelay5);
    }
    // The message ends with the field name, e.g. "Missing required view with ID:
    // viewDialogLockDelay5".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
