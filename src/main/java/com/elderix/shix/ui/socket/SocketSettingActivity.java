/*
 * Settings screen for the currently selected socket: it shows the socket's MAC and name, renames
 * or deletes it, opens the share, user and Wi-Fi screens, and drives a firmware upgrade. The
 * upgrade runs as a chain: getCurrentVersion, then getUpdateVersion, then the confirm dialog, then
 * sockUpdate. Once the upgrade request succeeds, getCurrentVersion reposts itself every 3 seconds
 * through mGetVersionRunnable. Polling stops when the device reports mUpdateVersion or when the
 * 60-second countDownTimer sets isTimeFinish. mIsUpdate and isTimeFinish are shared by the version
 * callbacks and the timer, and both are reset each time the firmware item is clicked.
 */
package com.elderix.shix.ui.socket;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.api.DeviceApi;
import com.elderix.shix.bean.ResultInfo;
import com.elderix.shix.bean.SwitchUpdateBean;
import com.elderix.shix.bean.SwitchVersionBean;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.databinding.ActivitySocketSettingBinding;
import com.elderix.shix.dialog.OneInputDialog;
import com.elderix.shix.listener.ResultCallbackImpl;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.util.BellHelper;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;
import com.evtenor.lib.ui.dialog.OneBtnDialog;
import com.evtenor.lib.ui.dialog.TwoBtnDialog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SocketSettingActivity extends BaseActivity implements
        TitleBar.ITitleBarClickListener,
        SettingItemView.IClickListener {

    /**
     * Created in setLayout, so every view access below relies on setLayout having run first.
     */
    private ActivitySocketSettingBinding mSocketSettingBinding;

    /**
     * Taken from the global Constants.SELECTED_DEVICE_SOCKET; initView dereferences it at once, so
     * it has to be non-null when this screen starts.
     */
    private DeviceRecords mDeviceSocket;
    /**
     * The dialogs are created lazily on first use and then reused for later clicks.
     */
    private OneInputDialog mEditNameDialog;
    private TwoBtnDialog mDeleteDialog;
    private TwoBtnDialog mUpdateDialog;
    private OneBtnDialog mFirmwareUpdateDialog;
    /**
     * False means getCurrentVersion is doing a first check that leads to the upgrade dialog; true
     * means an upgrade request was accepted and getCurrentVersion polls until it completes.
     */
    private boolean mIsUpdate = false;

    /**
     * Version reported by the device; it is shown in the upgrade dialog.
     */
    private String mCurrentVersion;
    /**
     * Latest version from the first server entry; the polling loop compares the device version
     * against it.
     */
    private String mUpdateVersion;
    /**
     * Set by countDownTimer.onFinish; once true, the version callbacks stop reposting the poll.
     */
    private boolean isTimeFinish = false;

    /**
     * A single shared Runnable instance, so that onDestroy can remove a pending poll with
     * removeCallbacks.
     */
    private Runnable mGetVersionRunnable = () -> getCurrentVersion();
    /**
     * Download address from the first server entry, passed on to DeviceApi.sockUpdate.
     */
    private String mDownloadUrl;

    @Override
    public Object setLayout() {
        mSocketSettingBinding = ActivitySocketSettingBinding.inflate(getLayoutInflater());
        return mSocketSettingBinding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The MAC and name labels are filled straight from the stored record.
        mDeviceSocket = Constants.SELECTED_DEVICE_SOCKET;
        mSocketSettingBinding.stiSettingMac.mTxtRight.setText(mDeviceSocket.getSocketMac());
        mSocketSettingBinding.stiSettingName.mTxtRight.setText(mDeviceSocket.getName());

        //如果是tcp版本在设置页获取版本号
        if (BellHelper.isSocketOldTcpVersion(mDeviceSocket)){
            // Old TCP sockets start the version check as soon as the screen opens; other sockets
            // check only when the firmware item is tapped.
            getCurrentVersion();
        }
    }

    @Override
    protected void initListener() {
        mSocketSettingBinding.tbSocketSetting.setClickListener(this);
        mSocketSettingBinding.stiSettingName.setClickListener(this);
        mSocketSettingBinding.stiSettingShare.setClickListener(this);
        mSocketSettingBinding.stiSettingUser.setClickListener(this);
        mSocketSettingBinding.stiSettingFirmware.setClickListener(this);
        mSocketSettingBinding.stiSettingWifi.setClickListener(this);

        // The delete button uses a plain View click, which is routed to onClick rather than
        // onItemClick.
        mSocketSettingBinding.btnSettingDel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_setting_del:
                //删除插座
                showDeleteDevice();
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.sti_setting_name:
                //修改插座名称
                showEditDeviceNameDialog();
                break;
            case R.id.sti_setting_share:
                startActivity(new Intent(SocketSettingActivity.this, SocketShareActivity.class));
                break;
            case R.id.sti_setting_user:
                startActivity(new Intent(SocketSettingActivity.this, SocketUserManagerActivity.class));
                break;
            case R.id.sti_setting_firmware:
                //在这里清空mIsUpdate ,isTimeFinish
                mIsUpdate = false;
                isTimeFinish = false;
                getCurrentVersion();
                break;
            case R.id.sti_setting_wifi:
                //跳转到wifi配置界面
                startActivity(new Intent(this, SocketSettingWifiActivity.class));

        }
    }

    private void showEditDeviceNameDialog() {
        if (mEditNameDialog == null) {
            // Built once with a 10-character input limit; the right button only validates and
            // sends, and the dialog closes only on valid input.
            mEditNameDialog = OneInputDialog.create(this,
                    EvteNor.getString(R.string.modify_device_name),
                    EvteNor.getString(R.string.pls_set_name_hint),
                    new OneInputDialog.SimpleClickListener() {
                        @Override
                        public void onRightBtnClick(OneInputDialog dialog, EditText editText) {
                            handleEditName2Device(dialog, editText);
                        }
                    }
            ).setEditMaxLength(10);
        }
        mEditNameDialog.show();
    }

    /**
     * The regex wraps a set of ASCII and full-width punctuation in ".*", so matches() is true if
     * any one of those characters appears anywhere. "Desk#1" is rejected and its field cleared,
     * while "Desk 1" passes because space is not in the set. Empty input keeps the dialog open
     * with a prompt.
     */
    private void handleEditName2Device(OneInputDialog dialog, EditText editText) {
        String editStr = editText.getText().toString();
        String regEx = ".*[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？].*";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(editStr);
        boolean matches = m.matches();
        if (TextUtils.isEmpty(editStr)) {
            ToastUtils.showShort(R.string.please_enter_the_device_name);
            return;
        } else if (matches) {
            ToastUtils.showShort(R.string.input_format_from_Chinese_or_English_or_digital_components);
            editText.setText("");
            return;
        }
        dialog.dismiss();
        DeviceApi.changeName(this, mDeviceSocket.getId(),
                editStr, new ResultCallbackImpl<ResultInfo>() {
                    @Override
                    public void onSuccess(ResultInfo data) {
                        ToastUtils.showShort(R.string.success);
                        // The label is updated only after the server confirms the change, using
                        // the locally typed text.
                        mSocketSettingBinding.stiSettingName.mTxtRight.setText(editStr);
                        ToastUtils.showShort(R.string.success);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.showShort(R.string.failure);
                    }
                });
    }

    private void showDeleteDevice() {
        if (mDeleteDialog == null) {
            // Confirming deletion sends the request; on success the app returns to
            // DeviceMainActivity and this screen finishes. Only onSuccess is overridden here.
            mDeleteDialog = TwoBtnDialog.create(this,
                    EvteNor.getString(R.string.del_alert),
                    EvteNor.getString(R.string.cancel),
                    EvteNor.getString(R.string.delete),
                    new TwoBtnDialog.SimpleClickListener() {
                        @Override
                        public void onRightBtnClick(View rightBtn) {
                            // The user id is read from the "user_info" preferences, and the socket
                            // is identified by its socket code, not by its record id.
                            SocketApi.deleteUserDevice(SocketSettingActivity.this,
                                    SPUtils.getInstance("user_info").getInt("user_id"),
                                    mDeviceSocket.getSocketCode(),
                                    new ResultCallbackImpl<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean result) {
                                            ToastUtils.showShort(R.string.success);
                                            startActivity(new Intent(SocketSettingActivity.this, DeviceMainActivity.class));
                                            finish();
                                        }
                                    });
                        }
                    });
        }
        mDeleteDialog.show();
    }

    //获取升级盒版本号
    private void getCurrentVersion() {
        DeviceApi.getSwitchDeviceInfo(this, mDeviceSocket.getId(), new ResultCallbackImpl<ResultInfo>() {
            @Override
            public void onSuccess(ResultInfo data) {
                SwitchVersionBean switchVersionBean = data.convertData2Bean(SwitchVersionBean.class);
                // Stored before branching so that the upgrade dialog can show it.
                mCurrentVersion = switchVersionBean.getVersion();
                //以下代码判断升级OK或者升级还未完成
                if (!mIsUpdate) {
                    // First-check mode: fetch the latest version, which then opens the upgrade
                    // dialog.
                    getUpdateVersion();
                } else {
                    // The upgrade counts as done only when the device's version string equals
                    // mUpdateVersion exactly.
                    if (mUpdateVersion.equals(switchVersionBean.getVersion())) {
                        // Cancelling the timer here stops its onFinish from later showing a
                        // failure toast and closing the dialog.
                        countDownTimer.cancel();
                        if (mFirmwareUpdateDialog != null) {
                            mFirmwareUpdateDialog.dismiss();
                        }
                        ToastUtils.showShort(R.string.update_ok);
                        //如果是tcp版本在设置页面定时获取版本号，并且版本号升级完成后finish
                        if (BellHelper.isSocketOldTcpVersion(mDeviceSocket)) {
                            finish();
                        }
                    } else {
                        //时间到了就不再获取版本信息
                        if (!isTimeFinish) {
                            // Polling again in 3 seconds allows about 20 checks within the
                            // 60-second timer window.
                            EvteNor.getHandler().postDelayed(mGetVersionRunnable, 3_000);
                        }
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                // A failed request is reported only during a first check; during an upgrade it is
                // retried on the same 3-second schedule until the timer expires.
                if (!mIsUpdate) {
                    ToastUtils.showShort(R.string.failure);
                } else {
                    //时间到了就不再获取版本信息
                    if (!isTimeFinish) {
                        EvteNor.getHandler().postDelayed(mGetVersionRunnable, 3_000);
                    }
                }
            }
        });
    }

    //获取最新版本号
    private void getUpdateVersion() {
        // A device type of 100 selects "11" and any other type selects "12"; the second argument
        // is always "2.8".
        DeviceApi.getSwitchVersion(this,
                mDeviceSocket.getDeviceType() == 100 ? "11" : "12", "2.8"
                , new ResultCallbackImpl<ResultInfo>() {
                    @Override
                    public void onSuccess(ResultInfo data) {
                        List<SwitchUpdateBean> switchUpdateBeans = data.convertData2List(SwitchUpdateBean.class);
                        if (null != switchUpdateBeans && switchUpdateBeans.size() > 0) {
                            // Only the first entry of the returned list is used; an empty or null
                            // list shows the no-upgrade message instead.
                            mUpdateVersion = switchUpdateBeans.get(0).getVersion();
                            mDownloadUrl = switchUpdateBeans.get(0).getDownloadUrl();
                            checkFirmwareVersionShowSocket();
                        } else {
                            ToastUtils.showLong(R.string.no_upgrade);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.showShort(R.string.failure);

                    }
                });
    }

    //弹出升级框
    private void checkFirmwareVersionShowSocket() {
        if (mUpdateDialog == null) {
            // The dialog is created once, and its message is rewritten at every show because the
            // versions change between checks.
            mUpdateDialog = TwoBtnDialog.create(this,
                    EvteNor.getString(R.string.update_hint_title),
                    "WIFI: " + getResources().getString(R.string.current_version) + mCurrentVersion
                            + " , " + getResources().getString(R.string.latest) + mUpdateVersion
                    , new TwoBtnDialog.SimpleClickListener() {
                        @Override
                        public void onRightBtnClick(View rightBtn) {
                            try {
                                // Any exception thrown while starting the request is caught and
                                // shown as an upgrade failure toast.
                                sockUpdate(BellHelper.isSocketOldTcpVersion(mDeviceSocket));
                            } catch (Exception e) {
                                ToastUtils.showLong(R.string.update_fail);
                            }
                        }
                    });
        }
        mUpdateDialog.mTxtMessage.setText("WIFI: " + getResources().getString(R.string.current_version) + mCurrentVersion
                + " , " + getResources().getString(R.string.latest) + mUpdateVersion);
        mUpdateDialog.show();
    }

    //弹出升级进度框
    private void updateFirmware() {
        // The progress dialog starts at "(59)" and the timer's onTick overwrites that text each
        // second. Its button closes it only for sockets that are not old TCP, and the back key can
        // always close it. Closing it does not stop the timer or the polling.
        if (mFirmwareUpdateDialog == null) {
            mFirmwareUpdateDialog = new OneBtnDialog(this);
            mFirmwareUpdateDialog
                    .setMessage("(59)")
                    .setTitle(EvteNor.getString(R.string.update_firmware))
                    .setBtnName(EvteNor.getString(R.string.backgroundUp))
                    .setTouchOutClose(false)
                    .setClickBackClose(true)
                    .setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!BellHelper.isSocketOldTcpVersion(mDeviceSocket)) {
                                mFirmwareUpdateDialog.dismiss();
                            }
                        }
                    });
        }

        mFirmwareUpdateDialog.show();
    }

    //插座升级
    private void sockUpdate(boolean socketOldTcpVersion) {
        DeviceApi.sockUpdate(this, socketOldTcpVersion, mDownloadUrl, mDeviceSocket.getSocketMac(), new ResultCallbackImpl<ResultInfo>() {
            @Override
            public void onSuccess(ResultInfo data) {
                // Only a response-ok reply starts the upgrade tracking; otherwise the server's
                // message is shown.
                if (data.isResponseOk()) {
                    // mIsUpdate is set before the first poll is posted, so that poll takes the
                    // completion-checking branch.
                    mIsUpdate = true;
                    updateFirmware();
                    countDownTimer.start();
                    EvteNor.getHandler().postDelayed(mGetVersionRunnable, 3_000);
                } else {
                    ToastUtils.showShort(data.msg);
                }

            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(R.string.failure);

            }
        });
    }

    //升级进度
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (mFirmwareUpdateDialog != null) {
                mFirmwareUpdateDialog.setMessage("(" + (int) (millisUntilFinished / 1000) + ")");
            }
        }

        @Override
        public void onFinish() {
            // Marks the timeout so that the next version callback does not repost the poll.
            isTimeFinish = true;
            ToastUtils.showShort(R.string.failure);
            if (mFirmwareUpdateDialog != null) {
                mFirmwareUpdateDialog.dismiss();
            }
        }
    };

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {
    }

    @Override
    public void onDestroy() {
        // Removes a pending poll and stops the timer so that neither fires after the activity is
        // destroyed.
        EvteNor.getHandler().removeCallbacks(mGetVersionRunnable);
        countDownTimer.cancel();
        super.onDestroy();
    }
}
