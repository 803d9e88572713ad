/*
 * Lets the user switch the device's low-power sleep on or off and set its sleep timeout in seconds
 * or whatever unit the device uses. initView registers the activity on the EventBus and requests
 * the current device info. onDeviceInfoEvent then fills the switch and the duration field from the
 * reply. The switch listener shows or hides the duration views. The right title-bar action checks
 * the entered value, sends the new settings to the device and closes the screen.
 */
package com.elderix.shix.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.bean.DeviceInfoBean;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.dialog.Bell2OneButtonDialog;
import com.elderix.shix.util.Bell2JsonHelper;
import com.elderix.shix.widget.ItemEditView;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc: Low power mode settings.
 */
public class SettingSystemLowPowerActivity extends BaseActivity implements TitleBar.ITitleBarClickListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tb_setting_system)
    TitleBar mTitleBar;
    @BindView(R.id.iev_sleep_duration)
    ItemEditView mItemEditView;
    @BindView(R.id.txt_sleep_duration_message)
    TextView mTxtSleepDuration;
    @BindView(R.id.sti_sleep_state)
    SettingItemView mStiSleepState;

    /**
     * Holds the timeout that will be sent. It starts at 30, is replaced by the device's value when
     * info arrives, and is replaced again by the typed value on save. The device requires at least
     * 15.
     */
    private int mDevSleepTimeout = 30; // Device sleep time: at least 15.
    private String mDid, mUser, mPwd;
    private DeviceInfoBean mDeviceInfoBean = null;
    private Bell2OneButtonDialog mHintDialog;

    @Override
    public Object setLayout() {
        return R.layout.activity_setting_system_low_power;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Device id and credentials from the launching intent. Every device request on this screen
        // passes them through.
        mDid = intent.getStringExtra("device_did");
        mUser = intent.getStringExtra("camera_user");
        mPwd = intent.getStringExtra("camera_pwd");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must register before the device-info request below, so that the DeviceInfoBean posted in
        // reply is delivered to onDeviceInfoEvent.
        EventBus.getDefault().register(this);

        mItemEditView.mEdRightText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Eight digits at most keeps any number that is entered below 99,999,999. That is under
        // Integer.MAX_VALUE (2,147,483,647), so the parseInt on save cannot overflow on a
        // digits-only entry.
        mItemEditView.mEdRightText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        mStiSleepState.setSwitchChangeListener(this);

        Bell2JsonHelper.getDeviceInfoProtocol(mDid, mUser, mPwd);
    }

    @Override
    protected void initListener() {
        mTitleBar.setClickListener(this);
    }

    /**
     * Runs on the main thread because it touches views. The bean is kept so that onCheckedChanged
     * can tell whether sleep was already off on the device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceInfoEvent(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean != null) {
            mDeviceInfoBean = deviceInfoBean;
            mDevSleepTimeout = deviceInfoBean.devSleepTimeout;
            mStiSleepState.mSwitchRight.setChecked(deviceInfoBean.devSleepEnable == 1);
            mItemEditView.mEdRightText.setText("" + deviceInfoBean.devSleepTimeout);
            // Only makes the duration views visible. They are never hidden here, so their starting
            // visibility comes from the layout.
            if (deviceInfoBean.devSleepEnable == 1) {
                mItemEditView.setVisibility(View.VISIBLE);
                mTxtSleepDuration.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mItemEditView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mTxtSleepDuration.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        // The first time the switch goes off, the hint dialog is created. When the device already
        // reported sleep as disabled (devSleepEnable 0), that first time returns without showing
        // it. Every later switch-off shows the dialog, because it then already exists.
        if (!isChecked) {
            if (mHintDialog == null) {
                mHintDialog = Bell2OneButtonDialog.create(this, EvteNor.getString(R.string.device_sleep_close_hint));
                if (mDeviceInfoBean != null && mDeviceInfoBean.devSleepEnable == 0) {
                    return;
                }
            }
            mHintDialog.show();
        }
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    /**
     * Saves the settings. A typed value replaces mDevSleepTimeout. With sleep on, a value under 15
     * or an empty field only shows an error toast and stays on the screen. With sleep off, such a
     * value is replaced by 30. For example, "10" with the switch on gives a toast, and "10" with
     * it off sends 30.
     */
    @Override
    public void rightTitleBarClick() {
        String content = mItemEditView.mEdRightText.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            mDevSleepTimeout = Integer.parseInt(content);
        }
        int openFlag = mStiSleepState.mSwitchRight.isChecked() ? 1 : 0;
        // Device sleep time: at least 15.
        if (mDevSleepTimeout < 15 || TextUtils.isEmpty(content)) {
            if (openFlag == 1) {
                ToastUtils.showShort(R.string.device_sleep_time_err);
                return;
            }
            // Fall back to the default timeout when sleep is disabled.
            mDevSleepTimeout = 30;
        }
        Bell2JsonHelper.setDeviceInfoProtocol(mDid, mUser, mPwd, openFlag, mDevSleepTimeout);
        // Also mirrors the enable flag into the shared selected device, so other screens see it
        // without asking the device again.
        if (Constants.SELECTED_DEVICE != null) {
            Constants.SELECTED_DEVICE.setDevSleepEnable(openFlag);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the destroyed activity no longer receives device-info events.
        EventBus.getDefault().unregister(this);
    }
}
