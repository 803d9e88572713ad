/*
 * Binds Bell2WifiDescActivity's views from a root view and routes both button clicks to its
 * onViewClicked. The one-argument constructor uses the window's decor view as that root. Both
 * button views are kept so unbind can detach their listeners, and unbind may run only once.
 */
package com.elderix.shix.ui.add;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public class Bell2WifiDescActivity_ViewBinding implements Unbinder {
  private Bell2WifiDescActivity target;

  private View view7f0900a7;

  private View view7f0900a8;

  public Bell2WifiDescActivity_ViewBinding(Bell2WifiDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Bell2WifiDescActivity_ViewBinding(final Bell2WifiDescActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_wifi_desc, "field 'mTitleBar'", TitleBar.class);
    target.imgWifiDesc = Utils.findRequiredViewAsType(source, R.id.img_wifi_desc, "field 'imgWifiDesc'", ImageView.class);
    // One lookup serves both the help button field and its click listener.
    view = Utils.findRequiredView(source, R.id.btn_wifi_desc_help, "field 'btnWifiDescHelp' and method 'onViewClicked'");
    target.btnWifiDescHelp = Utils.castView(view, R.id.btn_wifi_desc_help, "field 'btnWifiDescHelp'", Button.class);
    view7f0900a7 = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one is handled, so a
    // double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button has no field, so only its view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_wifi_desc_next, "method 'onViewClicked'");
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Bell2WifiDescActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.imgWifiDesc = null;
    target.btnWifiDescHelp = null;

    // Clearing the listeners drops the anonymous classes, which still hold the activity.
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
  }
}
