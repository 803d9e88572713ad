/*
 * Shows the socket held in Constants.SELECTED_DEVICE_SOCKET so it can be shared: its name and MAC
 * go into text fields, and a QR code built from its name and socket code goes into the image view.
 * The left title button closes the screen.
 */
package com.elderix.shix.ui.socket;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.blankj.utilcode.util.ConvertUtils;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.databinding.ActivitySocketShareBinding;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;
import com.evtenor.lib.util.qrcode.QRCodeUtil;

import java.util.Locale;

/**
 * Socket share
 */
public class SocketShareActivity extends BaseActivity implements TitleBar.ITitleBarClickListener {

	// xml element
	private ActivitySocketShareBinding mSocketShareBinding;

	// socket info
    private DeviceRecords mDeviceSocket;
	
	@Override
	public Object setLayout() {
        mSocketShareBinding = ActivitySocketShareBinding.inflate(getLayoutInflater());
		return mSocketShareBinding.getRoot();
	}

	@Override
	public void initView(Bundle savedInstanceState) {
        // The selected socket is read from a shared static field, so it must be set before this
        // screen starts; if it is null, the next line throws.
        mDeviceSocket = Constants.SELECTED_DEVICE_SOCKET;
        mSocketShareBinding.txtShareName.setText(mDeviceSocket.getName());
        mSocketShareBinding.txtShareMac.setText(mDeviceSocket.getSocketMac());
        mSocketShareBinding.tbSwitchShare.setClickListener(this);
        buildQrCode();
	}

	/**
	 * 生成二维码
	 */
	private void buildQrCode(){
        // The payload is "evtenor_" + name + "_" + code. For example, name "Lamp" and code "A1" give
        // "evtenor_Lamp_A1".
        String qrCode = String.format(Locale.getDefault(), "evtenor_%s_%s", mDeviceSocket.getName(), mDeviceSocket.getSocketCode());
        // The 200 dp size is converted to pixels so the code has the same physical size on any
        // screen density. If no bitmap comes back, the image view is left as it was.
        Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(qrCode, ConvertUtils.dp2px(200));
        if (qrCodeBitmap != null) {
            mSocketShareBinding.imgSocketShareQr.setImageBitmap(qrCodeBitmap);
        }
    }

	@Override
	public void leftTitleBarClick() {
        finish();
	}

	/**
	 * The right title button has no action here.
	 */
	@Override
	public void rightTitleBarClick() {
	}
}
