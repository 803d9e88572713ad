/*
 * Shows the push-notification switch for the selected device, with the state kept on a server
 * through DeviceApi. The server calls use the user id and camera id read from preferences. The
 * switch first shows the value cached in "push_enable", then is corrected by the server's answer,
 * which also unlocks it. From then on, each change is written to the server, cached, and followed
 * by a device push registration. Switch changes are only acted on while the network is connected.
 */
package com.elderix.shix.ui.setting;

import android.os.Bundle;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.api.DeviceApi;
import com.elderix.shix.bean.Bell2PushBean;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.listener.ResultCallbackImpl;
import com.elderix.shix.util.Bell2P2PHelper;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Bell2SettingPushServerActivity extends BaseActivity implements TitleBar.ITitleBarClickListener {

    @BindView(R.id.tb_setting_push)
    TitleBar mTitleBar;
    @BindView(R.id.sti_setting_push)
    SettingItemView mStiSettingPush;

    private String mDid;
    private String mUser;
    private String mPwd;
    private int mDeviceType;
    /**
     * Read from the "user_info" preferences and passed with mCameraId to both server calls.
     */
    private int mUserId;
    private boolean mIsSuccess = false;
    /**
     * Looked up in the "server_cameraId" preferences by device id.
     */
    private String mCameraId;

    @Override
    public Object setLayout() {
        return R.layout.setting_push;
    }

    @Override
    protected void initData() {
        mDid = Constants.SELECTED_DEVICE.getDid();
        mUser = Constants.SELECTED_DEVICE.getUser();
        mPwd = Constants.SELECTED_DEVICE.getPassword();
        mDeviceType = Constants.SELECTED_DEVICE.getDeviceType();
        mUserId = SPUtils.getInstance("user_info").getInt("user_id");
        mCameraId =  SPUtils.getInstance("server_cameraId").getString(mDid);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setClickListener(this);
        // Defaults to 1, so a device with no cached value starts with the switch shown on until
        // the server answers.
        int enable= SPUtils.getInstance("push_enable").getInt(mDid, 1);
        mStiSettingPush.mSwitchRight.setChecked(enable==1);
        // The server answer replaces the cached value on screen, sets mIsSuccess so later changes
        // are sent, and refreshes the cache as 1 or 0.
        DeviceApi.getPushState(mUserId,mCameraId, new ResultCallbackImpl<Boolean>() {
            @Override
            public void onSuccess(Boolean enable) {
                // Set before mIsSuccess becomes true, so a change callback raised by this update
                // does not send the server's own value back to it.
                mStiSettingPush.mSwitchRight.setChecked(enable);
                mIsSuccess=true;
                SPUtils.getInstance("push_enable").put(mDid, enable?1:0);
            }
        });
    }

    @Override
    protected void initListener() {
        mStiSettingPush.setSwitchChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked first: without a connection a toast is shown and nothing is sent or
                // cached, whatever mIsSuccess is.
                if(!NetworkUtils.isConnected()){
                    ToastUtils.showShort(R.string.please_open_network);
                    return;
                }
                if (mIsSuccess) {
                    // Order per change: server write, then local cache, then device push
                    // registration with the device credentials.
                    DeviceApi.setPushServerState(mUserId, mCameraId, isChecked);
                     SPUtils.getInstance("push_enable").put(mDid, isChecked ? 1 : 0);
                    Bell2P2PHelper.registerDevicePush(mDid, mDeviceType, mUser, mPwd);
                }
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
    public void onPushInfoEvent(Bell2PushBean bean) {
        if (bean != null) {
            // Same handling as the server reply but from a device event: any enable value other
            // than 1 shows off, and the raw value is cached.
            mStiSettingPush.mSwitchRight.setChecked(bean.enable == 1);
            mIsSuccess = true;
            SPUtils.getInstance("push_enable").put(mDid, bean.enable);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
