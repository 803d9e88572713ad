/*
 * Wraps one inflated item_switch_timing layout whose root is the app's SwipeMenuLayout, exposing
 * an ImageView, a RelativeLayout and five TextViews as typed fields. Both inflate overloads
 * produce the tree and pass it to bind, which finds each child by id in field order, breaks out on
 * the first null with an exception naming that field, and otherwise casts the root and builds the
 * instance through the private constructor. Because the constructor is private, every instance
 * carries all seven children.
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

public final class ItemSwitchTimingBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as SwipeMenuLayout; a root of any other class fails the cast in
   * bind after the lookups.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * Found by R.id.rela_item, which differs from the countdown item's R.id.rela_countdown_item even
   * though the other shared ids match.
   */
  @NonNull
  public final RelativeLayout relaItem;

  @NonNull
  public final TextView tvBz;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvKg;

  @NonNull
  public final TextView tvPl;

  @NonNull
  public final TextView tvTime;

  private ItemSwitchTimingBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView ivSwitch,
      @NonNull RelativeLayout relaItem, @NonNull TextView tvBz, @NonNull TextView tvDelete,
      @NonNull TextView tvKg, @NonNull TextView tvPl, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.relaItem = relaItem;
    this.tvBz = tvBz;
    this.tvDelete = tvDelete;
    this.tvKg = tvKg;
    this.tvPl = tvPl;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only sets layout params; the optional addView then attaches
    // exactly once and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_switch_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchTimingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "ivSwitch";
      // Searching starts at rootView and covers every descendant; the result is cast to ImageView,
      // so a same-id view of another class throws ClassCastException.
      ImageView ivSwitch = rootView.findViewById(R.id.iv_switch);
      if (ivSwitch == null) {
        break missingId;
      }

      missingId = "relaItem";
      RelativeLayout relaItem = rootView.findViewById(R.id.rela_item);
      if (relaItem == null) {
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

      missingId = "tvKg";
      TextView tvKg = rootView.findViewById(R.id.tv_kg);
      if (tvKg == null) {
        break missingId;
      }

      missingId = "tvPl";
      TextView tvPl = rootView.findViewById(R.id.tv_pl);
      if (tvPl == null) {
        break missingId;
      }

      // Checked last, so it is named only when the six earlier lookups all succeeded.
      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemSwitchTimingBinding((SwipeMenuLayout) rootView, ivSwitch, relaItem, tvBz,
          tvDelete, tvKg, tvPl, tvTime);
    }
    // missingId keeps the last assigned name, e.g. a tree lacking R.id.tv_kg but holding the
    // earlier ids gives "Missing required view with ID: tvKg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
