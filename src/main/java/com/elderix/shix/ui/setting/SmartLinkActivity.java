/*
 * Shows the Alexa skill state for the logged-in account and lets the user turn the skill on or
 * off. The account name and password come from the "user_info" SharedPreferences. onResume asks
 * AlexaApi for the state each time the screen returns. The toggle item asks for confirmation and
 * then calls the enable or disable API. When enabling, the user is sent to the Alexa app, or to a
 * web page when the app is not installed.
 */
package com.elderix.shix.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.api.AlexaApi;
import com.elderix.shix.bean.AlexaSkillBean;
import com.elderix.shix.databinding.ActivitySmartLinkBinding;
import com.elderix.shix.ui.web.CommonWebActivity;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.net.UrlManager;
import com.evtenor.lib.ui.TitleBar;
import com.evtenor.lib.ui.dialog.TwoBtnDialog;
import com.evtenor.lib.ui.loader.ByoneLoader;

import io.reactivex.functions.Consumer;

public class SmartLinkActivity extends BaseActivity implements TitleBar.ITitleBarClickListener{
    private ActivitySmartLinkBinding mViewBinding;
    /**
     * Cached skill state. It decides both the confirmation text and whether a confirmed toggle
     * disables or enables. It is false until the first state reply arrives.
     */
    private boolean mIsAlexaSkillEnable = false;

    @Override
    public Object setLayout() {
        // Inflating here makes the binding available before initView runs, since setLayout returns
        // its root.
        mViewBinding = ActivitySmartLinkBinding.inflate(LayoutInflater.from(this));
        return mViewBinding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.tbSmartLink.setClickListener(this);

        mViewBinding.stiSettingAlexa.setClickListener(v -> handleAlexaSkillEnable());

        mViewBinding.stiSettingAlexaIntegration.setClickListener(v -> {
            Intent intent = new Intent(this, CommonWebActivity.class);
            intent.putExtra("url", UrlManager.ALEXA_URL);
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing in onResume rather than initView picks up changes made in the Alexa app or
        // the web page this screen opened.
        getAlexaSkillState();
    }

    private void getAlexaSkillState() {
        AlexaApi.getSkillState(SPUtils.getInstance("user_info").getString("user_name"), SPUtils.getInstance("user_info").getString("password")
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // The reply can arrive after the activity is closing, so views are not touched
                // then.
                if (isDestroying()) return;
                mIsAlexaSkillEnable = aBoolean;
                mViewBinding.stiSettingAlexa.mTxtRight.setText(aBoolean ? R.string.bell2_open : R.string.bell2_close);
            }
        });
    }

    private void handleAlexaSkillEnable() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.please_open_network);
            return;
        }
        String account = SPUtils.getInstance("user_info").getString("user_name");
        String password = SPUtils.getInstance("user_info").getString("password");
        // Credentials are read once, before the dialog, and the confirm handler uses those values.
        TwoBtnDialog.create(this, getString(mIsAlexaSkillEnable ? R.string.alexa_skill_enable_hint : R.string.alexa_skill_disenable), new TwoBtnDialog.SimpleClickListener() {
            @Override
            public void onRightBtnClick(View widget) {
                ByoneLoader.showLoading(SmartLinkActivity.this);
                if (mIsAlexaSkillEnable) {
                    AlexaApi.disEnableSkill(account, password).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            ByoneLoader.stopLoading();
                            // The cached state and label change only on a successful disable. On
                            // failure the old state stays, but a failure toast is still shown.
                            if (aBoolean) {
                                mIsAlexaSkillEnable = false;
                                mViewBinding.stiSettingAlexa.mTxtRight.setText(R.string.bell2_close);
                            }
                            ToastUtils.showShort(aBoolean ? R.string.success : R.string.failure);
                        }
                    });
                } else {
                    AlexaApi.loginEnableSkill(account, password).subscribe(new Consumer<AlexaSkillBean>() {
                        @Override
                        public void accept(AlexaSkillBean alexaSkillBean) throws Exception {
                            ByoneLoader.stopLoading();
                            // A null or unsuccessful reply ends the flow with a failure toast. The
                            // cached state is not changed here in either case, so the new state
                            // appears only after the next onResume refresh.
                            if (alexaSkillBean == null || !alexaSkillBean.isSuccess()) {
                                ToastUtils.showShort(R.string.failure);
                                return;
                            }
                            // When the Alexa app is installed, alexa_app_url is opened with
                            // ACTION_VIEW. Otherwise lwa_fallback_url is loaded in the in-app web
                            // screen.
                            if (AlexaApi.isInstallApp()) {
                                Uri uri = Uri.parse(alexaSkillBean.alexa_app_url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                SmartLinkActivity.this.startActivity(intent);
                            } else {
                                CommonWebActivity.startActivity(SmartLinkActivity.this, alexaSkillBean.lwa_fallback_url);
                            }

                        }
                    });
                }
            }
        }).show();
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {

    }

}
