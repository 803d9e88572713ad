/*
 * Offers two device actions, restore defaults and reboot, each behind a two-button confirmation
 * dialog. Only the dialog's right button sends the request through Bell2JsonHelper, using the
 * device id and credentials from the intent. The screen registers for no events, so it shows no
 * reply from the device.
 */
package com.elderix.shix.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.elderix.shix.R;
import com.elderix.shix.databinding.ActivitySettingInitBinding;
import com.elderix.shix.util.Bell2JsonHelper;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;
import com.evtenor.lib.ui.dialog.TwoBtnDialog;

public class Bell2SettingInitActivity extends BaseActivity implements TitleBar.ITitleBarClickListener {
    private ActivitySettingInitBinding mViewBinding;
    String mDid, mUser, mPwd;

    @Override
    public Object setLayout() {
        mViewBinding = ActivitySettingInitBinding.inflate(LayoutInflater.from(this));
        return mViewBinding.getRoot();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mDid = intent.getStringExtra("device_did");
        mUser = intent.getStringExtra("camera_user");
        mPwd = intent.getStringExtra("camera_pwd");
    }

    @Override
    protected void initListener() {
        mViewBinding.tbSettingInit.setClickListener(this);
        // A new dialog is built on each tap, so every reset needs its own confirmation.
        mViewBinding.stiResetDefault.setClickListener(v -> {
            TwoBtnDialog.create(this, EvteNor.getString(R.string.device_reset_hint), new TwoBtnDialog.SimpleClickListener() {
                @Override
                public void onRightBtnClick(View v) {
                    Bell2JsonHelper.resetProtocol(mDid, mUser, mPwd);
                }
            }).show();
        });
        // Same flow as the reset, with the reboot hint and the reboot request.
        mViewBinding.stiReboot.setClickListener(v -> {
            TwoBtnDialog.create(this, EvteNor.getString(R.string.device_reboot_hint), new TwoBtnDialog.SimpleClickListener() {
                @Override
                public void onRightBtnClick(View v) {
                    Bell2JsonHelper.rebootProtocol(mDid, mUser, mPwd);
                }
            }).show();
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
