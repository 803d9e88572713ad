/*
 * Shows and toggles a camera's night-light master switch. It takes the device id, user and
 * password from Constants.SELECTED_DEVICE rather than from intent extras. initView registers on
 * EventBus and requests the light parameters. A successful Bell2LightBean reply is kept and sets
 * the switch. User toggles send the whole bean back with only totalSwitch changed.
 */
package com.elderix.shix.ui.setting;

import android.os.Bundle;

import com.elderix.shix.bean.Bell2LightBean;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.databinding.ActivitySettingLightNightBinding;
import com.elderix.shix.util.Bell2JsonHelper;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Bell2SettingLightNightActivity extends BaseActivity implements TitleBar.ITitleBarClickListener {

    private String mDid, mUser, mPwd;
    private int mDeviceType;//设备类型

    private ActivitySettingLightNightBinding mLightNightBinding;
    private Bell2LightBean mLightBean;

    @Override
    public Object setLayout() {
        mLightNightBinding = ActivitySettingLightNightBinding.inflate(getLayoutInflater());
        return mLightNightBinding.getRoot();
    }

    @Override
    protected void initData() {
        mDid = Constants.SELECTED_DEVICE.getDid();
        mUser = Constants.SELECTED_DEVICE.getUser();
        mPwd = Constants.SELECTED_DEVICE.getPassword();
        mDeviceType = Constants.SELECTED_DEVICE.getDeviceType();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        mLightNightBinding.tbSettingLight.setClickListener(this);

        Bell2JsonHelper.getLightParamProtocol(mDid, mUser, mPwd);
    }

    @Override
    protected void initListener() {

        mLightNightBinding.stiSettingLight.setSwitchChangeListener((buttonView, isChecked) -> {
            // Nothing is sent before a successful reply, and comparing with the stored value keeps
            // the programmatic setChecked in onLightInfoEvent from sending a request back.
            if (mLightBean != null && mLightBean.totalSwitch != (isChecked ? 1 : 0)) {
                mLightBean.totalSwitch = isChecked ? 1 : 0;
                Bell2JsonHelper.setLightParamProtocol(mDid, mUser, mPwd, mLightBean);
            }
        });
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLightInfoEvent(Bell2LightBean lightBean) {
        // ---------------- 获取参数返回结果 ----------------
        if (null != lightBean && lightBean.isSuccess()) {
            mLightBean = lightBean;
            mLightNightBinding.stiSettingLight.mSwitchRight.setChecked(mLightBean.totalSwitch == 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
