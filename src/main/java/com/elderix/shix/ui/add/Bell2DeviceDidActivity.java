/*
 * Lets the user supply the DID of the device to add by typing it, scanning it or skipping, and
 * passes it to Bell2DeviceQrCodeActivity through the shared static Constants.ADD_DEVICE_DID.
 * BellHelper checks and normalises manual input before it is stored. A scan result arrives through
 * a global ON_SCAN callback, which initView registers and onDestroy removes. Skipping stores an
 * empty string, which the QR screen treats as accepting any new device.
 */
package com.elderix.shix.ui.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.dialog.OneInputDialog;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.util.BellHelper;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;
import com.evtenor.lib.util.callback.CallbackManager;
import com.evtenor.lib.util.callback.CallbackType;
import com.evtenor.lib.util.callback.IGlobalCallback;

/**
 * 配网输入did
 */
public class Bell2DeviceDidActivity extends BaseActivity implements View.OnClickListener, TitleBar.ITitleBarClickListener {

    @BindView(R.id.tb_device_did)
    TitleBar mTitleBar;

    private OneInputDialog mInputDialog;

    @Override
    public Object setLayout() {
        return R.layout.activity_device_did;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setClickListener(this);

        // The callback is keyed by CallbackType.ON_SCAN, so results from ScanQRCodeActivity come
        // back here and move straight on to the QR screen.
        CallbackManager.getInstance().addCallback(CallbackType.ON_SCAN, new IGlobalCallback<String>() {
            @Override
            public void executeCallback(String args) {
                // The scanned text is stored as received. Only the manual path runs checkDid and
                // normalDid.
                Constants.ADD_DEVICE_DID = args;
                startActivity(new Intent(Bell2DeviceDidActivity.this, Bell2DeviceQrCodeActivity.class));
            }
        });
    }

    /**
     * 手动输入did
     */
    private void showInputDidDialog() {
        // The dialog is built once and then reused. Its listener and the setClickBackClose setting
        // are applied only on the first call.
        if (mInputDialog == null) {
            mInputDialog = OneInputDialog.create(this, EvteNor.getString(R.string.device_did_manual),
                                                 EvteNor.getString(R.string.device_did_title),
                                                 EvteNor.getString(R.string.cancel),
                                                 EvteNor.getString(R.string.confirm),
                                                 new OneInputDialog.IClickListener() {
                                                     @Override
                                                     public void onLeftBtnClick(OneInputDialog dialog) {
                                                         if (dialog != null)
                                                             dialog.dismiss();
                                                     }

                                                     @Override
                                                     public void onRightBtnClick(OneInputDialog dialog, EditText editText) {
                                                         String didStr = editText.getText().toString().trim();
                                                         // An invalid entry keeps the dialog open and shows a
                                                         // toast so the user can correct the text. A valid
                                                         // entry is normalised before it becomes the shared
                                                         // DID.
                                                         if (BellHelper.checkDid(didStr)) {
                                                             dialog.dismiss();
                                                             Constants.ADD_DEVICE_DID = BellHelper.normalDid(didStr);
                                                             startActivity(new Intent(
                                                                     Bell2DeviceDidActivity.this,
                                                                     Bell2DeviceQrCodeActivity.class));
                                                         }
                                                         else
                                                             ToastUtils.showShort(R.string.add_camer_invi);
                                                     }
                                                 });
            mInputDialog.setClickBackClose(false);
        }
        mInputDialog.show();
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {
        startActivity(new Intent(this, DeviceMainActivity.class));
        finish();
    }

    @OnClick({R.id.ll_device_did_manual, R.id.ll_device_did_scan, R.id.btn_device_did_help, R.id.ll_device_did_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_device_did_manual: //输入did
                showInputDidDialog();
                break;
            case R.id.ll_device_did_scan: //扫描设备
                startActivity(new Intent(Bell2DeviceDidActivity.this, ScanQRCodeActivity.class));
                break;
            case R.id.btn_device_did_help: //配网帮助
                break;
            case R.id.ll_device_did_skip: // 跳过输入did
                // An empty DID makes Bell2DeviceQrCodeActivity.onSearchResult accept the first
                // found device that is not already in Constants.DEVICE_LIST.
                Constants.ADD_DEVICE_DID = "";
                startActivity(new Intent(Bell2DeviceDidActivity.this, Bell2DeviceQrCodeActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the ON_SCAN callback is removed here, a later scan result no longer opens the QR
        // screen from this activity.
        CallbackManager.getInstance().removeCallback(CallbackType.ON_SCAN);
    }
}
