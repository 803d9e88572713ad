/*
 * Binds Bell2DeviceQrCodeActivity's title bar and QR image by id, searching the window's decor
 * view when only the activity is given. Both lookups are required, so a missing id fails at
 * binding time. unbind nulls both fields and throws IllegalStateException if it is called a second
 * time.
 */
package com.elderix.shix.ui.add;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public class Bell2DeviceQrCodeActivity_ViewBinding implements Unbinder {
    private Bell2DeviceQrCodeActivity target;

    public Bell2DeviceQrCodeActivity_ViewBinding(Bell2DeviceQrCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Bell2DeviceQrCodeActivity_ViewBinding(Bell2DeviceQrCodeActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_device_scan, "field 'mTitleBar'", TitleBar.class);
        target.mImgQrCode = Utils.findRequiredViewAsType(source, R.id.img_device_scan, "field 'mImgQrCode'", ImageView.class);
    }

    @Override
    public void unbind() {
        Bell2DeviceQrCodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleBar = null;
        target.mImgQrCode = null;
    }
}
