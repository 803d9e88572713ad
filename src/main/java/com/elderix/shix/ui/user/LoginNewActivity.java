/*
 * Login screen that checks the typed username and password, calls UserApi.login and, on success,
 * saves the credentials, token and login state in the "user_info" preferences before opening the
 * next screen. The login button stays disabled until the privacy checkbox is ticked. The privacy
 * text gets a colored, clickable span that opens the policy page. The forgotten-password flow
 * looks up the account's email, asks the user to bind one when none is set, then confirms a masked
 * address before requesting a reset. Tapping the version label six times flips a test-mode flag
 * kept in the "app_config" preferences.
 */
package com.elderix.shix.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.api.DeviceApi;
import com.elderix.shix.api.UserApi;
import com.elderix.shix.base.ConnectUtil;
import com.elderix.shix.bean.BindEmailBean;
import com.elderix.shix.bean.LoginInfoBean;
import com.elderix.shix.bean.ResetPasswordBean;
import com.elderix.shix.bean.ResultInfo;
import com.elderix.shix.bean.UserBean;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.constant.PushConfig;
import com.elderix.shix.dialog.OneInputDialog;
import com.elderix.shix.listener.ISuccessCallBack;
import com.elderix.shix.listener.ResultCallback;
import com.elderix.shix.listener.ResultCallbackImpl;
import com.elderix.shix.ui.SearchAutoAddActivity;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.util.BellHelper;
import com.elderix.shix.util.DateUtil;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.ui.dialog.TwoBtnDialog;

import java.util.Locale;

/**
 * The activity is its own ResultCallback for UserApi.login, so the onSuccess and onError methods
 * below receive the login result.
 */
public class LoginNewActivity extends BaseActivity implements ResultCallback<ResultInfo> {

    @BindView(R.id.tv_cur_version)
    TextView mTvCurVersion;
    @BindView(R.id.tv_username)
    EditText mEdUsername;
    @BindView(R.id.tv_password)
    EditText mEdPassword;
    @BindView(R.id.img_password_see)
    ImageView mImgPwdSee;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.btn_registers)
    Button mBtnRegister;
    @BindView(R.id.img_read_privacy_state)
    ImageView mImgPrivacyState;
    @BindView(R.id.txt_read_privacy)
    TextView mTxtPrivacy;

    /**
     * Holds the trimmed username from the last validation or restore. onSuccess saves this value,
     * so it must still match what was sent to login.
     */
    private String mUserName;
    private String mPassWord;
    /**
     * Account id passed to changeEmail when binding an email. It is read from preferences on start
     * and on resume, and replaced by the id that the bind-email lookup returns.
     */
    private int mUserId;
    /**
     * Request code that onActivityResult compares against to accept credentials back from
     * registration.
     */
    private int REGISTER_BACK_CODE = 0;
    /**
     * Counts taps on the version label; it goes back to zero each time it reaches six.
     */
    private int mClickDevModeCount = 0;
    private boolean mIsShowPwd = false; //默认隐藏密码
    private boolean mIsReadPrivacyState = false; //是否已阅读隐私协议文档，默认为否
    private boolean mIsTestMode = false; // 是否是测试环境，默认为false


    @Override
    public Object setLayout() {
        return R.layout.personal_center_login;
    }

    @Override
    protected void initData() {
        mUserId = SPUtils.getInstance("user_info").getInt("user_id", 0);
        // Test mode starts from BellHelper here and is later flipped locally by taps on the
        // version label.
        mIsTestMode = BellHelper.isTestMode();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Prefixes the version with the internal-test label only in test mode; otherwise the
        // prefix is empty.
        mTvCurVersion.setText(String.format(Locale.getDefault(),"%sV%s", mIsTestMode ? EvteNor.getString(R.string.internal_test) : "", AppUtils.getAppVersionName()));
        // Closes every other activity, so the login screen starts as this app's only open
        // activity.
        ActivityUtils.finishOtherActivities(this.getClass());
        setPrivacyTextLink();
        // Only the privacy checkbox handler in onViewClicked enables the button again.
        mBtnLogin.setEnabled(false); //默认用户未同意隐私协议，登陆按钮设置为不可用

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the saved credentials on every resume, so coming back from another screen
        // refills the fields. An empty saved value leaves whatever is already typed in place.
        mUserName = SPUtils.getInstance("user_info").getString("user_name", "");
        mPassWord = SPUtils.getInstance("user_info").getString("password", "");
        mUserId= SPUtils.getInstance("user_info").getInt("user_id",0);
        if(!TextUtils.isEmpty(mUserName)){
            mEdUsername.setText(mUserName);
        }
        if(!TextUtils.isEmpty(mPassWord)){
            mEdPassword.setText(mPassWord);
        }
    }

    /**
     * 登录用户账号。
     */
    private void login() {
        // The two checks run in order and stop at the first empty field. They also copy the
        // trimmed text into mUserName and mPassWord, and the network check runs only after both
        // pass.
        if (verifyUser() && verifyPassword()) {
            if(!NetworkUtils.isConnected()){
                ToastUtils.showShort(R.string.please_open_network);
                return;
            }
            // Passing this activity as the callback sends the result to onSuccess or onError
            // below.
            UserApi.login(this, mUserName, mPassWord, this);
        }
    }

    /**
     * 检测用户名是否符合要求。
     */
    private boolean verifyUser() {
        // The text is trimmed, so a username made only of spaces counts as empty.
        mUserName = mEdUsername.getText().toString().trim();
        if (TextUtils.isEmpty(mUserName)) {
            ToastUtils.showShort(R.string.incorrect_account_format);
            return false;
        }
        return true;
    }

    /**
     * 检测用户密码是否符合要求。
     */
    private boolean verifyPassword() {
        mPassWord = mEdPassword.getText().toString().trim();
        if (TextUtils.isEmpty(mPassWord)) {
            ToastUtils.showShort(R.string.password_format_wrong);
            return false;
        }

        return true;
    }

    /**
     * 处理重置密码。
     */
    private void handleResetPassword() {
        mUserName = mEdUsername.getText().toString().trim();
        // verifyUser reads and trims the field again, so mUserName holds the value that the lookup
        // and the later reset request both use.
        if (!verifyUser()) {
            return;
        }
        UserApi.queryBindEmail(this, mUserName, new ResultCallbackImpl<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                // A response without success or without data is ignored with no message; only
                // onError shows one.
                if (bean.isSuccess() && bean.data != null) {
                    mUserId = bean.data.id;
                    // The id is saved so bindEmail can pass it to changeEmail.
                    SPUtils.getInstance("user_info").put("user_id", bean.data.id);
                    // With no email on file, one must be bound first; otherwise the existing
                    // address goes straight to the confirmation dialog.
                    if (TextUtils.isEmpty(bean.data.email)) {
                        bindEmail();
                    } else {
                        showSendEmailDialog(bean.data.email);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 重置密码时未绑定邮箱，则先绑定邮箱。
     */
    private void bindEmail() {
        OneInputDialog.create(this, EvteNor.getString(R.string.binding_email), EvteNor.getString(R.string.please_enter_your_email_address),
                        EvteNor.getString(R.string.cancel), EvteNor.getString(R.string.confirm), new OneInputDialog.SimpleClickListener() {
                    @Override
                    public void onRightBtnClick(OneInputDialog dialog, EditText editText) {
                        // The dialog closes before the input is checked, so an empty entry shows a
                        // toast and the user must start the reset again.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        String email = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(email)) {
                            ToastUtils.showShort(R.string.input_box_can_not_be_empty);
                        } else {
                            UserApi.changeEmail(LoginNewActivity.this, mUserId, email, new ResultCallbackImpl<BindEmailBean>() {
                                @Override
                                public void onSuccess(BindEmailBean bean) {
                                    // The newly bound address is saved locally and then shown in
                                    // the same confirmation used for an already bound one.
                                    SPUtils.getInstance("user_info").put("bind_email", email);
                                    showSendEmailDialog(email);
                                }

                                @Override
                                public void onError(String msg) {
                                    ToastUtils.showShort(msg);
                                }
                            });
                        }
                    }
                })
                .show();
    }

    private void showSendEmailDialog(String email) {
        if (email.length() > 7) {
            String replaceStar = "****";
            email = email.replace(email.substring(3, 7), replaceStar);
        }
        String message = EvteNor.getStringBuilder().append(EvteNor.getString(R.string.are_you_sure_to_use_this_email)).append(" ")
                .append(email).append(" ?").toString();
        TwoBtnDialog dialog = TwoBtnDialog.create(LoginNewActivity.this, EvteNor.getString(R.string.reset_user_password_title), message,
                EvteNor.getString(R.string.cancel), EvteNor.getString(R.string.confirm), new TwoBtnDialog.SimpleClickListener() {
                    @Override
                    public void onRightBtnClick(View v) {
                        // The reset is requested by username, not by the masked email shown in the
                        // message.
                        UserApi.resetPassword(LoginNewActivity.this, mUserName, new ResultCallbackImpl<ResetPasswordBean>() {
                            @Override
                            public void onSuccess(ResetPasswordBean resetPasswordBean) {
                                ToastUtils.showLong(R.string.please_login_in_to_reset_password);
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtils.showLong(msg);
                            }
                        });
                    }
                });
        dialog.mTxtMessage.setGravity(Gravity.START);
        dialog.show();
    }

    /**
     * 为隐私协议文字设置颜色和点击跳转
     */
    private void setPrivacyTextLink() {
        // Looks for the span range in English double angle brackets first, then in Chinese corner
        // brackets, and colors and links that range to PrivacyPolicyActivity. For "Read
        // <<Privacy>>", indexOf gives 5 and 14+2, so the range 5 to 16 covers both bracket pairs.
        String originalText = mTxtPrivacy.getText().toString();
        SpannableString spannableString = new SpannableString(originalText);
        int startIndex = 0;
        int endIndex = 1;
        //英文双括号
        boolean hasBrackets = originalText.contains("<<") && originalText.contains(">>");
        if (hasBrackets) {
            startIndex = originalText.indexOf("<<");
            endIndex = originalText.indexOf(">>") + 2;
        } else {
            //中文单括号
            hasBrackets = originalText.contains("『") && originalText.contains("』");
            if (hasBrackets) {
                startIndex = originalText.indexOf("『");
                // The end adds 1 because the closing corner bracket is a single character, while
                // ">>" above needs 2.
                endIndex = originalText.indexOf("』") + 1;
            }
        }
        //兼容处理协议文档内未成对出现括号的情况
        if (endIndex <= startIndex || endIndex > originalText.length()) {
            startIndex = 0;
            endIndex = originalText.length();
        }
        spannableString.setSpan(new ForegroundColorSpan(EvteNor.getColor(R.color.app_theme_color)), startIndex, endIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //显示可点击文字
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(LoginNewActivity.this, PrivacyPolicyActivity.class));
            }
        };
        // Both spans share one range, so the colored part is exactly the clickable part.
        spannableString.setSpan(span, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtPrivacy.setText(spannableString);
        //使标签可点击
        mTxtPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Single click handler for six views, switched on the id of the clicked view.
     */
    @OnClick({R.id.tv_cur_version, R.id.tv_forget_password, R.id.img_password_see, R.id.btn_login, R.id.btn_registers, R.id.img_read_privacy_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cur_version:
                // Six taps flip test mode, save it under "app_config", show a toast and redraw the
                // label, and the counter starts over. Fewer taps are only counted.
                mClickDevModeCount = mClickDevModeCount + 1;
                if (mClickDevModeCount >= 6) {
                    mClickDevModeCount = 0;
                    mIsTestMode = !mIsTestMode;
                    SPUtils.getInstance("app_config").put("app_mode_test", mIsTestMode);
                    StringBuilder promptString = new StringBuilder(EvteNor.getString(mIsTestMode ? R.string.bell2_open : R.string.bell2_close)).append(EvteNor.getString(R.string.success));
                    ToastUtils.showLong(promptString.toString());
                    mTvCurVersion.setText(String.format(Locale.getDefault(),"%s V%s", mIsTestMode ? EvteNor.getString(R.string.internal_test) : "", AppUtils.getAppVersionName()));
                }
                break;
            case R.id.tv_forget_password:
                handleResetPassword();
                break;
            case R.id.btn_registers:
                Intent intent = new Intent(this, RegisterUserActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_login:
                KeyboardUtils.hideSoftInput(this);
                login();
                break;
            case R.id.img_password_see:
                // 切换密码显示状态
                mIsShowPwd = !mIsShowPwd;
                mImgPwdSee.setImageResource(mIsShowPwd ? R.drawable.icon_password_open : R.drawable.icon_password_close);
                // 如果选中，显示密码
                TransformationMethod method = mIsShowPwd ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance();
                mEdPassword.setTransformationMethod(method);
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                mEdPassword.setSelection(mEdPassword.getText().toString().length());
                break;
            case R.id.img_read_privacy_state:
                // Ticking the box is the only way to enable login, and unticking it disables login
                // again.
                mIsReadPrivacyState = !mIsReadPrivacyState;
                mImgPrivacyState.setImageResource(mIsReadPrivacyState ? R.drawable.icon_box_selected_bell2 : R.drawable.icon_box_unselected_bell2);
                mBtnLogin.setEnabled(mIsReadPrivacyState);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the matching request code with RESULT_OK, the fields are filled with the registered
        // name and password. No login is started automatically.
        if (requestCode == REGISTER_BACK_CODE && resultCode == RESULT_OK) {
            mUserName = data.getStringExtra("registerUserName");
            mPassWord = data.getStringExtra("registerPassword");
            mEdUsername.setText(mUserName);
            mEdPassword.setText(mPassWord);
        }
    }

    @Override
    public void onBefore() {
    }

    @Override
    public void onComplete() {

    }

    /**
     * Handles a successful login. The user id and token come from the converted LoginInfoBean,
     * while the saved name and password are the ones validated before the request. The saved
     * bind_email is reset to empty.
     */
    @Override
    public void onSuccess(ResultInfo info) {
        //登陆成功，把用户名密码保存到SharePreferences中。  保存Token。保存用户ID。保存用户登陆成功状态
        LoginInfoBean loginInfoBean = info.convertData2Bean(LoginInfoBean.class);
        SPUtils.getInstance("user_info").put("user_id", loginInfoBean.getResult().getUserId());
        SPUtils.getInstance("user_info").put("user_name", mUserName);
        SPUtils.getInstance("user_info").put("password", mPassWord);
        SPUtils.getInstance("user_info").put("bind_email", "");
        SPUtils.getInstance("user_info").put("token", loginInfoBean.getToken());
        SPUtils.getInstance("user_info").put("is_login", true);
        ByoneLogger.e(TAG, String.valueOf(loginInfoBean.getResult().getUserId()));
        SPUtils.getInstance("user_info").put("login_time", DateUtil.getLongTime());
        //添加用户与Token的对应关系
        PushConfig.getPhoneToken(new ISuccessCallBack<String>() {
            @Override
            public void onSuccess(String token) {
                DeviceApi.addPushToken(token, PushConfig.getPhonePushType(), SPUtils.getInstance("user_info").getInt("user_id"), null);
            }
        });

        // On a device Wi-Fi connection, the global hotspot flag is set and the auto-add search
        // opens; otherwise the device main screen opens. In both cases this screen then finishes.
        if (ConnectUtil.isDeviceWifi()) {
            Constants.IS_HOST_POT = true;
            startActivity(new Intent(this, SearchAutoAddActivity.class));
        } else {
            startActivity(new Intent(this, DeviceMainActivity.class));
        }

        LoginNewActivity.this.finish();
    }

    @Override
    public void onError(String msg) {
        // Shows only a generic failure toast; the server's message is not displayed.
        ToastUtils.showShort(R.string.failure);
    }

    @Override
    public void onBackPressed() {
        // After the normal back handling, every activity of the app is finished as well.
        super.onBackPressed();
        ActivityUtils.finishAllActivities();
    }
}
