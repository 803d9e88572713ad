/*
 * Binds Bell2CodeShareActivity's QR image and back text from a root view and sends back-text
 * clicks to onViewClicked, implementing ButterKnife's Unbinder. The one-argument form uses the
 * window's decor view as the root. unbind detaches the click listener through the saved view
 * reference and nulls the activity's fields; a second call throws.
 */
package com.elderix.shix.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.shix.R;

public class Bell2CodeShareActivity_ViewBinding implements Unbinder {
    private Bell2CodeShareActivity target;

    /**
     * Kept so unbind can still remove the listener after the activity's field is nulled.
     */
    private View mTxtBackView;

    @UiThread
    public Bell2CodeShareActivity_ViewBinding(Bell2CodeShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Bell2CodeShareActivity_ViewBinding(final Bell2CodeShareActivity target, View source) {
        this.target = target;

        View view;
        target.mImgDeviceCode = Utils.findRequiredViewAsType(source, R.id.img_device_code, "field 'mImgDeviceCode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.txt_back, "field 'mTxtBack' and method 'onViewClicked'");
        target.mTxtBack = Utils.castView(view, R.id.txt_back, "field 'mTxtBack'", TextView.class);
        mTxtBackView = view;
        // Debounced, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Bell2CodeShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgDeviceCode = null;
        target.mTxtBack = null;

        mTxtBackView.setOnClickListener(null);
        mTxtBackView = null;
    }
}
