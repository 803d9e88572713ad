/*
 * Connects UserActivity's annotated view fields and its two click handlers to views in its layout,
 * and detaches them again. The constructor looks up each required view by id from a root view,
 * stores it in the matching activity field, and gives the quit and terminate buttons click
 * listeners that call into the activity. unbind clears those fields and listeners and can run only
 * once per binding.
 */
package com.elderix.shix.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.ui.TitleBar;

public class UserActivity_ViewBinding implements Unbinder {
  private UserActivity target;

  private View btnUserQuitView;
  private View btnUserTerminateView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set before this is
   * built.
   */
  public UserActivity_ViewBinding(UserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is absent or has another type. The quoted text
    // names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_user, "field 'mTitleBar'", TitleBar.class);
    target.mTxtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'mTxtUserName'", TextView.class);
    target.mStiUserEmail = Utils.findRequiredViewAsType(source, R.id.sti_user_email, "field 'mStiUserEmail'", SettingItemView.class);
    target.mStiUserPassword = Utils.findRequiredViewAsType(source, R.id.sti_user_password, "field 'mStiUserPassword'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.btn_user_quit, "method 'onViewQuitClicked'");
    btnUserQuitView = view;
    // The debouncing listener filters rapid repeated taps, so a double tap cannot start logout
    // twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewQuitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_terminate, "method 'onViewTerminateClicked'");
    btnUserTerminateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewTerminateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserActivity target = this.target;
    // A second unbind throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTxtUserName = null;
    target.mStiUserEmail = null;
    target.mStiUserPassword = null;

    // Removing the listeners lets the buttons stop referring to the activity through these
    // callbacks.
    btnUserQuitView.setOnClickListener(null);
    btnUserQuitView = null;
    btnUserTerminateView.setOnClickListener(null);
    btnUserTerminateView = null;
  }
}
