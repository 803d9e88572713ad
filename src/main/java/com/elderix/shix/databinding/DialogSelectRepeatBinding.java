/*
 * Binds a dialog layout holding the shared title section and one RecyclerView under a LinearLayout
 * root. The title part is wrapped in its own DialogSelectTitleBinding; bind checks the title view
 * first and then the list, and throws naming the first one absent.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class DialogSelectRepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding; its cancel and confirm TextViews are already verified by the time this object
   * exists.
   */
  @NonNull
  public final DialogSelectTitleBinding clTitleRoot;

  @NonNull
  public final RecyclerView rcyRepeat;

  private DialogSelectRepeatBinding(@NonNull LinearLayout rootView,
      @NonNull DialogSelectTitleBinding clTitleRoot, @NonNull RecyclerView rcyRepeat) {
    this.rootView = rootView;
    this.clTitleRoot = clTitleRoot;
    this.rcyRepeat = rcyRepeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRepeatBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      missingId = "clTitleRoot";
      View clTitleRoot = rootView.findViewById(R.id.cl_title_root);
      if (clTitleRoot == null) {
        break missingId;
      }
      // A title root lacking its own views fails here with the nested field name, before rcyRepeat
      // is looked up.
      DialogSelectTitleBinding binding_clTitleRoot = DialogSelectTitleBinding.bind(clTitleRoot);

      missingId = "rcyRepeat";
      RecyclerView rcyRepeat = rootView.findViewById(R.id.rcy_repeat);
      if (rcyRepeat == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogSelectRepeatBinding((LinearLayout) rootView, binding_clTitleRoot, rcyRepeat);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
