/*
 * Shows the push-notification switch for the currently selected device and keeps it in step with
 * the device over the JSON protocol. initData copies the device id and credentials from
 * Constants.SELECTED_DEVICE. initView registers this screen on EventBus and asks for the push
 * info. The reply arrives in onPushInfoEvent as a Bell2PushBean, which sets the switch and unlocks
 * it. After that, each switch change sends the new state to the device, caches it as 1 or 0 under
 * the device id in the "push_enable" preferences, and registers device push again.
 */
package com.elderix.shix.ui.setting;

import android.os.Bundle;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.R;
import com.elderix.shix.bean.Bell2PushBean;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.util.Bell2JsonHelper;
import com.elderix.shix.util.Bell2P2PHelper;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Bell2SettingPushActivity extends BaseActivity implements TitleBar.ITitleBarClickListener {

    @BindView(R.id.tb_setting_push)
    TitleBar mTitleBar;
    @BindView(R.id.sti_setting_push)
    SettingItemView mStiSettingPush;

    private String mDid;
    private String mUser;
    private String mPwd;
    private int mDeviceType;
    /**
     * Stays false until a push info reply has been handled, so switch changes made before the
     * device state is known are not sent or cached.
     */
    private boolean mIsSuccess = false;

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
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must come before the request below, or the reply event could be missed; it is paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mTitleBar.setClickListener(this);
        Bell2JsonHelper.getPushInfoProtocol(mDid, mUser, mPwd);
    }

    @Override
    protected void initListener() {
        mStiSettingPush.setSwitchChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The reply handler calls setChecked before it sets this flag, so a change
                // callback raised by that programmatic update sees false and does not echo the
                // device's own value back to it.
                if (mIsSuccess) {
                    Bell2JsonHelper.setPushProtocol(mDid, mUser, mPwd, isChecked);
                    // Stored in the same 1/0 form the device reply uses in bean.enable.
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
            // Only enable == 1 counts as on; any other value shows the switch off.
            mStiSettingPush.mSwitchRight.setChecked(bean.enable == 1);
            mIsSuccess = true;
            SPUtils.getInstance("push_enable").put(mDid, bean.enable);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus keeps a reference to the finished activity and keeps delivering
        // events to it.
        EventBus.getDefault().unregister(this);
    }
}
