/*
 * Collects eight views of the activity_device_home layout, whose root is a DrawerLayout, into
 * final fields so callers reach them without repeated findViewById calls. inflate builds the tree
 * and defers to bind. bind resolves each id in order, stops at the first absent one and throws.
 * Otherwise it passes the root and the eight children to the private constructor.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class ActivityDeviceHomeBinding implements ViewBinding {
  /**
   * Typed as DrawerLayout so getRoot hands callers the root without a cast.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A second DrawerLayout reference, found by id rather than taken from the root parameter.
   */
  @NonNull
  public final DrawerLayout dlDeviceMainMenu;

  @NonNull
  public final ImageView imgDeviceMainAdd;

  @NonNull
  public final ImageView imgDeviceMainEmpty;

  @NonNull
  public final LinearLayout llDeviceMain;

  @NonNull
  public final SwipeRefreshLayout swipeDeviceMain;

  @NonNull
  public final TitleBar tbDeviceMain;

  @NonNull
  public final TextView txtDeviceMainEmpty;

  @NonNull
  public final TextView txtDeviceMainEmptyHint2;

  /**
   * Private: only bind calls it, with a root and eight views that have all been checked for null.
   */
  private ActivityDeviceHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout dlDeviceMainMenu, @NonNull ImageView imgDeviceMainAdd,
      @NonNull ImageView imgDeviceMainEmpty, @NonNull LinearLayout llDeviceMain,
      @NonNull SwipeRefreshLayout swipeDeviceMain, @NonNull TitleBar tbDeviceMain,
      @NonNull TextView txtDeviceMainEmpty, @NonNull TextView txtDeviceMainEmptyHint2) {
    this.rootView = rootView;
    this.dlDeviceMainMenu = dlDeviceMainMenu;
    this.imgDeviceMainAdd = imgDeviceMainAdd;
    this.imgDeviceMainEmpty = imgDeviceMainEmpty;
    this.llDeviceMain = llDeviceMain;
    this.swipeDeviceMain = swipeDeviceMain;
    this.tbDeviceMain = tbDeviceMain;
    this.txtDeviceMainEmpty = txtDeviceMainEmpty;
    this.txtDeviceMainEmptyHint2 = txtDeviceMainEmptyHint2;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceHomeBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when that view is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.dl_device_main_menu;
      missingName = "dlDeviceMainMenu";
      // View.findViewById tests the view itself before its children, so this lookup succeeds even
      // if dl_device_main_menu is the root's own id.
      DrawerLayout dlDeviceMainMenu = rootView.findViewById(id);
      if (dlDeviceMainMenu == null) {
        break missingId;
      }

      id = R.id.img_device_main_add;
      missingName = "imgDeviceMainAdd";
      ImageView imgDeviceMainAdd = rootView.findViewById(id);
      if (imgDeviceMainAdd == null) {
        break missingId;
      }

      id = R.id.img_device_main_empty;
      missingName = "imgDeviceMainEmpty";
      ImageView imgDeviceMainEmpty = rootView.findViewById(id);
      if (imgDeviceMainEmpty == null) {
        break missingId;
      }

      id = R.id.ll_device_main;
      missingName = "llDeviceMain";
      LinearLayout llDeviceMain = rootView.findViewById(id);
      if (llDeviceMain == null) {
        break missingId;
      }

      id = R.id.swipe_device_main;
      missingName = "swipeDeviceMain";
      // The typed assignment casts the result. A widget of another class under this id throws
      // ClassCastException instead of breaking out.
      SwipeRefreshLayout swipeDeviceMain = rootView.findViewById(id);
      if (swipeDeviceMain == null) {
        break missingId;
      }

      id = R.id.tb_device_main;
      missingName = "tbDeviceMain";
      TitleBar tbDeviceMain = rootView.findViewById(id);
      if (tbDeviceMain == null) {
        break missingId;
      }

      id = R.id.txt_device_main_empty;
      missingName = "txtDeviceMainEmpty";
      TextView txtDeviceMainEmpty = rootView.findViewById(id);
      if (txtDeviceMainEmpty == null) {
        break missingId;
      }

      id = R.id.txt_device_main_empty_hint2;
      missingName = "txtDeviceMainEmptyHint2";
      TextView txtDeviceMainEmptyHint2 = rootView.findViewById(id);
      if (txtDeviceMainEmptyHint2 == null) {
        break missingId;
      }

      // The cast to DrawerLayout throws ClassCastException if bind was handed a differently typed
      // root.
      return new ActivityDeviceHomeBinding((DrawerLayout) rootView, dlDeviceMainMenu,
          imgDeviceMainAdd, imgDeviceMainEmpty, llDeviceMain, swipeDeviceMain, tbDeviceMain,
          txtDeviceMainEmpty, txtDeviceMainEmptyHint2);
    }
    // For example, when only txt_device_main_empty_hint2 is missing, all seven earlier lookups
    // pass and the message names txtDeviceMainEmptyHint2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
