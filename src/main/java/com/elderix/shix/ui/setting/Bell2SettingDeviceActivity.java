/*
 * Shows read-only information about a camera. initView registers on EventBus, requests the device
 * info and shows the device id from the intent at once. The reply, a DeviceInfoBean delivered on
 * the main thread, fills the name. It reveals each optional row only when that row's value is
 * present.
 */
package com.elderix.shix.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.elderix.shix.R;
import com.elderix.shix.bean.DeviceInfoBean;
import com.elderix.shix.databinding.ActivitySettingDeviceBinding;
import com.elderix.shix.util.Bell2JsonHelper;
import com.elderix.shix.util.BellHelper;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Bell2SettingDeviceActivity extends BaseActivity implements TitleBar.ITitleBarClickListener {
    private ActivitySettingDeviceBinding mViewBinding;
    private String mDid,mUser,mPwd;

    @Override
    public Object setLayout() {
        mViewBinding = ActivitySettingDeviceBinding.inflate(LayoutInflater.from(this));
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
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        Bell2JsonHelper.getDeviceInfoProtocol(mDid,mUser,mPwd);
        mViewBinding.tbSettingDevice.setClickListener(this);
        mViewBinding.stiDeviceId.mTxtRight.setText(mDid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceInfoEvent(DeviceInfoBean deviceInfoBean) {
        if (null != deviceInfoBean) {
            mViewBinding.stiDeviceName.mTxtRight.setText(deviceInfoBean.deviceName);

            // The IP and MAC rows are made visible only for non-empty strings; TextUtils.isEmpty
            // also treats null as empty.
            if (!TextUtils.isEmpty(deviceInfoBean.ipAddr)){
                mViewBinding.stiDeviceIp.setVisibility(View.VISIBLE);
                mViewBinding.stiDeviceIp.mTxtRight.setText(deviceInfoBean.ipAddr);
            }

            if(!TextUtils.isEmpty(deviceInfoBean.macAddr)){
                mViewBinding.stiDeviceMac.setVisibility(View.VISIBLE);
                mViewBinding.stiDeviceMac.mTxtRight.setText(deviceInfoBean.macAddr);
            }

            if(deviceInfoBean.networkType > 0){
                mViewBinding.stiDeviceNetType.setVisibility(View.VISIBLE);
                // Type 1 is shown as wired and any other positive type as wireless; zero or below
                // leaves the row as it was.
                mViewBinding.stiDeviceNetType.mTxtRight.setText(EvteNor.getString(deviceInfoBean.networkType == 1 ? R.string.wired : R.string.wireless));
            }
            // -1 marks a missing signal; any other value is cast to int and passed to dbm2Quality
            // for a quality label.
            if(deviceInfoBean.signal != -1){
                mViewBinding.stiDeviceNetSignal.setVisibility(View.VISIBLE);
                mViewBinding.stiDeviceNetSignal.mTxtRight.setText(BellHelper.dbm2Quality((int) deviceInfoBean.signal));
            }
        }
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
        // Matches the register in initView so info replies stop reaching this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
