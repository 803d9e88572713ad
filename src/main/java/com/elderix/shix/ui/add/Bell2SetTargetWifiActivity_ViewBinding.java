/*
 * Looks up each view of the target Wi-Fi screen inside a root view, stores the typed views in the
 * activity's fields and routes clicks on six of them to the activity's single onViewClicked
 * handler. Every lookup is required, so the constructor must run once the activity's layout is in
 * place; by default the root is the window's decor view. unbind reverses this once: it nulls the
 * activity's fields and detaches the listeners held in the six View fields, and a second call
 * throws.
 */
package com.elderix.shix.ui.add;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public class Bell2SetTargetWifiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses the null as its already-cleared
   * marker.
   */
  private Bell2SetTargetWifiActivity target;

  /**
   * Each of these holds a clickable view so unbind can remove its listener without looking it up
   * again.
   */
  private View mWifiNameView;
  private View mRefreshView;
  private View mPwdSeeView;
  private View mStateView;
  private View mNextView;
  private View mHintView;

  public Bell2SetTargetWifiActivity_ViewBinding(Bell2SetTargetWifiActivity target) {
    // Searches the whole window, so the content view must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public Bell2SetTargetWifiActivity_ViewBinding(final Bell2SetTargetWifiActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_set_target_wifi, "field 'mTitleBar'", TitleBar.class);
    View view;
    // The description names both the field and the method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.txt_wifi_name, "field 'mTxtWifiName' and method 'onViewClicked'");
    target.mTxtWifiName = Utils.castView(view, R.id.txt_wifi_name, "field 'mTxtWifiName'", TextView.class);
    mWifiNameView = view;
    // All six listeners pass the clicked view itself, so onViewClicked tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtWifiPwd = Utils.findRequiredViewAsType(source, R.id.et_wifi_pwd, "field 'mEtWifiPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_wifi_refresh, "field 'mImgRefresh' and method 'onViewClicked'");
    target.mImgRefresh = Utils.castView(view, R.id.img_wifi_refresh, "field 'mImgRefresh'", ImageView.class);
    mRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_password_see, "field 'mImgPwdSee' and method 'onViewClicked'");
    target.mImgPwdSee = Utils.castView(view, R.id.img_password_see, "field 'mImgPwdSee'", ImageView.class);
    mPwdSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_confirm_state, "field 'mImgState' and method 'onViewClicked'");
    target.mImgState = Utils.castView(view, R.id.img_confirm_state, "field 'mImgState'", ImageView.class);
    mStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_wifi_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_set_wifi_next, "field 'mBtnNext'", Button.class);
    mNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm hint has no field on the activity and is bound only for its click, so mHintView
    // is the binding's only reference to it.
    view = Utils.findRequiredView(source, R.id.txt_confirm_hint, "method 'onViewClicked'");
    mHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Bell2SetTargetWifiActivity target = this.target;
    // Calling unbind a second time throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    target.mTitleBar = null;
    target.mTxtWifiName = null;
    target.mEtWifiPwd = null;
    target.mImgRefresh = null;
    target.mImgPwdSee = null;
    target.mImgState = null;
    target.mBtnNext = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // anonymous listeners that capture the activity.
    mWifiNameView.setOnClickListener(null);
    mWifiNameView = null;
    mRefreshView.setOnClickListener(null);
    mRefreshView = null;
    mPwdSeeView.setOnClickListener(null);
    mPwdSeeView = null;
    mStateView.setOnClickListener(null);
    mStateView = null;
    mNextView.setOnClickListener(null);
    mNextView = null;
    mHintView.setOnClickListener(null);
    mHintView = null;
  }
}
