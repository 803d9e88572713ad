/*
 * Wraps one inflated item_switch_countdown layout whose root is the app's SwipeMenuLayout,
 * exposing an ImageView, a RelativeLayout and four TextViews as typed fields. Inflation goes
 * through the overloads into bind, which checks each child id in field order and throws on the
 * first missing one; only a complete tree reaches the cast to SwipeMenuLayout and the private
 * constructor. The timing item binding looks up the same ids R.id.iv_switch, R.id.tv_bz and
 * R.id.tv_delete, but each search stays inside its own root, so the two layouts do not interfere.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.elderix.shix.widget.SwipeMenuLayout;

public final class ItemSwitchCountdownBinding implements ViewBinding {
  /**
   * Typed as SwipeMenuLayout; bind casts the root to it after the child lookups, so a layout with
   * a different outer element throws ClassCastException there.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RelativeLayout relaCountdownItem;

  @NonNull
  public final TextView tvBz;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  private ItemSwitchCountdownBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageView ivSwitch, @NonNull RelativeLayout relaCountdownItem,
      @NonNull TextView tvBz, @NonNull TextView tvDelete, @NonNull TextView tvName,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.relaCountdownItem = relaCountdownItem;
    this.tvBz = tvBz;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attachToRoot is false; addView below
    // attaches at most once and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_switch_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchCountdownBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "ivSwitch";
      // A view carrying this id but of another class triggers ClassCastException from the cast to
      // ImageView rather than the missing-view exception.
      ImageView ivSwitch = rootView.findViewById(R.id.iv_switch);
      if (ivSwitch == null) {
        break missingId;
      }

      missingId = "relaCountdownItem";
      RelativeLayout relaCountdownItem = rootView.findViewById(R.id.rela_countdown_item);
      if (relaCountdownItem == null) {
        break missingId;
      }

      missingId = "tvBz";
      TextView tvBz = rootView.findViewById(R.id.tv_bz);
      if (tvBz == null) {
        break missingId;
      }

      missingId = "tvDelete";
      TextView tvDelete = rootView.findViewById(R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // Last lookup: it is reported only after the five earlier ids were all found.
      missingId = "tvTip";
      TextView tvTip = rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      return new ItemSwitchCountdownBinding((SwipeMenuLayout) rootView, ivSwitch,
          relaCountdownItem, tvBz, tvDelete, tvName, tvTip);
    }
    // For example, a tree without R.id.rela_countdown_item yields "Missing required view with ID:
    // relaCountdownItem", and the later ids are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
