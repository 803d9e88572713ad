/*
 * Shows the privacy policy text in a scrolling view and, for a signed-in user, offers a button to
 * withdraw consent. Butter Knife binds the views and sends the button click to onViewClicked,
 * which opens a confirmation dialog. Confirming clears the saved login state in the "user_info"
 * preferences, asks the server to drop this phone's push token and returns to the login screen.
 */
package com.elderix.shix.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.R;
import com.elderix.shix.api.DeviceApi;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.constant.PushConfig;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;
import com.evtenor.lib.ui.dialog.TwoBtnDialog;

/**
 * <p>描述：隐私策略页面</p>
 */
public class PrivacyPolicyActivity extends BaseActivity implements TitleBar.ITitleBarClickListener {

    @BindView(R.id.tb_privacy_policy)
    TitleBar mTitleBar;
    @BindView(R.id.txt_privacy_policy)
    TextView mTxtPrivacyPolicy;
    @BindView(R.id.btn_privacy_policy_recall)
    TextView mBtnRecall;

    /**
     * Built on the first recall click and then kept, so later clicks show the same dialog instead
     * of creating another.
     */
    private TwoBtnDialog mRecallDialog;

    @Override
    public Object setLayout() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setClickListener(this);
        /* 隐私政策 */
        mTxtPrivacyPolicy.setMovementMethod(ScrollingMovementMethod.getInstance());

        /* 是否登录 */
        boolean isLogin = SPUtils.getInstance("user_info").getBoolean("is_login", false);
        // The recall button appears only when the "user_info" flag is_login is true; with no saved
        // value the default is false and the button stays hidden.
        mBtnRecall.setVisibility(isLogin ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.btn_privacy_policy_recall)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_privacy_policy_recall) {
            /* 撤回授权 */
            showRecallDialog();
        }

    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {
    }

    /**
     * 撤回授权弹框
     */
    private void showRecallDialog() {
        if (mRecallDialog == null) {
            mRecallDialog = TwoBtnDialog.create(this,
                    EvteNor.getString(R.string.recall_hint),
                    EvteNor.getString(R.string.cancel),
                    EvteNor.getString(R.string.confirm),
                    new TwoBtnDialog.SimpleClickListener() {
                        @Override
                        public void onRightBtnClick(View v) {
                            // Confirming resets the two global flags, marks the user logged out
                            // and blanks the stored password before the push token is removed.
                            Constants.IS_PLAY_RUN = false;
                            Constants.IS_HOST_POT = false;
                            SPUtils.getInstance("user_info").put("is_login", false);
                            SPUtils.getInstance("user_info").put("password", "");

                            // The user id comes from the same preferences, which the lines above
                            // left untouched, so the server is told which account's token to
                            // delete.
                            DeviceApi.deletePushToken(PushConfig.getPhoneToken(), PushConfig.getPhonePushType(),
                                    SPUtils.getInstance("user_info").getInt("user_id"));
                            // Opening the login screen and finishing this one leaves the user
                            // signed out on the login page.
                            Intent intent = new Intent(PrivacyPolicyActivity.this, LoginNewActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
        }
        mRecallDialog.show();
    }
}
