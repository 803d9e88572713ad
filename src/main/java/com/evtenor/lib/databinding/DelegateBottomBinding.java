/*
 * Typed handle on the delegate_bottom layout, whose DrawerLayout root holds a bottom bar, its
 * container, a line view and a left drawer content frame. inflate() builds the layout and passes
 * it to bind(). bind() looks up all five views by ID in a fixed order, stops at the first one
 * absent and throws with that field's name.
 */
package com.evtenor.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.evtenor.lib.R;

public final class DelegateBottomBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomBar;

  @NonNull
  public final ContentFrameLayout bottomBarContainer;

  @NonNull
  public final View bottomBarLine;

  /**
   * Looked up by ID like the others; because findViewById also matches the view it is called on,
   * this may be the root itself if the root carries R.id.drawer_layout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flLeftDrawerContent;

  private DelegateBottomBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayoutCompat bottomBar, @NonNull ContentFrameLayout bottomBarContainer,
      @NonNull View bottomBarLine, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout flLeftDrawerContent) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomBarContainer = bottomBarContainer;
    this.bottomBarLine = bottomBarLine;
    this.drawerLayout = drawerLayout;
    this.flLeftDrawerContent = flLeftDrawerContent;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself, so the layout's own root is returned.
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.delegate_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // missingId names the view currently being sought, and each null lookup breaks out to the
    // throw. With bottomBar and bottomBarContainer found but R.id.bottom_bar_line absent, the
    // message reads "Missing required view with ID: bottomBarLine" and the last two lookups never
    // run.
    missingId: {
      missingId = "bottomBar";
      LinearLayoutCompat bottomBar = rootView.findViewById(R.id.bottom_bar);
      if (bottomBar == null) {
        break missingId;
      }

      missingId = "bottomBarContainer";
      ContentFrameLayout bottomBarContainer = rootView.findViewById(R.id.bottom_bar_container);
      if (bottomBarContainer == null) {
        break missingId;
      }

      missingId = "bottomBarLine";
      View bottomBarLine = rootView.findViewById(R.id.bottom_bar_line);
      if (bottomBarLine == null) {
        break missingId;
      }

      missingId = "drawerLayout";
      DrawerLayout drawerLayout = rootView.findViewById(R.id.drawer_layout);
      if (drawerLayout == null) {
        break missingId;
      }

      missingId = "flLeftDrawerContent";
      FrameLayout flLeftDrawerContent = rootView.findViewById(R.id.fl_left_drawer_content);
      if (flLeftDrawerContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a DrawerLayout, even when all five
      // children were found.
      return new DelegateBottomBinding((DrawerLayout) rootView, bottomBar, bottomBarContainer,
          bottomBarLine, drawerLayout, flLeftDrawerContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
