/*
 * Wires up Bell2DeviceDidActivity's views. It finds the title bar by id and sets it on the
 * activity, and it routes clicks on four option views to onViewClicked. The constructor needs the
 * activity's content view already in place, because each lookup is required and fails when the id
 * is missing. unbind later reverses every binding.
 */
package com.elderix.shix.ui.add;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public class Bell2DeviceDidActivity_ViewBinding implements Unbinder {
    private Bell2DeviceDidActivity target;

    /**
     * Each clicked view is kept so that unbind can detach its listener.
     */
    private View view7f090201;
    private View view7f090200;
    private View view7f090070;
    private View view7f090202;

    public Bell2DeviceDidActivity_ViewBinding(Bell2DeviceDidActivity target) {
        // When only the activity is given, the lookups search the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public Bell2DeviceDidActivity_ViewBinding(final Bell2DeviceDidActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_device_did, "field 'mTitleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.ll_device_did_scan, "method 'onViewClicked'");
        view7f090201 = view;
        // DebouncingOnClickListener ignores further clicks on the bound views until the main
        // thread has moved past the current one. A quick double tap therefore calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_device_did_manual, "method 'onViewClicked'");
        view7f090200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_device_did_help, "method 'onViewClicked'");
        view7f090070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_device_did_skip, "method 'onViewClicked'");
        view7f090202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Bell2DeviceDidActivity target = this.target;
        // A second unbind throws instead of clearing twice. target is nulled first so that this
        // check holds on any later call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleBar = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        view7f090201.setOnClickListener(null);
        view7f090201 = null;
        view7f090200.setOnClickListener(null);
        view7f090200 = null;
        view7f090070.setOnClickListener(null);
        view7f090070 = null;
        view7f090202.setOnClickListener(null);
        view7f090202 = null;
    }
}
