/*
 * Binds the select-device screen's title bar and list to a Bell2SelectDeviceActivity by id,
 * failing at once if either view is missing or has the wrong type; unbind nulls both fields.
 */
package com.elderix.shix.ui.add;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public class Bell2SelectDeviceActivity_ViewBinding implements Unbinder {
  private Bell2SelectDeviceActivity target;

  public Bell2SelectDeviceActivity_ViewBinding(Bell2SelectDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Bell2SelectDeviceActivity_ViewBinding(Bell2SelectDeviceActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_common_rcy, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_common, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Bell2SelectDeviceActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
  }
}
