/*
 * Shows a static Wi-Fi help layout. The back arrow closes it, and the right title action does
 * nothing.
 */
package com.elderix.shix.ui.add;

import android.os.Bundle;

import butterknife.BindView;

import com.elderix.shix.R;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

/**
 * 设备无线帮助界面
 */

public class WifiUsedHelpActivity extends BaseActivity implements TitleBar.ITitleBarClickListener {

    @BindView(R.id.tb_wifi_help)
    TitleBar mTitleBar;

    @Override
    public Object setLayout() {
        return R.layout.activity_wifi_help;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without this listener, the title bar's back arrow would not close the screen.
        mTitleBar.setClickListener(this);
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {

    }
}
