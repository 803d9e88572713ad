/*
 * Looks up the title bar and the list view by id in a root view, which is the decor view by
 * default, and stores them in the activity. unbind nulls both fields and throws
 * IllegalStateException if it is called a second time.
 */
package com.elderix.shix.ui.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public class Bell2UserManagerActivity_ViewBinding implements Unbinder {
  private Bell2UserManagerActivity target;

  @UiThread
  public Bell2UserManagerActivity_ViewBinding(Bell2UserManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Bell2UserManagerActivity_ViewBinding(Bell2UserManagerActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_common_rcy, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_common, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Bell2UserManagerActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
  }
}
