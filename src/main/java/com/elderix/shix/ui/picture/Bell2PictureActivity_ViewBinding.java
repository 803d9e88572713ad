/*
 * Looks up the picture activity's title bar and recycler view by id under a root view and stores
 * them in its fields; unbind clears them again.
 */
package com.elderix.shix.ui.picture;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public class Bell2PictureActivity_ViewBinding implements Unbinder {
  private Bell2PictureActivity target;

  public Bell2PictureActivity_ViewBinding(Bell2PictureActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  public Bell2PictureActivity_ViewBinding(Bell2PictureActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_common_rcy, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_common, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Bell2PictureActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
  }
}
