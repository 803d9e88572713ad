/*
 * Binds a dialog layout made of a nested title section and three WheelView pickers inside a
 * LinearLayout container, with a LinearLayout root. The title section is not held as a plain view
 * but as its own DialogSelectTitleBinding, so callers reach its cancel and confirm TextViews
 * through clTitleRoot. bind resolves views in field order, stops at the first missing one, and
 * constructs the binding only when all are present.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.elderix.shix.R;

public final class DialogSelectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding, built by DialogSelectTitleBinding.bind from the view with ID cl_title_root.
   */
  @NonNull
  public final DialogSelectTitleBinding clTitleRoot;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  private DialogSelectDateBinding(@NonNull LinearLayout rootView,
      @NonNull DialogSelectTitleBinding clTitleRoot, @NonNull WheelView options1,
      @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker) {
    this.rootView = rootView;
    this.clTitleRoot = clTitleRoot;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root; attaching with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      missingId = "clTitleRoot";
      // Fetched as a plain View because it is passed to the nested bind rather than stored
      // directly.
      View clTitleRoot = rootView.findViewById(R.id.cl_title_root);
      if (clTitleRoot == null) {
        break missingId;
      }
      // The nested bind runs before the wheels are checked and throws on its own failures. If the
      // title section lacks its TextViews, the message names txtCancel or txtConfirm rather than
      // clTitleRoot. If the title root is not a ConstraintLayout, it throws ClassCastException.
      DialogSelectTitleBinding binding_clTitleRoot = DialogSelectTitleBinding.bind(clTitleRoot);

      missingId = "options1";
      WheelView options1 = rootView.findViewById(R.id.options1);
      if (options1 == null) {
        break missingId;
      }

      missingId = "options2";
      WheelView options2 = rootView.findViewById(R.id.options2);
      if (options2 == null) {
        break missingId;
      }

      missingId = "options3";
      WheelView options3 = rootView.findViewById(R.id.options3);
      if (options3 == null) {
        break missingId;
      }

      missingId = "optionspicker";
      LinearLayout optionspicker = rootView.findViewById(R.id.optionspicker);
      if (optionspicker == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast requires the root to be a LinearLayout.
      return new DialogSelectDateBinding((LinearLayout) rootView, binding_clTitleRoot, options1,
          options2, options3, optionspicker);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
