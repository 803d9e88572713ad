/*
 * Assigns AddDeviceDetailActivity's title bar and four input fields by id, searching the window's
 * decor view when only the activity is given. unbind sets all five fields and the target to null,
 * and a second call throws IllegalStateException, so it runs once per binding.
 */
package com.elderix.shix.ui.add;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public class AddDeviceDetailActivity_ViewBinding implements Unbinder{
    private AddDeviceDetailActivity target;

    public AddDeviceDetailActivity_ViewBinding(AddDeviceDetailActivity target){
        this(target,target.getWindow().getDecorView());
    }

    public AddDeviceDetailActivity_ViewBinding(AddDeviceDetailActivity target,View source){
        this.target = target;

        // Each lookup requires the id to exist with the given view type, and the quoted field name
        // goes into the failure message.
        target.TitleBar = Utils.findRequiredViewAsType(source,R.id.tb_add_device_test,"field 'TitleBar'",TitleBar.class);
        target.mEtDevName = Utils.findRequiredViewAsType(source,R.id.et_dev_name,"field 'mEtDevName'",EditText.class);
        target.mEtDevDid = Utils.findRequiredViewAsType(source,R.id.et_dev_did,"field 'mEtDevDid'",EditText.class);
        target.mEtDevUser = Utils.findRequiredViewAsType(source,R.id.et_dev_user,"field 'mEtDevUser'",EditText.class);
        target.mEtDevPwd = Utils.findRequiredViewAsType(source,R.id.et_dev_pwd,"field 'mEtDevPwd'",EditText.class);
    }

    @Override
    public void unbind(){
        AddDeviceDetailActivity target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.TitleBar = null;
        target.mEtDevName = null;
        target.mEtDevDid = null;
        target.mEtDevUser = null;
        target.mEtDevPwd = null;
    }
}
