/*
 * Shows a Wi-Fi network name and collects its password, then returns the password to the calling
 * activity. The name comes in as the "wifi_name" extra. A toggle icon switches the field between
 * masked and plain text. Confirming on the title bar returns the trimmed password as the
 * "wifi_pwd" extra with RESULT_OK.
 */
package com.elderix.shix.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.elderix.shix.R;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

/**
 * @Desc: Enter wifi password.
 */
public class WifiPwdActivity extends BaseActivity implements TitleBar.ITitleBarClickListener {
    @BindView(R.id.tb_wifi_pwd)
    TitleBar mTitleBar;
    @BindView(R.id.txt_wifi_name)
    TextView mTxtWifiName;
    @BindView(R.id.et_wifi_pwd)
    EditText mEtWifiPwd;
    @BindView(R.id.img_password_see)
    ImageView mImgPasswordSee;

    private String mWifiName;
    private boolean mIsShowPwd = false;

    @Override
    public Object setLayout() {
        return R.layout.activity_wifi_pwd;
    }

    @Override
    protected void initData() {
        mWifiName = getIntent().getStringExtra("wifi_name");
        // A missing extra becomes an empty label instead of null text.
        if (mWifiName == null) {
            mWifiName = "";
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setClickListener(this);
        mTxtWifiName.setText(mWifiName);
        // Posting delays the keyboard request until the field is attached and laid out, which
        // showing the soft input needs.
        mEtWifiPwd.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(mEtWifiPwd);
            }
        });
    }

    @OnClick(R.id.img_password_see)
    public void onViewClicked() {
        mIsShowPwd = !mIsShowPwd;
        mImgPasswordSee.setImageResource(mIsShowPwd ? R.drawable.icon_password_open : R.drawable.icon_password_close);
        TransformationMethod method = mIsShowPwd ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance();
        mEtWifiPwd.setTransformationMethod(method);
        // Changing the transformation method resets the cursor, so it is moved back to the end of
        // the text.
        mEtWifiPwd.setSelection(mEtWifiPwd.getText().toString().length());
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {
        // Trimming removes leading and trailing spaces the user typed, so the caller never
        // receives them. An empty password is still returned with RESULT_OK.
        String wifiPwd = mEtWifiPwd.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("wifi_pwd", wifiPwd);
        setResult(RESULT_OK, intent);
        finish();
    }

}
