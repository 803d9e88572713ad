/*
 * Edits the selected device's lock settings: the unlock delay time, whether unlocking needs no
 * password, and the unlock password. initData reads the device credentials from
 * Constants.SELECTED_DEVICE and two stored preferences keyed by device id. initView asks the
 * device for its lock info, which arrives as a LockInfoBean event. Changes stay in fields and
 * dialogs until the right title-bar button calls handleDone, which saves the preferences, sends
 * the delay to the device and closes. The left button closes without saving.
 */
package com.elderix.shix.ui.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.R;
import com.elderix.shix.bean.LockInfoBean;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.dialog.LockDelayLevelDialog;
import com.elderix.shix.dialog.LockPwdSettingDialog;
import com.elderix.shix.util.Bell2JsonHelper;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bell2锁设置
 */
public class Bell2LockControlActivity extends BaseActivity implements TitleBar.ITitleBarClickListener, SettingItemView.IClickListener {
    @BindView(R.id.tb_setting_lock)
    TitleBar mTitleBar;
    @BindView(R.id.sti_lock_time)
    SettingItemView mStiLockTime;
    @BindView(R.id.sti_lock_no_password)
    SettingItemView mStiLockNoPassword;
    @BindView(R.id.sti_lock_password_setting)
    SettingItemView mStiLockPasswordSetting;

    private String mDid;
    private String mDeviceName;
    private String mUser;
    private String mPwd;

    private boolean mIsUnlockNoPwd;// 是否免密码开锁
    private String mUnlockPwd;

    // 锁信息（延时时间）
    private LockInfoBean mLockInfoBean = new LockInfoBean();

    // 设置延时时间对话框
    private LockDelayLevelDialog mDelayLevelDialog;
    // 设置开锁密码
    private LockPwdSettingDialog mLockPwdSettingDialog;


    @Override
    public Object setLayout() {
        return R.layout.activity_lock_control;
    }

    @Override
    protected void initData() {
        // SELECTED_DEVICE must be set before this screen opens, or these calls throw.
        mDid = Constants.SELECTED_DEVICE.getDid();
        mDeviceName = Constants.SELECTED_DEVICE.getName();

        mUser = Constants.SELECTED_DEVICE.getUser();
        mPwd = Constants.SELECTED_DEVICE.getPassword();

        // Defaults apply when nothing was stored for this device: no-password unlock on and a
        // fixed default password.
        mIsUnlockNoPwd = SPUtils.getInstance("unlock_no_password").getBoolean(mDid, true);
        mUnlockPwd = SPUtils.getInstance("unlock_password").getString(mDid, "123456");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        Bell2JsonHelper.getLockInfoProtocol(mDid, mUser, mPwd);

        // Only the switch is set here; the delay label waits for the device's reply.
        mStiLockNoPassword.mSwitchRight.setChecked(mIsUnlockNoPwd);
    }

    @Override
    protected void initListener() {
        mTitleBar.setClickListener(this);
        mStiLockPasswordSetting.setClickListener(this);
        mStiLockTime.setClickListener(this);
        mStiLockNoPassword.setSwitchChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only recorded; nothing is saved until handleDone.
                mIsUnlockNoPwd = isChecked;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLockInfoEvent(LockInfoBean event) {
        if (event != null) {
            // Replaces the local bean, so a delay picked before the reply arrives is overwritten
            // by the device's value.
            mLockInfoBean = event;

            mStiLockTime.mTxtRight.setText(String.valueOf(event.delayTime));
        }
    }

    private void handleDone() {
        SPUtils.getInstance("unlock_no_password").put(mDid, mIsUnlockNoPwd);
        // The password is saved only if its dialog was opened and holds a non-empty new password.
        if (mLockPwdSettingDialog != null && !TextUtils.isEmpty(mLockPwdSettingDialog.getNewPwd())) {
            mUnlockPwd = mLockPwdSettingDialog.getNewPwd();
            SPUtils.getInstance("unlock_password").put(mDid, mUnlockPwd);
        }
        // The delay is sent even if unchanged; before any reply it is whatever a new LockInfoBean
        // starts with.
        Bell2JsonHelper.setLockInfoProtocol(mDid, mUser, mPwd, mLockInfoBean.delayTime);

        finish();
    }

    /**
     * 设置延时时间
     */
    private void showLockDelayLevelDialog() {
        if (mDelayLevelDialog == null) {
            mDelayLevelDialog = LockDelayLevelDialog.create(this, new LockDelayLevelDialog.IClickListener() {
                @Override
                public void onItemClick(LockDelayLevelDialog dialog, int delayTime) {
                    // Updates the bean in place; handleDone sends it later.
                    mLockInfoBean.delayTime = delayTime;
                    // 刷新
                    mStiLockTime.mTxtRight.setText(String.valueOf(delayTime));
                }
            });
        }
        // Preselects the current delay each time the dialog opens.
        mDelayLevelDialog.show(mLockInfoBean.delayTime);
    }

    /**
     * 设置开锁密码
     */
    private void showLockPwdSettingDialog() {
        if (mLockPwdSettingDialog == null) {
            // Created once with the password held at that moment; later opens reuse it.
            mLockPwdSettingDialog = LockPwdSettingDialog.create(this, mUnlockPwd);
        }
        mLockPwdSettingDialog.show();
    }

    @Override
    public void onItemClick(View view) {
        // Other rows, including the no-password switch row, are ignored here.
        switch (view.getId()) {
            case R.id.sti_lock_time:
                showLockDelayLevelDialog();
                break;
            case R.id.sti_lock_password_setting:
                showLockPwdSettingDialog();
                break;
        }
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {
        handleDone();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
