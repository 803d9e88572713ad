/*
 * Binds the title bar and RecyclerView of SocketSettingWifiActivity by id. The one-argument
 * constructor searches the window's decor view for them. unbind clears both fields and the stored
 * target, so it can run only once; a second call throws IllegalStateException.
 */
package com.elderix.shix.ui.socket;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public class SocketSettingWifiActivity_ViewBinding implements Unbinder {
  private SocketSettingWifiActivity target;

  public SocketSettingWifiActivity_ViewBinding(SocketSettingWifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SocketSettingWifiActivity_ViewBinding(SocketSettingWifiActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_common_rcy, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_common, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SocketSettingWifiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind fail the check above.
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
  }
}
