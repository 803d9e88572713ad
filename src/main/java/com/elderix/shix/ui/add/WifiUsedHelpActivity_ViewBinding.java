/*
 * Binds WifiUsedHelpActivity's title bar from a root view, which is the window's decor view for
 * the one-argument constructor. unbind clears the field, and a second unbind throws
 * IllegalStateException.
 */
package com.elderix.shix.ui.add;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public class WifiUsedHelpActivity_ViewBinding implements Unbinder {
  private WifiUsedHelpActivity target;

  public WifiUsedHelpActivity_ViewBinding(WifiUsedHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiUsedHelpActivity_ViewBinding(WifiUsedHelpActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a TitleBar.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_wifi_help, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    WifiUsedHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
