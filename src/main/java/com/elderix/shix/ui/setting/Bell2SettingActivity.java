/*
 * Shows and edits the settings of one bell device, identified by the did, credentials and type in
 * its launch intent. It registers with EventBus and sends one device-info request. Device info,
 * version, command-result and connection-state events then arrive on the main thread to fill in
 * the firmware text and dimming switch, or to open the upgrade dialog. Rows are shown by device
 * type and admin status, and each row opens a sub-screen with the device's did and credentials.
 * The title bar's right button renames the device, and the delete button removes the device and
 * its push registration. Both work through the shared Constants.SELECTED_DEVICE, which initData
 * aligns with this did.
 */
package com.elderix.shix.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.api.DeviceApi;
import com.elderix.shix.base.ConnectUtil;
import com.elderix.shix.bean.CmdResultBean;
import com.elderix.shix.bean.DeviceInfoBean;
import com.elderix.shix.bean.DeviceStateBean;
import com.elderix.shix.bean.DeviceVersionBean;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.database.DeviceRecordsDBHelper;
import com.elderix.shix.listener.ResultCallbackImpl;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.ui.video.Bell2UserManagerActivity;
import com.elderix.shix.util.Bell2JsonHelper;
import com.elderix.shix.util.Bell2UpgradeHelper;
import com.elderix.shix.util.BellHelper;
import com.elderix.shix.util.SortUtil;
import com.elderix.shix.widget.SettingItemView;
import com.p2p.EvtenorBellP2P;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.ui.TitleBar;
import com.evtenor.lib.ui.dialog.TwoBtnDialog;
import com.evtenor.lib.ui.loader.ByoneLoader;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Bell2SettingActivity extends BaseActivity implements TitleBar.ITitleBarClickListener, SettingItemView.IClickListener {

    @BindView(R.id.tb_setting)
    TitleBar mTitleBar;
    @BindView(R.id.et_dev_name)
    EditText mEditName;
    @BindView(R.id.sti_setting_alarm)
    SettingItemView mStiSettingAlarm;
    @BindView(R.id.sti_setting_system)
    SettingItemView mStiSettingSystem;
    @BindView(R.id.sti_setting_user)
    SettingItemView mStiSettingUser;
    @BindView(R.id.sti_setting_share)
    SettingItemView mStiSettingShare;
    @BindView(R.id.sti_setting_time)
    SettingItemView mStiSettingTime;
    @BindView(R.id.sti_setting_push)
    SettingItemView mStiSettingPush;
    @BindView(R.id.sti_setting_lock)
    SettingItemView mStiSettingLock;
    @BindView(R.id.sti_setting_video)
    SettingItemView mStiSettingVideo;
    @BindView(R.id.sti_setting_wifi)
    SettingItemView mStiSettingWifi;
    @BindView(R.id.sti_setting_firmware)
    SettingItemView mStiSettingFirmware;
    @BindView(R.id.sti_setting_cloud)
    SettingItemView mStiCloud;
    @BindView(R.id.sti_setting_device)
    SettingItemView mStiSettingDevice;
    @BindView(R.id.sti_setting_default)
    SettingItemView mStiDefault;
    @BindView(R.id.sti_setting_dimming)
    SettingItemView mStiDimmingFilm;

    /**
     * Created on the first newer-version offer and reused afterwards; only its message text
     * changes between showings.
     */
    private TwoBtnDialog mUpdateDialog;
    private Bell2UpgradeHelper mUpgradeHelper;
    private String mDid;
    private String mUser;
    private String mPwd;
    private String mDeviceName;
    private boolean mPushStatue;
    /**
     * Read from the intent with a default of 1; it decides which rows are visible and which
     * sub-screens are chosen.
     */
    private int mDeviceType; // 设备类型
    /**
     * The version most recently passed to showUpdateDialog. The reused dialog's click handler
     * reads this field, so a later offer sends the newer version rather than the one from when the
     * dialog was built.
     */
    private String mNewVersion = "";
    /**
     * Stays false when no device record is found for the did; it gates the share row, the title
     * bar's right button and name editing.
     */
    private boolean mIsAdminUser = false;

    @Override
    public Object setLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        // initView reads mIsAdminUser, so these values must be set before the view is set up.
        Intent intent = this.getIntent();
        mDid = intent.getStringExtra("device_did");
        mDeviceName = intent.getStringExtra("device_name");
        mUser = intent.getStringExtra("camera_user");
        mPwd = intent.getStringExtra("camera_pwd");
        mDeviceType = intent.getIntExtra("device_type", 1);
        // Replaces the shared selection when it is empty or belongs to another did, so later reads
        // of Constants.SELECTED_DEVICE on this screen refer to this device. If
        // BellHelper.getDevice finds nothing, the selection stays null and the user is treated as
        // non-admin.
        if(Constants.SELECTED_DEVICE==null || !Constants.SELECTED_DEVICE.getDid().equals(mDid)){
            Constants.SELECTED_DEVICE = BellHelper.getDevice(mDid);
        }
        if(Constants.SELECTED_DEVICE!=null){
            mIsAdminUser = BellHelper.isAdminUser(Constants.SELECTED_DEVICE.getUserType());
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration comes before the request below, so a reply posted as an event has a
        // subscriber to land on.
        EventBus.getDefault().register(this);
        // Sent once per screen; onDeviceInfoEvent applies a DeviceInfoBean when one is posted.
        Bell2JsonHelper.getDeviceInfoProtocol(mDid, mUser, mPwd);
        mTitleBar.mTxtTitle.setText(mDeviceName);
        mEditName.setText(mDeviceName);
        // Keeps the name field from holding focus on entry.
        mEditName.clearFocus();
        mStiSettingShare.setVisibility(mIsAdminUser ? View.VISIBLE : View.GONE);
        mTitleBar.mTxtRight.setVisibility(mIsAdminUser ? View.VISIBLE : View.GONE);

        mEditName.setEnabled(mIsAdminUser);

        // Worked cases: type 3 shows the system row and hides alarm and lock; type 2 shows the
        // system row with the light-setting title; type 10 shows lock and hides system; type 1
        // shows alarm and system.
        mStiSettingAlarm.setVisibility(mDeviceType == 3 ? View.GONE : View.VISIBLE);
        mStiSettingLock.setVisibility(mDeviceType == 10 ? View.VISIBLE : View.GONE);
        mStiSettingSystem.setVisibility(mDeviceType == 1 || mDeviceType == 2 || mDeviceType == 3 ? View.VISIBLE : View.GONE);
        if (mDeviceType == 2) {
            mStiSettingSystem.mTxtTitle.setText(R.string.light_setting);
        }
        mStiSettingVideo.setVisibility(BellHelper.isSdcardDevice(mDeviceType) ? View.VISIBLE : View.GONE);
        //云台
        mStiCloud.setVisibility(BellHelper.isRotateDevice(mDeviceType) ? View.VISIBLE : View.GONE);
        // Must stay after the lines above, because it overrides them: types 7 and 13 always lose
        // the alarm and video rows, even if the sdcard check made video visible.
        if (mDeviceType == 7 || mDeviceType == 13) {
            mStiSettingAlarm.setVisibility(View.GONE);
            mStiSettingVideo.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListener() {
        mTitleBar.setClickListener(this);
        mStiSettingDevice.setClickListener(this);
        mStiSettingSystem.setClickListener(this);
        mStiSettingUser.setClickListener(this);
        mStiSettingAlarm.setClickListener(this);
        mStiSettingTime.setClickListener(this);
        mStiSettingPush.setClickListener(this);
        mStiSettingLock.setClickListener(this);
        mStiSettingWifi.setClickListener(this);
        mStiSettingFirmware.setClickListener(this);
        mStiSettingShare.setClickListener(this);
        mStiSettingVideo.setClickListener(this);
        mStiCloud.setClickListener(this);
        mStiDefault.setClickListener(this);
        // Each switch change sends 1 for on and 0 for off to the device at once; nothing on this
        // screen waits for a reply.
        mStiDimmingFilm.setSwitchChangeListener((buttonView, isChecked) -> {
            Bell2JsonHelper.setDimmingFilmProtocol(mDid, mUser, mPwd, isChecked ? 1 : 0);
        });
    }

    /**
     * Publishes the firmware version globally and copies the sleep flag into the selected device,
     * if there is one. The dimming row is only touched when dimmingfilm is not -1: 1 checks the
     * switch, any other value unchecks it, and the row becomes visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceInfoEvent(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean != null) {
            Constants.SELECTED_DEVICE_VERSION = deviceInfoBean.sysver;
            if(Constants.SELECTED_DEVICE!=null){
                Constants.SELECTED_DEVICE.setDevSleepEnable(deviceInfoBean.devSleepEnable);
            }
            // Guards against a bound view that is no longer available when the event is delivered.
            if (mStiSettingFirmware != null) {
                mStiSettingFirmware.mTxtRight.setText(deviceInfoBean.sysver);
            }
            if (deviceInfoBean.dimmingfilm != -1) {
                mStiDimmingFilm.mSwitchRight.setChecked(deviceInfoBean.dimmingfilm == 1);
                mStiDimmingFilm.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The loader stops for every version event, including a null one. The dialog opens only when
     * both strings are non-empty and SortUtil.extractNumber of the new version is larger: results
     * of 120 against 110 open it, while 110 against 110 or an empty string shows the no-upgrade
     * toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceVersionEvent(DeviceVersionBean bean) {
        ByoneLoader.stopLoading();
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.newVersion) && !TextUtils.isEmpty(bean.currVersion) && SortUtil.extractNumber(bean.newVersion) > SortUtil.extractNumber(bean.currVersion)) {
                //新版本号版本界面弹框
                showUpdateDialog(bean.currVersion, bean.newVersion);
            } else {
                ToastUtils.showLong(R.string.no_upgrade);
            }
        }
    }

    /**
     * Every command result stops the loader, but only cmd 217 shows a toast: a result of -1 is
     * reported as failure, and any other value as success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateResultEvent(CmdResultBean resultBean) {
        ByoneLoader.stopLoading();
        if (resultBean != null && resultBean.cmd == 217) {
            ToastUtils.showLong(resultBean.result == -1 ? R.string.failure : R.string.success);
        }
    }

    /**
     * Lets a dropped connection end a loading spinner, such as the one started by the upgrade
     * button, instead of leaving it up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStateEvent(DeviceStateBean bean) {
        // Only a state event for this did with a state other than STATE_ON_LINE stops the loader; events for
        // other devices are ignored.
        if (bean != null && bean.did.equals(mDid) && bean.state != EvtenorBellP2P.STATE_ON_LINE) {
            ByoneLogger.e(TAG, "onDeviceStateEvent: 接收到断开状态*************");
            ByoneLoader.stopLoading();
        }
    }

    /**
     * 显示更新弹框
     */
    private void showUpdateDialog(String currentVersion, String newVersion) {
        // Stored before the equality check, so the field always holds the latest offered version.
        mNewVersion = newVersion;
        //当前版本号和新版本号一致，不需要弹框提示
        if (currentVersion.equals(newVersion)) {
            ToastUtils.showLong(R.string.no_upgrade);
            return;
        }
        if (mUpdateDialog == null) {
            mUpdateDialog = TwoBtnDialog.create(this, EvteNor.getString(R.string.update_hint_title), "", EvteNor.getString(R.string.cancel), EvteNor.getString(R.string.update), new TwoBtnDialog.SimpleClickListener() {
                @Override
                public void onRightBtnClick(View view) {
                    // The loader shown here is stopped by a version event, a command-result event
                    // or an offline state event for this did.
                    ByoneLoader.showLoading(Bell2SettingActivity.this);
                    Bell2JsonHelper.setUpgradeConfigProtocol(mDid, mUser, mPwd, mNewVersion);
                }
            });
        }
        // The message is rebuilt on each call as two lines, current version then new version, each
        // written as label, colon and value.
        String msg = EvteNor.getStringBuilder().append(EvteNor.getString(R.string.current_version)).append(": ").append(currentVersion).append("\n")
                .append(EvteNor.getString(R.string.new_version)).append(": ").append(newVersion).toString();
        mUpdateDialog.mTxtMessage.setText(msg);
        mUpdateDialog.show();
    }

    /**
     * Saves a name edit. A name that is empty or only whitespace shows a hint and changes nothing.
     */
    private void handleDone() {
        // edit name
        String name = mEditName.getText().toString();
        if (TextUtils.isEmpty(name.trim())) {
            ToastUtils.showShort(R.string.input_bell_name);
            return;
        }
        if (name.equals(mDeviceName)) {
            finish();
        }
        // 更新绑定设备名称
        DeviceApi.updateBindDeviceUser(mDid, name);
        // set device name
        Bell2JsonHelper.setDeviceInfoProtocol(mDid, mUser, mPwd, name);
        // With a selected device, IS_CHANGE_DEVICE marks the device list as changed, and the
        // screen closes once the database update emits its result.
        if (null != Constants.SELECTED_DEVICE) {
            Constants.IS_CHANGE_DEVICE = true;
            Constants.SELECTED_DEVICE.setName(name);
            DeviceRecordsDBHelper.update(Constants.SELECTED_DEVICE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            finish();
                        }
                    });
        }
    }


    /**
     * Dispatches a row click by view id. Most sub-screens receive the did, user and password;
     * alarm and video also get the name and type; lock, user and wifi also get the name.
     */
    @Override
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.sti_setting_alarm:
                Intent alarmIntent = new Intent(this, Bell2SettingAlarmActivity.class);
                alarmIntent.putExtra("device_did", mDid);
                alarmIntent.putExtra("device_name", mDeviceName);
                alarmIntent.putExtra("camera_user", mUser);
                alarmIntent.putExtra("camera_pwd", mPwd);
                alarmIntent.putExtra("device_type", mDeviceType);
                startActivity(alarmIntent);
                break;
            case R.id.sti_setting_cloud:
                Intent cloudIntent = new Intent(this, Bell2SettingCloudActivity.class);
                cloudIntent.putExtra("device_did", mDid);
                cloudIntent.putExtra("camera_user", mUser);
                cloudIntent.putExtra("camera_pwd", mPwd);
                startActivity(cloudIntent);
                break;
            case R.id.sti_setting_default:
                Intent defaultIntent = new Intent(this, Bell2SettingInitActivity.class);
                defaultIntent.putExtra("device_did", mDid);
                defaultIntent.putExtra("camera_user", mUser);
                defaultIntent.putExtra("camera_pwd", mPwd);
                startActivity(defaultIntent);
                break;
            case R.id.sti_setting_device:
                Intent deviceIntent = new Intent(this, Bell2SettingDeviceActivity.class);
                deviceIntent.putExtra("device_did", mDid);
                deviceIntent.putExtra("camera_user", mUser);
                deviceIntent.putExtra("camera_pwd", mPwd);
                startActivity(deviceIntent);
                break;
            case R.id.sti_setting_firmware:
                // Built on first use with this did and type, then reused; onDestroy releases it.
                if (mUpgradeHelper == null) {
                    mUpgradeHelper = new Bell2UpgradeHelper(this, mDid, mDeviceType);
                }
                mUpgradeHelper.start();
                break;
            case R.id.sti_setting_lock:
                Intent lockIntent = new Intent(this, Bell2LockControlActivity.class);
                lockIntent.putExtra("device_did", mDid);
                lockIntent.putExtra("device_name", mDeviceName);
                lockIntent.putExtra("camera_user", mUser);
                lockIntent.putExtra("camera_pwd", mPwd);
                startActivity(lockIntent);
                break;
            case R.id.sti_setting_push:
                // The push screen gets no extras; isServerPushDevice on the did chooses between
                // the server and the device variant.
                startActivity(new Intent(this, BellHelper.isServerPushDevice(mDid) ? Bell2SettingPushServerActivity.class : Bell2SettingPushActivity.class));
                break;
            case R.id.sti_setting_share:
                Intent shareIntent = new Intent(this, Bell2CodeShareActivity.class);
                shareIntent.putExtra("device_did", mDid);
                shareIntent.putExtra("camera_user", mUser);
                shareIntent.putExtra("camera_pwd", mPwd);
                startActivity(shareIntent);
                break;
            case R.id.sti_setting_system:
                // Low-power types go to a separate system screen; both variants receive the same
                // three extras.
                Class nextClass = BellHelper.isLowPowerDevice(mDeviceType)?SettingSystemLowPowerActivity.class:Bell2SettingSystemActivity.class;
                Intent systemIntent = new Intent(this, nextClass);
                systemIntent.putExtra("device_did", mDid);
                systemIntent.putExtra("camera_user", mUser);
                systemIntent.putExtra("camera_pwd", mPwd);
                startActivity(systemIntent);
                break;
            case R.id.sti_setting_time:
                Intent dateIntent = new Intent(this, Bell2SettingDateActivity.class);
                dateIntent.putExtra("device_did", mDid);
                dateIntent.putExtra("camera_user", mUser);
                dateIntent.putExtra("camera_pwd", mPwd);
                startActivity(dateIntent);
                break;
            case R.id.sti_setting_user:
                Intent userIntent = new Intent(this, Bell2UserManagerActivity.class);
                userIntent.putExtra("device_did", mDid);
                userIntent.putExtra("device_name", mDeviceName);
                userIntent.putExtra("camera_user", mUser);
                userIntent.putExtra("camera_pwd", mPwd);
                startActivity(userIntent);
                break;
            case R.id.sti_setting_video:
                Intent videoIntent = new Intent(this, Bell2SettingVideoActivity.class);
                videoIntent.putExtra("device_did", mDid);
                videoIntent.putExtra("device_name", mDeviceName);
                videoIntent.putExtra("camera_user", mUser);
                videoIntent.putExtra("camera_pwd", mPwd);
                videoIntent.putExtra("device_type", mDeviceType);
                startActivity(videoIntent);
                break;
            case R.id.sti_setting_wifi:
                Intent wifiIntent = new Intent(this, Bell2SettingWifiActivity.class);
                wifiIntent.putExtra("device_did", mDid);
                wifiIntent.putExtra("device_name", mDeviceName);
                wifiIntent.putExtra("camera_user", mUser);
                wifiIntent.putExtra("camera_pwd", mPwd);
                startActivity(wifiIntent);
                break;
        }
    }

    /**
     * Asks for confirmation; only the right-hand delete button continues to deleteDevice.
     */
    public void deleteDeviceDialog() {
        TwoBtnDialog.create(this,
                EvteNor.getString(R.string.del_alert),
                EvteNor.getString(R.string.cancel),
                EvteNor.getString(R.string.delete),
                new TwoBtnDialog.SimpleClickListener() {
                    @Override
                    public void onRightBtnClick(View v) {
                        deleteDevice();
                    }
                }).show();
    }

    /**
     * Returns early with no selected device, because every later step dereferences
     * Constants.SELECTED_DEVICE.
     */
    private void deleteDevice() {
        if (Constants.SELECTED_DEVICE == null) {
            return;
        }
        deleteBellDevice();
    }


    private void deleteBellDevice() {
        // Per-did flag in the device_push_register preferences, false when never stored.
        boolean isDevicePush = SPUtils.getInstance("device_push_register").getBoolean(Constants.SELECTED_DEVICE.getDid(), false);
        // A device registered for push needs a connected network, and one that
        // ConnectUtil.isDeviceWifi does not report, before deletion starts; otherwise it stops
        // with a network hint.
        if (isDevicePush && (!NetworkUtils.isConnected() || ConnectUtil.isDeviceWifi())) {
            ToastUtils.showShort(R.string.please_open_network);
            return;
        }
        // 删除推送
        if (isDevicePush) {
            // Only a successful true result goes on to remove the record. A false result shows
            // failure, an error shows the network hint, and in both cases the device stays listed.
            DeviceApi.deleteDeviceOldPush(this, true, Constants.SELECTED_DEVICE.getUser(), Constants.SELECTED_DEVICE.getDid(), new ResultCallbackImpl<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    if (result) {
                        deleteDeviceRecord();
                    } else {
                        ToastUtils.showShort(R.string.failure);
                    }
                }
                @Override
                public void onError(String errorMsg) {
                    ToastUtils.showShort(R.string.please_open_network);
                }
            });
        } else {
            deleteDeviceRecord();
        }
    }


    private void deleteDeviceRecord() {
        SPUtils.getInstance("user_info").getString("user_name");
        DeviceApi.deleteBindDeviceUser(Constants.SELECTED_DEVICE.getDid(), Constants.SELECTED_DEVICE.getUser());
        // Resets this did's push and unlock preferences to fixed values, so a device added again
        // under the same did starts from them.
        SPUtils.getInstance("push_enable").put(Constants.SELECTED_DEVICE.getDid(), 1);
        // 无密码解锁和开门密码
        SPUtils.getInstance("unlock_no_password").put(Constants.SELECTED_DEVICE.getDid(), true);
        SPUtils.getInstance("unlock_password").put(Constants.SELECTED_DEVICE.getDid(), "123456");
        // 删除设备上的推送和用户
        Bell2JsonHelper.deletePushProtocol(Constants.SELECTED_DEVICE.getDid(), Constants.SELECTED_DEVICE.getUser(), Constants.SELECTED_DEVICE.getPassword());
        // Logs in with the device's stored user and password and removes that same user from the
        // device.
        Bell2JsonHelper.deleteUserProtocol(Constants.SELECTED_DEVICE.getDid(), Constants.SELECTED_DEVICE.getUser(), Constants.SELECTED_DEVICE.getPassword(), Constants.SELECTED_DEVICE.getUser());
        // 删除数据库中对应记录，并从设备列表移除
        DeviceRecordsDBHelper.deleteDidRecord(Constants.SELECTED_DEVICE.getDid()).subscribe(isSuccess -> {
            // 标记当前设备是否注册消息推送
            SPUtils.getInstance("device_push_register").put(Constants.SELECTED_DEVICE.getDid(), false);
            // Runs once the database delete emits, whatever the isSuccess value; the device leaves
            // the in-memory list and the list is marked changed.
            Constants.DEVICE_LIST.remove(Constants.SELECTED_DEVICE);
            Constants.IS_CHANGE_DEVICE = true;
        });
        // The 3 * 1000 ms delay is fixed and does not wait for the database subscription or the
        // protocol calls above; afterwards the P2P link to the did is closed and the main screen
        // opens.
        EvteNor.getHandler().postDelayed(() -> {
            EvtenorBellP2P.getInstance().disconnect(Constants.SELECTED_DEVICE.getDid(), false);
            startActivity(new Intent(this, DeviceMainActivity.class));
        }, 3 * 1000);
    }

    /**
     * The delete button always asks first through deleteDeviceDialog.
     */
    @OnClick(R.id.btn_delete_device)
    public void onViewClicked() {
        deleteDeviceDialog();
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    /**
     * The right title button is only visible to admin users, so only they reach handleDone from
     * here.
     */
    @Override
    public void rightTitleBarClick() {
        handleDone();
    }

    /**
     * Releases the upgrade helper if one was made and unregisters from EventBus before the base
     * class tears down, so no further events reach this destroyed activity.
     */
    @Override
    public void onDestroy() {
        if (mUpgradeHelper != null) {
            mUpgradeHelper.release();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
