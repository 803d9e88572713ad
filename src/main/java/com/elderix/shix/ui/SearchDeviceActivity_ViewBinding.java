/*
 * Binds the four views marked with BindView in SearchDeviceActivity by looking up each id under a
 * root view and casting it to the field's type, and nulls them again in unbind.
 */
package com.elderix.shix.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public class SearchDeviceActivity_ViewBinding implements Unbinder {
  private SearchDeviceActivity target;

  public SearchDeviceActivity_ViewBinding(SearchDeviceActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchDeviceActivity_ViewBinding(SearchDeviceActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_search, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_search, "field 'mRecyclerView'", RecyclerView.class);
    target.mTxtSearchEmpty = Utils.findRequiredViewAsType(source, R.id.txt_search_empty, "field 'mTxtSearchEmpty'", TextView.class);
    target.mTxtSearchIp = Utils.findRequiredViewAsType(source, R.id.txt_search_ip, "field 'mTxtSearchIp'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchDeviceActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mTxtSearchEmpty = null;
    target.mTxtSearchIp = null;
  }
}
