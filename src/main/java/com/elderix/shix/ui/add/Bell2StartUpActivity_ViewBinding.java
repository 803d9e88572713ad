/*
 * Binds the power-on screen's views in Bell2StartUpActivity from a root view. It assigns eight
 * typed fields and attaches debounced click listeners to five of them, all calling onViewClicked.
 * Every lookup is required, so the constructor needs the full layout to be present. unbind nulls
 * the activity's fields, removes the five listeners and throws if called a second time.
 */
package com.elderix.shix.ui.add;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public class Bell2StartUpActivity_ViewBinding implements Unbinder {
  /**
   * Also serves as the cleared marker: unbind sets it to null, so a second unbind finds null and
   * throws.
   */
  private Bell2StartUpActivity target;

  /**
   * Kept only so unbind can detach the listeners; the three non-clickable fields need no such
   * reference.
   */
  private View mImgVoiceView;
  private View mTxtNextHintView;
  private View mBtnStartUpHelpView;
  private View mBtnNextView;
  private View mImgStateView;

  public Bell2StartUpActivity_ViewBinding(Bell2StartUpActivity target) {
    // The default root is the decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public Bell2StartUpActivity_ViewBinding(final Bell2StartUpActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_start_up, "field 'mTitleBar'", TitleBar.class);
    View view;
    // Looked up once as a plain View and then cast, so the same object serves both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.img_start_up_voice, "field 'mImgVoice' and method 'onViewClicked'");
    target.mImgVoice = Utils.castView(view, R.id.img_start_up_voice, "field 'mImgVoice'", ImageView.class);
    mImgVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The device image and description take no clicks, so each is found and typed in one call.
    target.mImgDevice = Utils.findRequiredViewAsType(source, R.id.img_start_up, "field 'mImgDevice'", ImageView.class);
    target.mTxtDesc = Utils.findRequiredViewAsType(source, R.id.txt_start_up_desc, "field 'mTxtDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_start_up_already, "field 'mTxtNextHint' and method 'onViewClicked'");
    target.mTxtNextHint = Utils.castView(view, R.id.txt_start_up_already, "field 'mTxtNextHint'", TextView.class);
    mTxtNextHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for every device type; initView only hides this button for type 100.
    view = Utils.findRequiredView(source, R.id.btn_start_up_help, "field 'btnStartUpHelp' and method 'onViewClicked'");
    target.btnStartUpHelp = Utils.castView(view, R.id.btn_start_up_help, "field 'btnStartUpHelp'", Button.class);
    mBtnStartUpHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_up_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_start_up_next, "field 'mBtnNext'", Button.class);
    mBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_start_up_state, "field 'mImgState' and method 'onViewClicked'");
    target.mImgState = Utils.castView(view, R.id.img_start_up_state, "field 'mImgState'", ImageView.class);
    mImgStateView = view;
    // The state image and the "already" text reach the same toggle branch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Bell2StartUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mImgVoice = null;
    target.mImgDevice = null;
    target.mTxtDesc = null;
    target.mTxtNextHint = null;
    target.btnStartUpHelp = null;
    target.mBtnNext = null;
    target.mImgState = null;

    // Listeners are detached through the stored view references, so this step no longer depends on
    // the activity's fields, which are already null.
    mImgVoiceView.setOnClickListener(null);
    mImgVoiceView = null;
    mTxtNextHintView.setOnClickListener(null);
    mTxtNextHintView = null;
    mBtnStartUpHelpView.setOnClickListener(null);
    mBtnStartUpHelpView = null;
    mBtnNextView.setOnClickListener(null);
    mBtnNextView = null;
    mImgStateView.setOnClickListener(null);
    mImgStateView = null;
  }
}
