/*
 * Collects the Wi-Fi name and password that the device should join, then opens either
 * Bell2WifiDescActivity or Bell2DeviceQrCodeActivity depending on the add_mode extra. The name
 * starts from values saved in the app_config preferences and is replaced by the connected network
 * on each resume. When no name is saved, a dialog on API 28 or newer sends the user to location
 * settings, because without location the connected SSID can be unreadable. On Next, the name and
 * password are saved back to app_config before the next screen starts.
 */
package com.elderix.shix.ui.add;

import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.base.ConnectUtil;
import com.elderix.shix.dialog.Bell2OneButtonDialog;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;
import com.evtenor.lib.ui.dialog.TwoBtnDialog;

/**
 * 添加设备: Wi-Fi设置
 */

public class Bell2SetTargetWifiActivity extends BaseActivity implements View.OnClickListener,TitleBar.ITitleBarClickListener {

    @BindView(R.id.tb_set_target_wifi)
    TitleBar mTitleBar;
    @BindView(R.id.txt_wifi_name)
    TextView mTxtWifiName;
    @BindView(R.id.et_wifi_pwd)
    EditText mEtWifiPwd;
    @BindView(R.id.img_password_see)
    ImageView mImgPwdSee;
    @BindView(R.id.btn_set_wifi_next)
    Button mBtnNext;
    @BindView(R.id.img_wifi_refresh)
    ImageView mImgRefresh;
    @BindView(R.id.img_confirm_state)
    ImageView mImgState;

    /**
     * Tracks whether the password is shown as plain text; it starts hidden.
     */
    private boolean mIsShowPwd = false;
    private String mWifiName;
    private String mWifiPwd;
    /**
     * Mirrors the confirm checkbox. It starts checked, so Next is enabled until the user unticks
     * it.
     */
    private boolean mNextEnable=true;
    /**
     * Both dialogs are created on first use and then reused.
     */
    private TwoBtnDialog mPwdHintDialog;
    private Bell2OneButtonDialog mWifiHintDialog;

    /**
     * Read from the add_mode extra, with 0 when the extra is absent; only the value 1 changes the
     * behavior below.
     */
    private int mAddMode;

    @Override
    public Object setLayout() {
        return R.layout.activity_set_target_wifi;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Values saved on an earlier visit prefill the form; each is an empty string when nothing
        // is stored.
        mWifiName = SPUtils.getInstance("app_config").getString("wifi_target_name","");
        mWifiPwd = SPUtils.getInstance("app_config").getString("wifi_target_pwd","");

        mAddMode = getIntent().getIntExtra("add_mode", 0);

        // Prompts for location only when no saved name exists. With a saved name the prompt is
        // skipped here, even if the current network cannot be read.
        if (TextUtils.isEmpty(mWifiName)) {
            setLocationEnable();
        }
        if (!TextUtils.isEmpty(mWifiName)) mTxtWifiName.setText(mWifiName);
        if (!TextUtils.isEmpty(mWifiPwd)) {
            mEtWifiPwd.setText(mWifiPwd);
        }

        mTitleBar.setClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initView and again each time the user returns, for example from location
        // settings, so a network change made there appears on screen.
        String ssid = ConnectUtil.getConnectedWifiName();
        if (!TextUtils.isEmpty(ssid) && !ConnectUtil.isUnknownSSID(ssid)) {
            // Changing networks clears the password. The comparison ignores case and the
            // surrounding quotes: with "Home" saved, a connected SSID of "\"home\"" keeps the
            // password, while "\"Office\"" clears it.
            if (!TextUtils.isEmpty(this.mWifiName) && !this.mWifiName.equalsIgnoreCase(ssid.replace("\"", ""))) {
                this.mEtWifiPwd.setText("");
                this.mWifiPwd = "";
            }

            this.mWifiName = ssid.replace("\"", "");
            this.mTxtWifiName.setText(this.mWifiName);
        }
    }

    private void setLocationEnable(){
         // All three must hold: the phone is on Wi-Fi, the API level is 28 or newer, and neither
         // the network nor the GPS location provider is enabled.
         if (NetworkUtils.isWifiConnected() && Build.VERSION.SDK_INT >= 28 && !isLocationEnable()) {
            Bell2OneButtonDialog dialog = Bell2OneButtonDialog.create(this, EvteNor.getString(R.string.location_wifi_hint), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A failure to open the settings screen is swallowed, so the dialog's button
                    // then has no visible effect.
                    try {
                        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                        Bell2SetTargetWifiActivity.this.startActivityForResult(intent, 256);
                    } catch (Exception e) {
                    }
                }
            });
            dialog.show();
        }
    }

    public final boolean isLocationEnable() {
        LocationManager locationManager = (LocationManager)EvteNor.getApplicationContext().getSystemService(LOCATION_SERVICE);
        // A missing location service is treated as disabled.
        if (locationManager == null) {
            return false;
        } else {
            boolean networkEnabled = locationManager.isProviderEnabled("network");
            boolean gpsEnabled = locationManager.isProviderEnabled("gps");
            return networkEnabled || gpsEnabled;
        }
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {
        // The right title button leaves the flow, opening DeviceMainActivity and closing this
        // screen.
        Intent intent = new Intent(this, DeviceMainActivity.class);
        startActivity(intent);
        finish();
    }

    private void showPwdEmptyHintDialog(){
        if (null == mPwdHintDialog){
            mPwdHintDialog = TwoBtnDialog.create(this, EvteNor.getString(R.string.wifi_pwd_empty_hint),
                new TwoBtnDialog.SimpleClickListener(){
                    @Override
                    public void onRightBtnClick(View rightView) {
                        // Confirming continues with an empty password. Here the trimmed field is
                        // saved, so an entry of only spaces is stored as empty.
                        SPUtils.getInstance("app_config").put("wifi_target_name", mWifiName);
                        SPUtils.getInstance("app_config").put("wifi_target_pwd", mEtWifiPwd.getText().toString().trim());
                        Class nextClz = mAddMode == 1 ? Bell2WifiDescActivity.class : Bell2DeviceQrCodeActivity.class;
                        startActivity(new Intent(Bell2SetTargetWifiActivity.this, nextClz));
                    }
                });
        }
        mPwdHintDialog.show();
    }

    private void showConnectWifiHintDialog(){
        if (null == mWifiHintDialog){
            // Shown when Next is pressed with no name, or while on the device's own Wi-Fi in a
            // mode other than 1.
            mWifiHintDialog = Bell2OneButtonDialog.create(this,EvteNor.getString(R.string.wifi_connect_setting_hint),EvteNor.getString(R.string.confirm));
        }
        mWifiHintDialog.show();
    }

    @OnClick({R.id.img_password_see, R.id.btn_set_wifi_next, R.id.img_wifi_refresh, R.id.img_confirm_state,R.id.txt_confirm_hint,R.id.btn_confirm_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_wifi_refresh:
                // A readable name always clears the password, even if it matches the previous
                // name. An empty or unknown result stays in mWifiName as returned and triggers the
                // location prompt; Next later treats an empty name with the hint dialog and an
                // unknown one with the toast.
                this.mWifiName = ConnectUtil.getConnectedWifiName();
                if (!TextUtils.isEmpty(this.mWifiName) && !this.mWifiName.contains("<unknown ssid>")) {
                    this.mWifiName = this.mWifiName.replace("\"", "");
                    this.mTxtWifiName.setText(this.mWifiName);
                    this.mEtWifiPwd.setText("");
                } else if (TextUtils.isEmpty(this.mWifiName) || this.mWifiName.contains("<unknown ssid>")) {
                    this.setLocationEnable();
                }
                break;
            case R.id.img_password_see:
                // Switches between plain and masked text and keeps the cursor at the end of the
                // password.
                mIsShowPwd = !mIsShowPwd;
                mImgPwdSee.setImageResource(mIsShowPwd ? R.drawable.icon_password_open : R.drawable.icon_password_close);
                TransformationMethod method = mIsShowPwd ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance();
                mEtWifiPwd.setTransformationMethod(method);
                mEtWifiPwd.setSelection(mEtWifiPwd.getText().toString().length());
                break;
            case R.id.txt_confirm_hint:
            case R.id.img_confirm_state:
                // Unticking the box disables Next, so the user cannot leave through Next until
                // they tick it again.
                mNextEnable =! mNextEnable;
                mImgState.setImageResource(mNextEnable?R.drawable.icon_box_selected_bell2:R.drawable.icon_box_unselected_bell2);
                mBtnNext.setEnabled(mNextEnable);
                break;
            case R.id.btn_set_wifi_next:
                // && binds tighter than ||, so the hint shows when the name is empty, or when the
                // name is the device's own Wi-Fi and add_mode is not 1.
                if (TextUtils.isEmpty(this.mWifiName) || mAddMode != 1 && ConnectUtil.isDeviceWifi(this.mWifiName)) {
                    showConnectWifiHintDialog();
                    return;
                }

                // A name still marked unknown skips saving and falls through to the location toast
                // below.
                if (!this.mWifiName.contains("<unknown ssid>")) {
                    // In add_mode 1, being on the device's own Wi-Fi skips the password check and
                    // saving entirely.
                    if (ConnectUtil.isDeviceWifi(this.mWifiName) && this.mAddMode == 1) {
                        startActivity(new Intent(this, Bell2WifiDescActivity.class));
                    } else {
                        // A blank or spaces-only password asks for confirmation instead of
                        // proceeding.
                        if (TextUtils.isEmpty(mEtWifiPwd.getText().toString().trim())) {
                            showPwdEmptyHintDialog();
                            return;
                        }

                        //获取到wifi名和密码之后，保存到本地
                        SPUtils.getInstance("app_config").put("wifi_target_name", this.mWifiName);
                        // The password is stored as typed, leading and trailing spaces included.
                        SPUtils.getInstance("app_config").put("wifi_target_pwd", mEtWifiPwd.getText().toString());

                        // Uses the same choice as the empty-password path: mode 1 goes to the
                        // Wi-Fi description screen and any other mode goes to the QR code screen.
                        Class nextClz = this.mAddMode == 1 ? Bell2WifiDescActivity.class : Bell2DeviceQrCodeActivity.class;
                        startActivity(new Intent(this, nextClz));
                    }
                } else {
                    ToastUtils.showLong(EvteNor.getString(R.string.location_wifi_hint));
                }
                break;
            default:
                break;
        }

    }

}
