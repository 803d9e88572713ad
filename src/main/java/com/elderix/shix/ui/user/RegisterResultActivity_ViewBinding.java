/*
 * Binds RegisterResultActivity's title bar field to its view and clears it again on unbind; only
 * this one field is wired, with no click handlers.
 */
package com.elderix.shix.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public class RegisterResultActivity_ViewBinding implements Unbinder {
  private RegisterResultActivity target;

  public RegisterResultActivity_ViewBinding(RegisterResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterResultActivity_ViewBinding(RegisterResultActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_register_result, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    RegisterResultActivity target = this.target;
    // Throws if unbind runs twice, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
