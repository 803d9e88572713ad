/*
 * Shows a title bar after a successful registration; tapping its left button opens the login
 * screen.
 */
package com.elderix.shix.ui.user;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.elderix.shix.R;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

/**
 * <p>描述：注册结果页面</p>
 */
public class RegisterResultActivity extends BaseActivity implements TitleBar.ITitleBarClickListener {
    @BindView(R.id.tb_register_result)
    TitleBar mTitleBar;

    @Override
    public Object setLayout() {
        return R.layout.activity_register_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setClickListener(this);
    }

    @Override
    public void leftTitleBarClick() {
        // This activity is not finished, so it stays below the login screen on the back stack.
        startActivity(new Intent(this, LoginNewActivity.class));
    }

    @Override
    public void rightTitleBarClick() {
    }

}
