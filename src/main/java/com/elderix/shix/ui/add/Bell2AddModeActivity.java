/*
 * Lets the user pick one of two device-adding modes. Both open Bell2SetTargetWifiActivity and
 * differ only in the extra they pass. Row taps arrive through Bell2AddModeActivity_ViewBinding.
 * The left title button finishes the screen, and the right one opens the device main screen and
 * finishes.
 */
package com.elderix.shix.ui.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.shix.R;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

/**
 *选择添加设备方式页面
 */
public class Bell2AddModeActivity extends BaseActivity implements View.OnClickListener,TitleBar.ITitleBarClickListener{
    @BindView(R.id.tb_add_device_mode)
    TitleBar mTitleBar;


    @Override
    public Object setLayout(){
        return R.layout.activity_add_mode;
    }

    @Override
    public void initView(Bundle savedInstanceState){
        mTitleBar.setClickListener(this);
    }

    @Override
    public void leftTitleBarClick(){
        finish();
    }

    @Override
    public void rightTitleBarClick(){
        startActivity(new Intent(this,DeviceMainActivity.class));
        finish();
    }

    @OnClick({ R.id.ll_add_mode_ap,R.id.ll_add_mode_qr })
    public void onViewClicked(View view){
        switch(view.getId()){
            case R.id.ll_add_mode_ap:
                Intent intent = new Intent(Bell2AddModeActivity.this,Bell2SetTargetWifiActivity.class);
                // The AP row passes add_mode=1, while the QR row below passes no extra at all.
                intent.putExtra("add_mode",1);
                startActivity(intent);
                break;
            case R.id.ll_add_mode_qr:
                startActivity(new Intent(Bell2AddModeActivity.this,Bell2SetTargetWifiActivity.class));
                break;
        }
    }
}
