/*
 * Wires RegisterUserActivity to its layout: each annotated field is assigned from a view found
 * under the source root. The two eye icons, the privacy checkbox and the next button each get a
 * click listener that forwards to onViewClicked, where the view id picks the action. unbind undoes
 * both steps and may run only once.
 */
package com.elderix.shix.ui.user;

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

public class RegisterUserActivity_ViewBinding implements Unbinder {
  private RegisterUserActivity target;

  /**
   * These four references hold the clickable views, so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View mImgPwdSeeView;
  private View mImgPwdConfirmSeeView;
  private View mImgReadPrivacyStateView;
  private View mBtnNextView;

  public RegisterUserActivity_ViewBinding(RegisterUserActivity target) {
    // The decor view is the search root, so binding must happen after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterUserActivity_ViewBinding(final RegisterUserActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_register, "field 'mTitleBar'", TitleBar.class);
    target.mEdUserName = Utils.findRequiredViewAsType(source, R.id.tv_register_username, "field 'mEdUserName'", EditText.class);
    target.mEdPassword = Utils.findRequiredViewAsType(source, R.id.tv_register_password, "field 'mEdPassword'", EditText.class);
    // findRequiredView throws an exception naming the field and method if the id is absent, rather
    // than leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_password_see, "field 'mImgPwdSee' and method 'onViewClicked'");
    target.mImgPwdSee = Utils.castView(view, R.id.img_password_see, "field 'mImgPwdSee'", ImageView.class);
    mImgPwdSeeView = view;
    // Debouncing drops a click that follows the previous one too quickly, which helps keep a fast
    // double tap on next from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler need only findRequiredViewAsType, which also checks that the
    // view has the stated type.
    target.mEdRepeatPassword = Utils.findRequiredViewAsType(source, R.id.tv_repeat_password, "field 'mEdRepeatPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_password_confirm_see, "field 'mImgPwdConfirmSee' and method 'onViewClicked'");
    target.mImgPwdConfirmSee = Utils.castView(view, R.id.img_password_confirm_see, "field 'mImgPwdConfirmSee'", ImageView.class);
    mImgPwdConfirmSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtPwdFormatInfo = Utils.findRequiredViewAsType(source, R.id.txt_pwd_format_info, "field 'mTxtPwdFormatInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_read_privacy_state, "field 'mImgReadPrivacyState' and method 'onViewClicked'");
    target.mImgReadPrivacyState = Utils.castView(view, R.id.img_read_privacy_state, "field 'mImgReadPrivacyState'", ImageView.class);
    mImgReadPrivacyStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtPrivacy = Utils.findRequiredViewAsType(source, R.id.txt_read_privacy, "field 'mTxtPrivacy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_register_next, "field 'mBtnNext'", Button.class);
    mBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterUserActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again on already nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEdUserName = null;
    target.mEdPassword = null;
    target.mImgPwdSee = null;
    target.mEdRepeatPassword = null;
    target.mImgPwdConfirmSee = null;
    target.mTxtPwdFormatInfo = null;
    target.mImgReadPrivacyState = null;
    target.mTxtPrivacy = null;
    target.mBtnNext = null;

    // Listeners are removed through the saved views because the matching activity fields were
    // nulled above.
    mImgPwdSeeView.setOnClickListener(null);
    mImgPwdSeeView = null;
    mImgPwdConfirmSeeView.setOnClickListener(null);
    mImgPwdConfirmSeeView = null;
    mImgReadPrivacyStateView.setOnClickListener(null);
    mImgReadPrivacyStateView = null;
    mBtnNextView.setOnClickListener(null);
    mBtnNextView = null;
  }
}
