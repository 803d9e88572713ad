/*
 * Binds eight views of the activity_device_main layout, under a DrawerLayout root, to final
 * fields. It has the same ids as ActivityDeviceHomeBinding, except that a RecyclerView takes the
 * place of its LinearLayout. The inflate overloads produce the tree, and bind walks the ids in a
 * fixed order, throws at the first absent one and otherwise hands every view to the private
 * constructor. No lookups happen after construction, so views added or replaced later are not
 * reflected in the fields.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class ActivityDeviceMainBinding implements ViewBinding {
  /**
   * Returned by getRoot, already typed as DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout dlDeviceMainMenu;

  @NonNull
  public final ImageView imgDeviceMainAdd;

  @NonNull
  public final ImageView imgDeviceMainEmpty;

  /**
   * Found by rcy_device_main. A RecyclerView subclass carrying that id also satisfies the lookup.
   */
  @NonNull
  public final RecyclerView rcyDeviceMain;

  @NonNull
  public final SwipeRefreshLayout swipeDeviceMain;

  @NonNull
  public final TitleBar tbDeviceMain;

  @NonNull
  public final TextView txtDeviceMainEmpty;

  @NonNull
  public final TextView txtDeviceMainEmptyHint2;

  /**
   * Private: reached only from bind, once the root and all eight views are known to be non-null.
   */
  private ActivityDeviceMainBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout dlDeviceMainMenu, @NonNull ImageView imgDeviceMainAdd,
      @NonNull ImageView imgDeviceMainEmpty, @NonNull RecyclerView rcyDeviceMain,
      @NonNull SwipeRefreshLayout swipeDeviceMain, @NonNull TitleBar tbDeviceMain,
      @NonNull TextView txtDeviceMainEmpty, @NonNull TextView txtDeviceMainEmptyHint2) {
    this.rootView = rootView;
    this.dlDeviceMainMenu = dlDeviceMainMenu;
    this.imgDeviceMainAdd = imgDeviceMainAdd;
    this.imgDeviceMainEmpty = imgDeviceMainEmpty;
    this.rcyDeviceMain = rcyDeviceMain;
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
  public static ActivityDeviceMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. The root is not added anywhere, and its layout params are not taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then calls addView itself, so bind runs on the same root
    // either way. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_device_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceMainBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when that view is missing.
    int id;
    String missingName;
    // A break from any lookup jumps past the return to the throw, so a partially found set of
    // views is never wrapped.
    missingId: {
      id = R.id.dl_device_main_menu;
      missingName = "dlDeviceMainMenu";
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

      id = R.id.rcy_device_main;
      missingName = "rcyDeviceMain";
      // A view of a different class under this id fails the typed assignment with
      // ClassCastException rather than reaching the break.
      RecyclerView rcyDeviceMain = rootView.findViewById(id);
      if (rcyDeviceMain == null) {
        break missingId;
      }

      id = R.id.swipe_device_main;
      missingName = "swipeDeviceMain";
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

      // The cast throws ClassCastException if the root handed to bind is not a DrawerLayout, even
      // when every child was found.
      return new ActivityDeviceMainBinding((DrawerLayout) rootView, dlDeviceMainMenu,
          imgDeviceMainAdd, imgDeviceMainEmpty, rcyDeviceMain, swipeDeviceMain, tbDeviceMain,
          txtDeviceMainEmpty, txtDeviceMainEmptyHint2);
    }
    // Only the first gap is reported. If img_device_main_add and rcy_device_main are both missing,
    // the message names imgDeviceMainAdd.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
