/*
 * Offers three ways to add a device: a new-device flow, a QR scan that opens after a hint dialog,
 * and a Wi-Fi search. Taps on the three rows reach onViewClicked through
 * AddDeviceActivity_ViewBinding, and the title bar's left button finishes the screen. The stored
 * user name is read once in initView and is used only in the scan hint message.
 */
package com.elderix.shix.ui.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.R;
import com.elderix.shix.ui.SearchDeviceActivity;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;
import com.evtenor.lib.ui.dialog.OneBtnDialog;

import java.util.Locale;

/**
 * 添加设备主页面
 */
public class AddDeviceActivity extends BaseActivity implements TitleBar.ITitleBarClickListener{
    @BindView(R.id.tb_add_device)
    TitleBar mTitleBar;

    private OneBtnDialog mScanHintDialog;
    private String mUserName;
    @Override
    public Object setLayout(){
        return R.layout.activity_add_device;
    }

    @Override
    public void initView(Bundle savedInstanceState){
        mUserName = SPUtils.getInstance("user_info").getString("user_name");
        mTitleBar.setClickListener(this);
    }

    @OnClick({ R.id.ll_add_new_devices,R.id.ll_scan_code,R.id.ll_wifi_search })
    public void onViewClicked(View view){
        switch(view.getId()){
            //添加新的设备
            case R.id.ll_add_new_devices:
                startActivity(new Intent(this,Bell2SelectDeviceActivity.class));
                break;
            //扫码添加设备
            case R.id.ll_scan_code:
                // The dialog and its message are built on the first scan tap only, so the user
                // name is formatted in once and later taps reuse the same text. Its button
                // dismisses the dialog and opens the QR scan screen.
                if(mScanHintDialog == null){
                    mScanHintDialog = new OneBtnDialog(this);
                    String message = String.format(Locale.getDefault(),
                            EvteNor.getString(R.string.scan_add_device_hint), mUserName);

                    mScanHintDialog.setMessage(message)
                            .setBtnName(EvteNor.getString(R.string.confirm))
                            .setTouchOutClose(true)
                            .setClickBackClose(true)
                            .setClickListener(new View.OnClickListener(){
                                @Override
                                public void onClick(View v){
                                    mScanHintDialog.dismiss();
                                    Intent intent = new Intent(AddDeviceActivity.this,ScanQRCodeActivity.class);
                                    startActivity(intent);
                                }
                            });
                }
                // Alignment is set on every show, including for the reused dialog.
                mScanHintDialog.mTxtMessage.setGravity(Gravity.START);
                mScanHintDialog.show();
                break;
            //WI-FI搜索
            case R.id.ll_wifi_search:
                Intent toAllDevice = new Intent(this,SearchDeviceActivity.class);
                // The search screen gets add_device_search=true, which marks that it was opened
                // from this screen.
                toAllDevice.putExtra("add_device_search",true);
                startActivity(toAllDevice);
                break;
        }
    }

    @Override
    public void leftTitleBarClick(){
        finish();
    }

    /**
     * The right title button has no action on this screen.
     */
    @Override
    public void rightTitleBarClick(){

    }
}
