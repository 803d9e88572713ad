/*
 * Connects LoginNewActivity's annotated fields to views found in a layout and sends clicks on six
 * views to its one onViewClicked handler. Each clickable view is also held in a field of its own.
 * That lets unbind detach every listener and clear every reference, after which the binding cannot
 * be used again.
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

public class LoginNewActivity_ViewBinding implements Unbinder {
    private LoginNewActivity target;

    /**
     * Each clickable view is kept so that unbind can remove its listener without looking it up
     * again.
     */
    private View view7f09039f;
    private View view7f0901a0;
    private View view7f090097;
    private View view7f09009c;
    private View view7f0901ae;
    /**
     * The only reference kept to the forgot-password view, which is bound for clicks but has no
     * field in the activity.
     */
    private View view7f0903a2;

    /**
     * Binds against the activity window's decor view, so every id is searched in the activity's
     * full view tree.
     */
    public LoginNewActivity_ViewBinding(LoginNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent and puts the description string in its
        // message, so a layout missing any bound view fails at bind time.
        view = Utils.findRequiredView(source, R.id.tv_cur_version, "field 'mTvCurVersion' and method 'onViewClicked'");
        target.mTvCurVersion = Utils.castView(view, R.id.tv_cur_version, "field 'mTvCurVersion'", TextView.class);
        view7f09039f = view;
        // The debouncing listener filters out rapid repeated clicks before forwarding to
        // onViewClicked, which picks the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are found and cast in one step and are not kept for
        // unbinding.
        target.mEdUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mEdUsername'", EditText.class);
        target.mEdPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'mEdPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_password_see, "field 'mImgPwdSee' and method 'onViewClicked'");
        target.mImgPwdSee = Utils.castView(view, R.id.img_password_see, "field 'mImgPwdSee'", ImageView.class);
        view7f0901a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
        target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        view7f090097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_registers, "field 'mBtnRegister' and method 'onViewClicked'");
        target.mBtnRegister = Utils.castView(view, R.id.btn_registers, "field 'mBtnRegister'", Button.class);
        view7f09009c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_read_privacy_state, "field 'mImgPrivacyState' and method 'onViewClicked'");
        target.mImgPrivacyState = Utils.castView(view, R.id.img_read_privacy_state, "field 'mImgPrivacyState'", ImageView.class);
        view7f0901ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTxtPrivacy = Utils.findRequiredViewAsType(source, R.id.txt_read_privacy, "field 'mTxtPrivacy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
        view7f0903a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginNewActivity target = this.target;
        // A second call throws because target was cleared by the first, so unbinding happens only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields releases its references to the views after unbinding.
        target.mTvCurVersion = null;
        target.mEdUsername = null;
        target.mEdPassword = null;
        target.mImgPwdSee = null;
        target.mBtnLogin = null;
        target.mBtnRegister = null;
        target.mImgPrivacyState = null;
        target.mTxtPrivacy = null;

        // Removing each listener drops the view's reference to the anonymous listener, which holds
        // the activity through target.
        view7f09039f.setOnClickListener(null);
        view7f09039f = null;
        view7f0901a0.setOnClickListener(null);
        view7f0901a0 = null;
        view7f090097.setOnClickListener(null);
        view7f090097 = null;
        view7f09009c.setOnClickListener(null);
        view7f09009c = null;
        view7f0901ae.setOnClickListener(null);
        view7f0901ae = null;
        view7f0903a2.setOnClickListener(null);
        view7f0903a2 = null;
    }
}
