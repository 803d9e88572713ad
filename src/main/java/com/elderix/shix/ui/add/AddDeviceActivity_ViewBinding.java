/*
 * Connects AddDeviceActivity to its layout. It looks up the title bar into the activity's field
 * and gives each of the three add-option rows a listener that forwards the tapped view to
 * onViewClicked. The listeners are DebouncingOnClickListener instances, which drop a tap that
 * comes too soon after another. Each row view is kept in a field so that unbind can remove its
 * listener, and a second unbind call throws IllegalStateException.
 */
package com.elderix.shix.ui.add;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public class AddDeviceActivity_ViewBinding implements Unbinder{
    private AddDeviceActivity target;

    private View viewAddNewDevices;
    private View viewScanCode;
    private View viewWifiSearch;

    public AddDeviceActivity_ViewBinding(AddDeviceActivity target){
        this(target,target.getWindow().getDecorView());
    }

    public AddDeviceActivity_ViewBinding(AddDeviceActivity target,View source){
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source,R.id.tb_add_device,"field 'mTitleBar'",TitleBar.class);
        // One local variable is reused for all three lookups. The quoted method name appears only
        // in the error raised when an id is missing.
        View view;
        view = Utils.findRequiredView(source,R.id.ll_add_new_devices,"method 'onViewClicked'");
        viewAddNewDevices = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source,R.id.ll_scan_code,"method 'onViewClicked'");
        viewScanCode = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source,R.id.ll_wifi_search,"method 'onViewClicked'");
        viewWifiSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(){
        AddDeviceActivity target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleBar = null;

        // Listeners are removed before the references are dropped, so a tap after unbind cannot
        // reach the activity.
        viewAddNewDevices.setOnClickListener(null);
        viewAddNewDevices = null;
        viewScanCode.setOnClickListener(null);
        viewScanCode = null;
        viewWifiSearch.setOnClickListener(null);
        viewWifiSearch = null;
    }
}
