/*
 * Connects PrivacyPolicyActivity's annotated fields to views found under a root view and forwards
 * recall-button clicks to its onViewClicked; unbind reverses both steps and may run only once.
 */
package com.elderix.shix.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  private PrivacyPolicyActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after the activity's field has
   * been nulled.
   */
  private View mBtnRecallView;

  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_privacy_policy, "field 'mTitleBar'", TitleBar.class);
    target.mTxtPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.txt_privacy_policy, "field 'mTxtPrivacyPolicy'", TextView.class);
    // A missing view throws an exception naming the field and method instead of leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.btn_privacy_policy_recall, "field 'mBtnRecall' and method 'onViewClicked'");
    target.mBtnRecall = Utils.castView(view, R.id.btn_privacy_policy_recall, "field 'mBtnRecall'", TextView.class);
    mBtnRecallView = view;
    // The debouncing listener ignores a click that follows the previous one too quickly, so a fast
    // double tap opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTxtPrivacyPolicy = null;
    target.mBtnRecall = null;

    mBtnRecallView.setOnClickListener(null);
    mBtnRecallView = null;
  }
}
