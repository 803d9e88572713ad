/*
 * The first screen of this add-device flow shows a prompt, and its Next button opens
 * ScanQRCodeActivity. The title bar's left action closes only this screen. Its right action opens
 * DeviceMainActivity and then finishes this one.
 */
package com.elderix.shix.ui.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elderix.shix.databinding.ActivityAddVp007Binding;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

public class Bell2AddVP706Activity extends BaseActivity implements View.OnClickListener, TitleBar.ITitleBarClickListener {
    private ActivityAddVp007Binding mViewBinding;

    @Override
    public Object setLayout() {
        mViewBinding = ActivityAddVp007Binding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.tbAddVp.setClickListener(this);
        mViewBinding.btnNext.setOnClickListener(this);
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

    @Override
    public void onClick(View v) {
        // Only btnNext uses this listener, so no view id check is needed. This screen stays on the
        // back stack under the scanner.
        startActivity(new Intent(this, ScanQRCodeActivity.class));
    }
}
