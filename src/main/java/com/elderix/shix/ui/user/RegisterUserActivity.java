/*
 * Runs the sign-up form: the user enters an account name and a password twice, must tick the
 * privacy-policy box before the next button is enabled, and can switch each password field between
 * masked and plain text. A tap on next picks one of two validation paths by the test-mode flag
 * from BellHelper: email accounts with a password-format rule, or short plain names with length
 * checks. Each path keeps the password in a field and passes the request to UserApi with this
 * activity as the callback. onSuccess then saves the account details to the "user_info"
 * preferences and moves on to the login or result screen.
 */
package com.elderix.shix.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.api.UserApi;
import com.elderix.shix.bean.UserBean;
import com.elderix.shix.listener.ResultCallback;
import com.elderix.shix.util.BellHelper;
import com.elderix.shix.util.EvtenorRegexUtils;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

/**
 * <p>描述：注册页面</p>
 */
public class RegisterUserActivity extends BaseActivity implements TitleBar.ITitleBarClickListener, ResultCallback<UserBean> {
    @BindView(R.id.tb_register)
    TitleBar mTitleBar;
    @BindView(R.id.tv_register_username)
    EditText mEdUserName;
    @BindView(R.id.tv_register_password)
    EditText mEdPassword;
    @BindView(R.id.img_password_see)
    ImageView mImgPwdSee;
    @BindView(R.id.tv_repeat_password)
    EditText mEdRepeatPassword;
    @BindView(R.id.img_password_confirm_see)
    ImageView mImgPwdConfirmSee;
    @BindView(R.id.txt_pwd_format_info)
    TextView mTxtPwdFormatInfo;
    @BindView(R.id.img_read_privacy_state)
    ImageView mImgReadPrivacyState;
    @BindView(R.id.txt_read_privacy)
    TextView mTxtPrivacy;
    @BindView(R.id.btn_register_next)
    Button mBtnNext;

    /**
     * Holds the password sent with the last request, so onSuccess can save it next to the username
     * and email returned by the server.
     */
    private String mRegisterPassword = "";
    private boolean mIsShowPwd = false;
    private boolean mIsShowPwdConfirm = false;
    private boolean mIsReadPrivacyState = false;    //是否阅读了隐私条例
    private boolean mIsTestMode = false;    //是否是服务端测试模式


    @Override
    public Object setLayout() {
        return R.layout.activity_register_new;
    }

    @Override
    protected void initData() {
        // initView reads this flag to hide the password-format hint, and onViewClicked reads it to
        // pick the registration path.
        mIsTestMode = BellHelper.isTestMode();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setClickListener(this);
        setPrivacyTextLink();
        // The privacy flag starts false, so the next button starts disabled until the box is
        // ticked.
        mBtnNext.setEnabled(mIsReadPrivacyState);
        // The format hint is used only by the email path, which turns it orange on a bad password;
        // INVISIBLE hides it in test mode but keeps its layout space.
        mTxtPwdFormatInfo.setVisibility(mIsTestMode ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 设置隐私策略文字高亮及点击跳转
     */
    private void setPrivacyTextLink() {
        // The link range comes from the string resource: "<<...>>" markers take priority over
        // "『...』", and the end index includes the closing marker. For "Agree <<Privacy>>",
        // linkStart is 6 and linkEnd is 15 + 2 = 17, the full length.
        String content = mTxtPrivacy.getText().toString();
        SpannableString ss = new SpannableString(content);
        int linkStart = 0;
        int linkEnd = 1;
        if (content.contains("<<") && content.contains(">>")) {
            linkStart = content.indexOf("<<");
            linkEnd = content.indexOf(">>") + 2;
        } else if (content.contains("『") && content.contains("』")) {
            linkStart = content.indexOf("『");
            linkEnd = content.indexOf("』") + 1;
        }
        // A closing marker found before the opening one gives linkEnd at or below linkStart. For
        // "a>>b<<" the start is 4 and the end is 3, so the whole text becomes the link instead.
        if (linkEnd <= linkStart || linkEnd > content.length()) {
            // 匹配失败
            linkStart = 0;
            linkEnd = content.length();
        }
        /* 文字颜色 */
        ss.setSpan(new ForegroundColorSpan(EvteNor.getColor(R.color.app_theme_color)),
                linkStart, linkEnd,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        /* 点击事件 */
        ss.setSpan(new ClickableSpan() {
                       @Override
                       public void onClick(View widget) {
                           // Both spans cover the same range, so the highlighted words are exactly
                           // the clickable ones that open the privacy policy page.
                           startActivity(new Intent(RegisterUserActivity.this, PrivacyPolicyActivity.class));
                       }
                   },
                linkStart, linkEnd,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mTxtPrivacy.setText(ss);
        //TextView绑定MovementMethod才会有各种事件出现，否则会出现点击后背景色没变，但也没有事件产生
        mTxtPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onBefore() {
    }

    @Override
    public void onSuccess(UserBean result) {
        // A reply that reaches onSuccess can still report failure; isSuccess decides between
        // saving the account and showing an error toast.
        if (result.isSuccess()) {
            ToastUtils.showShort(R.string.register_success);
            // The saved user_name and bind_email come from the server data, while the password is
            // the one kept by the validation step.
            UserBean.DataBean bean = result.data;
            SPUtils.getInstance("user_info").put("user_name", bean.username);
            SPUtils.getInstance("user_info").put("password", mRegisterPassword);
            SPUtils.getInstance("user_info").put("bind_email", bean.email);
            // Test mode goes straight to login, otherwise the result screen is shown; this
            // activity finishes either way, so back does not return to the filled form.
            ActivityUtils.startActivity(RegisterUserActivity.this, mIsTestMode ? LoginNewActivity.class : RegisterResultActivity.class);
            finish();
        } else {
            // Codes 7 and 15 each map to their own message; any other code falls back to the
            // generic failure text.
            if (result.code == 7) {
                ToastUtils.showShort(R.string.account_already_exists);
            } else if (result.code == 15) {
                ToastUtils.showShort(R.string.incorrect_account_format);
            } else {
                ToastUtils.showShort(R.string.register_fail);
            }
        }
    }

    @Override
    public void onError(String err) {
        // The error text from the request is shown unchanged.
        ToastUtils.showShort(err);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {
    }

    /**
     * 注册
     */
    private void handleRegister() {
        // Inputs are trimmed, so leading or trailing spaces never count. The checks then stop at
        // the first failure: the account must be an email, the password must pass the format rule,
        // both entries must match, and a network must be connected.
        String userName = mEdUserName.getText().toString().trim();
        String password = mEdPassword.getText().toString().trim();
        String passwordConfirm = mEdRepeatPassword.getText().toString().trim();
        /* 账号合法性 */
        if (!EvtenorRegexUtils.isEmail(userName)) {
            ToastUtils.showShort(R.string.incorrect_account_format);
            return;
        }
        /* 登录密码不符合要求 */
        if (!EvtenorRegexUtils.isPassword(password)) {
            // Only this failure turns the format hint orange, pointing the user to the password
            // rule.
            mTxtPwdFormatInfo.setTextColor(EvteNor.getColor(R.color.orange));
            ToastUtils.showShort(R.string.password_format_wrong);
            return;
        }
        // 两次密码不一致
        if (!password.equals(passwordConfirm)) {
            ToastUtils.showShort(R.string.two_passwords_are_not_consistent);
            return;
        }
        // 网络连接失败
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.please_open_network);
            return;
        }
        // Stored only after every check has passed, right before the request, so onSuccess saves
        // the password that was actually submitted.
        mRegisterPassword = password;
        UserApi.register_email_user(this, userName, password, this);
    }

    /**
     * 测试服务端注册使用
     */
    private void handleTestRegister() {
        // The test path checks, in order: a name of at least 5 characters, the simple-account
        // pattern, a password of at least 6 characters, a name other than admin in any letter
        // case, and matching entries. It makes no connectivity check, so "abcd" stops at the first
        // check.
        String userName = mEdUserName.getText().toString().trim();
        String password = mEdPassword.getText().toString().trim();
        String passwordConfirm = mEdRepeatPassword.getText().toString().trim();
        // 用户名称大于等于5位
        if (TextUtils.isEmpty(userName) || userName.length() < 5) {
            ToastUtils.showShort(R.string.user_len_hint);
            return;
        }
        // 简易账号合法性
        if (!EvtenorRegexUtils.isOldSimpleAccount(userName)) {
            ToastUtils.showShort(R.string.input_format_in_English_or_letters);
            return;
        }
        // 密码大于等于6位
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            ToastUtils.showShort(R.string.pwd_len_hint);
            return;
        }
        // 不允许使用admin作为用户名
        if (userName.equalsIgnoreCase("admin")) {
            ToastUtils.showShort(R.string.admin_hint);
            return;
        }
        // 两次密码不一致
        if (!password.equals(passwordConfirm)) {
            ToastUtils.showShort(R.string.two_passwords_are_not_consistent);
            return;
        }

        // Kept for onSuccess, as in the email path.
        mRegisterPassword = password;
        UserApi.register(this, userName, password, "", this);
    }

    @OnClick({R.id.img_password_see, R.id.img_password_confirm_see, R.id.img_read_privacy_state, R.id.btn_register_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_password_see:
                //① 设置密码可见/不可见
                mIsShowPwd = !mIsShowPwd;
                mImgPwdSee.setImageResource(mIsShowPwd ? R.drawable.icon_password_open : R.drawable.icon_password_close);
                // HideReturnsTransformationMethod shows the typed characters, while
                // PasswordTransformationMethod masks them.
                TransformationMethod method = mIsShowPwd ? HideReturnsTransformationMethod.getInstance() :
                        PasswordTransformationMethod.getInstance();
                mEdPassword.setTransformationMethod(method);
                // ② EditText光标停留在最后一位。
                mEdPassword.setSelection(mEdPassword.getText().toString().length());
                break;
            case R.id.img_password_confirm_see:
                // ① 确认密码可见/不可见
                mIsShowPwdConfirm = !mIsShowPwdConfirm;
                mImgPwdConfirmSee.setImageResource(mIsShowPwdConfirm ? R.drawable.icon_password_open : R.drawable.icon_password_close);
                // The method variable declared in the first case is in scope for the whole switch,
                // so this case assigns it without a new declaration.
                method = mIsShowPwdConfirm ? HideReturnsTransformationMethod.getInstance() :
                        PasswordTransformationMethod.getInstance();
                mEdRepeatPassword.setTransformationMethod(method);
                // ② EditText光标停留在最后一位。
                mEdRepeatPassword.setSelection(mEdRepeatPassword.getText().toString().length());
                break;
            case R.id.img_read_privacy_state:
                // 隐私政策同意状态
                mIsReadPrivacyState = !mIsReadPrivacyState;
                mImgReadPrivacyState.setImageResource(mIsReadPrivacyState ?
                        R.drawable.icon_box_selected_bell2 : R.drawable.icon_box_unselected_bell2);
                // 根据是否同意隐私政策，判断注册按钮是否可点击
                mBtnNext.setEnabled(mIsReadPrivacyState);
                break;
            case R.id.btn_register_next:
                // The keyboard is closed first, whichever path runs and whether or not validation
                // passes.
                KeyboardUtils.hideSoftInput(this);
                /* 测试服务端注册 */
                if (mIsTestMode) {
                    handleTestRegister();
                } else {
                    handleRegister();
                }
                break;
            default:
                break;
        }
    }
}
