/*
 * Binds the title bar and list of Bell2TimeZoneActivity to views found by id, under the window's
 * decor view or a given root. unbind nulls those fields and can run only once.
 */
package com.elderix.shix.ui.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public class Bell2TimeZoneActivity_ViewBinding implements Unbinder {
  private Bell2TimeZoneActivity target;

  @UiThread
  public Bell2TimeZoneActivity_ViewBinding(Bell2TimeZoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Bell2TimeZoneActivity_ViewBinding(Bell2TimeZoneActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_common_rcy, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_common, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Bell2TimeZoneActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
  }
}
