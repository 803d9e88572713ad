/*
 * Handles a scanned QR code by beeping and then sorting its contents into one of three paths. Bell
 * device ids go to the ON_SCAN callback, if one is registered, or are saved to the local database
 * with default credentials before DeviceMainActivity opens. Switch codes are split on underscores,
 * and their third part is bound to the stored user id through the server. Any other code shows an
 * invalid-code toast and closes the screen. The beep player is stopped in onDestroy.
 */
package com.elderix.shix.ui.add;

import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.api.DeviceApi;
import com.elderix.shix.base.BaseBean;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.database.DeviceRecordsDBHelper;
import com.elderix.shix.listener.ResultCallbackImpl;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.util.BellHelper;
import com.elderix.shix.util.MediaPlayHelper;
import com.elderix.shix.util.SwitchHelper;
import com.evtenor.lib.ui.scanner.BaseScannerActivity;
import com.evtenor.lib.util.callback.CallbackManager;
import com.evtenor.lib.util.callback.CallbackType;
import com.evtenor.lib.util.callback.IGlobalCallback;

import io.reactivex.functions.Consumer;

import me.dm7.barcodescanner.zbar.Result;

/**
 * 扫描二维码界面
 */
public class ScanQRCodeActivity extends BaseScannerActivity {

    @Override
    public void handleResult(Result rawResult) {
        MediaPlayHelper.getInstance().play(R.raw.beep_one);
        String text = rawResult.getContents();
        if (BellHelper.checkDid(text)) {
            // The normalized id, not the raw text, is what gets stored or handed to the callback.
            String did = BellHelper.normalDid(text);
            // user_name is null when none is stored, and that null becomes the record's user.
            String user_name = SPUtils.getInstance("user_info").getString("user_name", null);
            IGlobalCallback callback = CallbackManager.getInstance().getCallback(CallbackType.ON_SCAN);
            // With an ON_SCAN callback registered, the scan only returns the id to that caller,
            // and nothing is saved here.
            if (null != callback) {
                callback.executeCallback(did);
                finish();
                return;
            }
            // Every scanned bell is saved under the fixed name "IKBELL" with password "123456".
            handlerAddDevice(did, "IKBELL", user_name, "123456");
        } else if (SwitchHelper.checkDeviceId(text)) {
            //为switch设备
            handleSwitchDevice(text);
        } else {
            ToastUtils.showShort(R.string.add_camer_invi);
            finish();
        }
    }

    private void handleSwitchDevice(String text) {
        // For example, "a_b_c" gives device id "c", while "a_b" or "a_b_c_d" is rejected as
        // invalid.
        String[] split = text.split("_");
        if (split.length != 3) {
            ToastUtils.showShort(R.string.add_camer_invi);
            finish();
            return;
        }
        // With no network, the screen closes without making the bind request.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.please_open_network);
            finish();
            return;
        }
        String device_id = split[2];
        // user_id falls back to 0 when none is stored.
        int user_id = SPUtils.getInstance("user_info").getInt("user_id", 0);

        DeviceApi.qrBindSwitch(this, device_id, user_id, new ResultCallbackImpl<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Only a non-null bean whose isSuccess is true marks the device list as changed
                // and opens the main screen.
                if (null != baseBean && baseBean.isSuccess()) {
                    ToastUtils.showShort(R.string.success);
                    Constants.IS_CHANGE_DEVICE = true;//标记添加新设备
                    startActivity(new Intent(ScanQRCodeActivity.this, DeviceMainActivity.class));
                    finish();
                }
            }

            @Override
            public void onError(String msg) {
                // An error message of exactly "7" shows the success toast, but it neither sets
                // IS_CHANGE_DEVICE nor opens the main screen.
                if (!TextUtils.isEmpty(msg) && msg.equals("7")) {
                    ToastUtils.showShort(R.string.success);
                    finish();
                } else {
                    ToastUtils.showShort(R.string.failure);
                    finish();
                }
            }
        });
    }

    public void handlerAddDevice(String id, String name, String user, String password) {
        DeviceRecords records = new DeviceRecords();
        records.setDid(id);
        records.setUser(user);
        records.setPassword(password);
        records.setName(name);
        // insert emits a Boolean. The main screen opens for both true and false, but only true
        // adds the record to the in-memory list. On a thrown error, only a toast shows and this
        // screen stays open.
        DeviceRecordsDBHelper.insert(records)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Constants.DEVICE_LIST.add(records);
                            Constants.ADD_DEVICE_DID = records.getDid();
                            Constants.IS_CHANGE_DEVICE = true;//标记添加新设备
                        }
                        startActivity(new Intent(ScanQRCodeActivity.this, DeviceMainActivity.class));
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(R.string.failure);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the beep player that handleResult started.
        MediaPlayHelper.getInstance().stop();
    }

}
