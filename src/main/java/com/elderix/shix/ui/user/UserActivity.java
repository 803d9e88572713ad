/*
 * Shows the signed-in account's name and bound email, and lets the user bind or change that email,
 * change the password, sign out, or close the account. initView puts on screen the values that
 * initData reads from the "user_info" preferences, so initData has to run first. Each dialog is
 * built on first use and then reused on later taps. Its callbacks update the shared fields, the
 * view and the preferences together. A successful password change and a successful account closure
 * both end in logout, which clears the login state, removes the push token and opens the login
 * screen.
 */
package com.elderix.shix.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.api.DeviceApi;
import com.elderix.shix.api.UserApi;
import com.elderix.shix.base.BaseBean;
import com.elderix.shix.bean.BindEmailBean;
import com.elderix.shix.bean.ChangePasswordBean;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.constant.PushConfig;
import com.elderix.shix.dialog.EmailChangeDialog;
import com.elderix.shix.dialog.OneInputDialog;
import com.elderix.shix.dialog.PasswordChangeDialog;
import com.elderix.shix.listener.ResultCallbackImpl;
import com.elderix.shix.util.BellHelper;
import com.elderix.shix.util.EvtenorRegexUtils;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;
import com.evtenor.lib.ui.dialog.TwoBtnDialog;

/**
 * Takes both the title bar clicks and the setting row clicks, so all row taps reach onItemClick.
 */
public class UserActivity extends BaseActivity implements TitleBar.ITitleBarClickListener, SettingItemView.IClickListener {
    @BindView(R.id.tb_user)
    TitleBar mTitleBar;
    @BindView(R.id.txt_user_name)
    TextView mTxtUserName;
    @BindView(R.id.sti_user_email)
    SettingItemView mStiUserEmail;
    @BindView(R.id.sti_user_password)
    SettingItemView mStiUserPassword;

    /**
     * Each dialog stays null until its first use and is then kept, so a later tap calls show() on
     * the same instance instead of building a new one.
     */
    private OneInputDialog mEmailBindDialog;
    private EmailChangeDialog mEmailChangeDialog;
    private PasswordChangeDialog mPasswordChangeDialog;
    private TwoBtnDialog mTerminateDialog;

    /**
     * These hold copies of the "user_info" values. mUserEmail being empty or not decides whether
     * handleEmail offers binding or changing.
     */
    private String mUserName;
    private String mUserEmail;
    private int mUserId;

    @Override
    public Object setLayout() {
        return R.layout.activity_user;
    }

    @Override
    protected void initData() {
        // Missing keys fall back to 0 and "", so with no saved data the name and email are blank
        // and handleEmail offers the binding dialog.
        mUserId = SPUtils.getInstance("user_info").getInt("user_id", 0);
        mUserName = SPUtils.getInstance("user_info").getString("user_name", "");
        mUserEmail = SPUtils.getInstance("user_info").getString("bind_email", "");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTxtUserName.setText(mUserName);
        mStiUserEmail.mTxtRight.setText(mUserEmail);

        mTitleBar.setClickListener(this);
        mStiUserEmail.setClickListener(this);
        mStiUserPassword.setClickListener(this);
    }

    /**
     * An empty mUserEmail opens a single-input bind dialog. Otherwise a change dialog opens that
     * also asks for the current password. Both send UserApi.changeEmail with mUserId.
     */
    private void handleEmail() {
        if (TextUtils.isEmpty(mUserEmail)) {
            if (mEmailBindDialog != null) {
                mEmailBindDialog.show();
                return;
            }
            mEmailBindDialog = OneInputDialog.create(this,
                    EvteNor.getString(R.string.binding_email),
                    EvteNor.getString(R.string.please_enter_your_email_address),
                    new OneInputDialog.SimpleClickListener() {
                        @Override
                        public void onRightBtnClick(OneInputDialog dialog, EditText editText) {
                            String tempEmail = editText.getText().toString();
                            // Only an empty box is rejected here; any other text is sent to the
                            // server as typed.
                            if (TextUtils.isEmpty(tempEmail)) {
                                ToastUtils.showShort(R.string.input_box_can_not_be_empty);
                                return;
                            }

                            UserApi.changeEmail(UserActivity.this, mUserId, tempEmail, new ResultCallbackImpl<BindEmailBean>() {
                                @Override
                                public void onSuccess(BindEmailBean bindEmailBean) {
                                    // A reply that is null or not marked successful leaves the
                                    // dialog open and shows no message.
                                    if (bindEmailBean != null && bindEmailBean.isSuccess()) {
                                        mEmailBindDialog.dismiss();
                                        ToastUtils.showShort(R.string.success);
                                        // The field, the row text and the preference are updated
                                        // together. Because the email is now non-empty, the next
                                        // tap on the row opens the change dialog instead.
                                        mUserEmail = tempEmail;
                                        mStiUserEmail.mTxtRight.setText(mUserEmail);
                                        SPUtils.getInstance("user_info").put("bind_email", mUserEmail);
                                    }
                                }

                                @Override
                                public void onError(String s) {
                                    ToastUtils.showShort(R.string.failure);
                                }
                            });
                        }
                    });
            mEmailBindDialog.show();
        } else {
            if (mEmailChangeDialog != null) {
                mEmailChangeDialog.show();
                return;
            }
            mEmailChangeDialog = EmailChangeDialog.create(this, new EmailChangeDialog.SimpleClickListener() {
                @Override
                public void onRightBtnClick(EmailChangeDialog dialog, EditText editTextEmail, EditText editTextPwd) {
                    String tempEmail = editTextEmail.getText().toString();
                    String password = editTextPwd.getText().toString();
                    if (TextUtils.isEmpty(tempEmail) || password.isEmpty()) {
                        ToastUtils.showShort(R.string.input_box_can_not_be_empty);
                        return;
                    }

                    // The typed password is compared with the copy saved in "user_info" before any
                    // request. On a mismatch nothing is sent.
                    if (!SPUtils.getInstance("user_info").getString("password", "").equals(password)) {
                        ToastUtils.showShort(R.string.password_error);
                        return;
                    }

                    UserApi.changeEmail(UserActivity.this, mUserId, tempEmail, new ResultCallbackImpl<BindEmailBean>() {
                        @Override
                        public void onSuccess(BindEmailBean bindEmailBean) {
                            if (bindEmailBean != null && bindEmailBean.isSuccess()) {
                                ToastUtils.showShort(R.string.success);
                                mUserEmail = tempEmail;
                                mStiUserEmail.mTxtRight.setText(mUserEmail);
                                SPUtils.getInstance("user_info").put("bind_email", mUserEmail);
                                mEmailChangeDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(String s) {
                            ToastUtils.showShort(R.string.failure);
                        }
                    });
                }
            });
            mEmailChangeDialog.show();
        }
    }

    /**
     * Checks run in this order: old password empty, old password shorter than 6, new and confirm
     * format, new equal to old, new differing from confirm. The request is sent only after every
     * check has passed.
     */
    private void handlePassword() {
        if (mPasswordChangeDialog != null) {
            mPasswordChangeDialog.show();
            return;
        }
        mPasswordChangeDialog = PasswordChangeDialog.create(this, new PasswordChangeDialog.SimpleClickListener() {
            @Override
            public void onRightBtnClick(PasswordChangeDialog dialog, EditText pwdOldEditText, EditText pwdNewEditText, EditText pwdNewAgainEditText) {
                String oldPwd = pwdOldEditText.getText().toString();
                String newPwd = pwdNewEditText.getText().toString();
                String confirmPwd = pwdNewAgainEditText.getText().toString();

                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtils.showShort(R.string.input_box_can_not_be_empty);
                    return;
                }

                // For example, an old password "abc12" has length 5 and is rejected with the
                // format message without contacting the server.
                if (oldPwd.length() < 6) {
                    ToastUtils.showShort(R.string.password_format_wrong);
                    return;
                }

                // In test mode the new and confirm passwords only need to be non-empty and at
                // least 6 long. Otherwise both must pass EvtenorRegexUtils.isPassword.
                if (BellHelper.isTestMode()) {
                    if (TextUtils.isEmpty(newPwd) || newPwd.length() < 6 ||
                            TextUtils.isEmpty(confirmPwd) || confirmPwd.length() < 6) {
                        ToastUtils.showShort(R.string.pwd_len_hint);
                        return;
                    }
                } else {
                    if (!EvtenorRegexUtils.isPassword(newPwd) || !EvtenorRegexUtils.isPassword(confirmPwd)) {
                        ToastUtils.showShort(R.string.password_format_wrong);
                        return;
                    }
                }

                // For example, old "secret1" and new "secret1" are rejected here even when the
                // confirm box also matches.
                if (oldPwd.equals(newPwd)) {
                    ToastUtils.showShort(R.string.newpass_and_oldpass_difference);
                    return;
                }

                if (!newPwd.equals(confirmPwd)) {
                    ToastUtils.showShort(R.string.two_passwords_are_not_consistent);
                    return;
                }

                // The change is sent by user name, unlike the email calls, which send mUserId.
                UserApi.changePassword(UserActivity.this, mUserName, oldPwd, newPwd, new ResultCallbackImpl<ChangePasswordBean>() {
                    @Override
                    public void onSuccess(ChangePasswordBean changePasswordBean) {
                        ToastUtils.showShort(R.string.success);
                        SPUtils.getInstance("user_info").put("password", newPwd);
                        mPasswordChangeDialog.dismiss();

                        // Ends the session, so after a successful change the user is sent back to
                        // the login screen.
                        logout();
                    }

                    @Override
                    public void onError(String s) {
                        // The server's error text is shown as it arrives. The other handlers here
                        // show fixed strings instead.
                        ToastUtils.showShort(s);
                    }
                });

            }
        });
        mPasswordChangeDialog.show();
    }

    @OnClick(R.id.btn_user_quit)
    public void onViewQuitClicked() {
        logout();
    }

    /**
     * Shared by the quit button, a successful password change and a successful account closure.
     */
    private void logout() {
        // Global flags held in Constants are reset before the screen is left.
        Constants.IS_PLAY_RUN = false;
        Constants.IS_HOST_POT = false;

        // Only the login flag and the saved password are cleared; user_id stays, so the next line
        // can still read it.
        SPUtils.getInstance("user_info").put("is_login", false);
        SPUtils.getInstance("user_info").put("password", "");
        // Called without a callback, so the login screen opens without waiting for this request.
        DeviceApi.deletePushToken(PushConfig.getPhoneToken(), PushConfig.getPhonePushType(), SPUtils.getInstance("user_info").getInt("user_id"));
        Intent intent = new Intent(this, LoginNewActivity.class);
        startActivity(intent);
        // Finishing removes this screen, so Back from the login screen does not return here.
        finish();
    }

    @OnClick(R.id.btn_user_terminate)
    public void onViewTerminateClicked() {
        showTerminateDialog();
    }

    /**
     * On first use the dialog is created and shown. Later calls only show it again.
     */
    private void showTerminateDialog() {
        if (mTerminateDialog != null) {
            mTerminateDialog.show();
            return;
        }
        mTerminateDialog = TwoBtnDialog.create(UserActivity.this,
                EvteNor.getString(R.string.terminate),
                EvteNor.getString(R.string.terminate_info),
                EvteNor.getString(R.string.cancel),
                EvteNor.getString(R.string.confirm),
                new TwoBtnDialog.SimpleClickListener() {
                    @Override
                    public void onRightBtnClick(View v) {
                        handleTerminate();
                    }
                }).show();
        // This is set once on the stored instance, so reshown copies keep it without setting it
        // again.
        mTerminateDialog.setTouchOutClose(false);
    }

    private void handleTerminate() {
        // Account closure is requested by user name.
        UserApi.terminate(UserActivity.this, mUserName, new ResultCallbackImpl<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showShort(R.string.success);
                // The saved user name is cleared before the shared logout path runs, so the login
                // screen no longer gets the closed account's name.
                SPUtils.getInstance("user_info").put("user_name", "");

                onViewQuitClicked();
            }

            @Override
            public void onError(String s) {
                ToastUtils.showShort(R.string.login_fail);
            }
        });
    }

    /**
     * Dispatches by the id of the tapped row. Ids other than the two handled here are ignored.
     */
    @Override
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.sti_user_email:
                handleEmail();
                break;
            case R.id.sti_user_password:
                handlePassword();
                break;
        }
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    /**
     * The right title bar action does nothing on this screen.
     */
    @Override
    public void rightTitleBarClick() {

    }

}
