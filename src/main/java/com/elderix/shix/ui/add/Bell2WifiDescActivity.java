/*
 * Shows the Wi-Fi connection instructions while a device is being added. The help button opens
 * WifiUsedHelpActivity, the next button opens the system Wi-Fi settings, and the back arrow closes
 * the screen. When the global add-device type is a switch socket, it swaps in a different image
 * and hides the help button and the right title icon.
 */
package com.elderix.shix.ui.add;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.shix.R;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.util.BellHelper;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

/**
 * 连接wifi描述界面
 */

public class Bell2WifiDescActivity extends BaseActivity implements TitleBar.ITitleBarClickListener {

    @BindView(R.id.tb_wifi_desc)
    TitleBar mTitleBar;
    @BindView(R.id.img_wifi_desc)
    ImageView imgWifiDesc;
    @BindView(R.id.btn_wifi_desc_help)
    Button btnWifiDescHelp;

    @Override
    public Object setLayout() {
        return R.layout.activity_wifi_desc;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setClickListener(this);
        // The branch depends on the shared Constants.ADD_DEVICE_TYPE, not on intent extras, so
        // whatever value that field holds when this screen opens decides the layout.
        if (BellHelper.isSwitchSocketDevice(Constants.ADD_DEVICE_TYPE)) {
            // INVISIBLE keeps the button's space, so the layout does not shift, while the right
            // title icon is removed entirely with GONE.
            btnWifiDescHelp.setVisibility(View.INVISIBLE);
            imgWifiDesc.setImageResource(R.drawable.connection_hotspots);
            mTitleBar.mImgRight.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.btn_wifi_desc_help, R.id.btn_wifi_desc_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_wifi_desc_help:
                startActivity(new Intent(Bell2WifiDescActivity.this, WifiUsedHelpActivity.class));
                break;
            case R.id.btn_wifi_desc_next:
                // The app only opens the system Wi-Fi settings screen and does not connect to any
                // network itself.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
        }
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    /**
     * The right title action is ignored on this screen.
     */
    @Override
    public void rightTitleBarClick() {

    }
}
