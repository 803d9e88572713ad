/*
 * Binds the reset screen's views to the fields of a Bell2ResetActivity and sends taps on five of
 * them to its one onViewClicked handler; unbind undoes all of it. The constructor finds each view
 * by id under the given root, casts it to the field's type and stores it. Clickable views are also
 * kept in private fields so that unbind can detach their listeners. unbind may run only once;
 * after it, the activity's view fields are null.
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

public class Bell2ResetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here means the binding has already
   * been released.
   */
  private Bell2ResetActivity target;

  /**
   * These fields exist only so unbind can remove each clickable view's listener. The title bar,
   * device image and description text are not clickable, so they have no such field.
   */
  private View mImgVoiceView;
  private View mTxtResetAlreadyView;
  private View mBtnResetHelpView;
  private View mBtnNextView;
  private View mImgStateView;

  public Bell2ResetActivity_ViewBinding(Bell2ResetActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public Bell2ResetActivity_ViewBinding(final Bell2ResetActivity target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing or the view has the wrong type, and the
    // message names the quoted field. A layout change therefore fails at bind time instead of
    // leaving a null field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_reset, "field 'mTitleBar'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_reset_voice, "field 'mImgVoice' and method 'onViewClicked'");
    target.mImgVoice = Utils.castView(view, R.id.img_reset_voice, "field 'mImgVoice'", ImageView.class);
    mImgVoiceView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick. All five views
    // share one handler, so onViewClicked must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgDevice = Utils.findRequiredViewAsType(source, R.id.img_reset, "field 'mImgDevice'", ImageView.class);
    target.mTxtResetDesc = Utils.findRequiredViewAsType(source, R.id.txt_reset_desc, "field 'mTxtResetDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_reset_already, "field 'mTxtResetAlready' and method 'onViewClicked'");
    target.mTxtResetAlready = Utils.castView(view, R.id.txt_reset_already, "field 'mTxtResetAlready'", TextView.class);
    mTxtResetAlreadyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_help, "field 'mBtnResetHelp' and method 'onViewClicked'");
    target.mBtnResetHelp = Utils.castView(view, R.id.btn_reset_help, "field 'mBtnResetHelp'", Button.class);
    mBtnResetHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_reset_next, "field 'mBtnNext'", Button.class);
    mBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_reset_state, "field 'mImgState' and method 'onViewClicked'");
    target.mImgState = Utils.castView(view, R.id.img_reset_state, "field 'mImgState'", ImageView.class);
    mImgStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before nulling this.target, so a second call fails fast with
    // IllegalStateException.
    Bell2ResetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mImgVoice = null;
    target.mImgDevice = null;
    target.mTxtResetDesc = null;
    target.mTxtResetAlready = null;
    target.mBtnResetHelp = null;
    target.mBtnNext = null;
    target.mImgState = null;

    // Each anonymous listener captures the activity as target, so the listeners are removed;
    // otherwise any view that outlives the binding would keep the activity reachable.
    mImgVoiceView.setOnClickListener(null);
    mImgVoiceView = null;
    mTxtResetAlreadyView.setOnClickListener(null);
    mTxtResetAlreadyView = null;
    mBtnResetHelpView.setOnClickListener(null);
    mBtnResetHelpView = null;
    mBtnNextView.setOnClickListener(null);
    mBtnNextView = null;
    mImgStateView.setOnClickListener(null);
    mImgStateView = null;
  }
}
