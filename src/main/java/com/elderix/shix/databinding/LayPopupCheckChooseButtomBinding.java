/*
 * Binds the lay_popup_check_choose_buttom layout, a LinearLayout root holding a nested
 * LinearLayout, a ListView and two TextViews, to public fields. inflate builds the tree and hands
 * its root to bind. bind resolves each child by ID, stops at the first missing one and throws
 * naming it, or returns the binding.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class LayPopupCheckChooseButtomBinding implements ViewBinding {
  /**
   * The root of the inflated tree, exposed by getRoot. It is held separately from llRoot, which
   * bind finds by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final TextView tvButtom;

  @NonNull
  public final TextView tvTag;

  private LayPopupCheckChooseButtomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull ListView lvList, @NonNull TextView tvButtom,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.lvList = lvList;
    this.tvButtom = tvButtom;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPopupCheckChooseButtomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayPopupCheckChooseButtomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes layout parameters. addView
    // below attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_popup_check_choose_buttom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPopupCheckChooseButtomBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.ll_root;
      // findViewById also checks rootView itself, so llRoot may be the root when the root carries
      // this ID.
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        missingName = "llRoot";
        break missingId;
      }

      id = R.id.lv_list;
      ListView lvList = rootView.findViewById(id);
      if (lvList == null) {
        missingName = "lvList";
        break missingId;
      }

      id = R.id.tv_buttom;
      TextView tvButtom = rootView.findViewById(id);
      if (tvButtom == null) {
        missingName = "tvButtom";
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        missingName = "tvTag";
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new LayPopupCheckChooseButtomBinding((LinearLayout) rootView, llRoot, lvList, tvButtom,
          tvTag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
