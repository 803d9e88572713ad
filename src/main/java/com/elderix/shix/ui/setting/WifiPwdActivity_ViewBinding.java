/*
 * Binds the views of WifiPwdActivity and routes clicks on the password-visibility icon to its
 * onViewClicked method. unbind clears the fields and removes the listener, and it may be called
 * only once.
 */
package com.elderix.shix.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public class WifiPwdActivity_ViewBinding implements Unbinder {
    private WifiPwdActivity target;

    /**
     * Kept so that unbind can remove the click listener it set on this view.
     */
    private View mImgPasswordSeeView;

    public WifiPwdActivity_ViewBinding(WifiPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WifiPwdActivity_ViewBinding(final WifiPwdActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_wifi_pwd, "field 'mTitleBar'", TitleBar.class);
        target.mTxtWifiName = Utils.findRequiredViewAsType(source, R.id.txt_wifi_name, "field 'mTxtWifiName'", TextView.class);
        target.mEtWifiPwd = Utils.findRequiredViewAsType(source, R.id.et_wifi_pwd, "field 'mEtWifiPwd'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_password_see, "field 'mImgPasswordSee' and method 'onViewClicked'");
        // The view is fetched as a plain View first, because it serves both the field and the
        // click binding, and is cast only for the field.
        target.mImgPasswordSee = Utils.castView(view, R.id.img_password_see, "field 'mImgPasswordSee'", ImageView.class);
        mImgPasswordSeeView = view;
        // DebouncingOnClickListener ignores a click that comes immediately after another, so a
        // fast double tap does not toggle the password twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WifiPwdActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mTxtWifiName = null;
        target.mEtWifiPwd = null;
        target.mImgPasswordSee = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        mImgPasswordSeeView.setOnClickListener(null);
        mImgPasswordSeeView = null;
    }
}
