/*
 * Wires Bell2AddModeActivity's title bar field and its two mode rows. Each row gets a
 * DebouncingOnClickListener that forwards the tapped view to onViewClicked, where the view id
 * selects the mode. The row views are kept so unbind can detach their listeners. unbind clears the
 * target, the field and both views, and throws IllegalStateException on a second call.
 */
package com.elderix.shix.ui.add;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public class Bell2AddModeActivity_ViewBinding implements Unbinder{
    private Bell2AddModeActivity target;

    private View viewAddModeAp;
    private View viewAddModeQr;

    public Bell2AddModeActivity_ViewBinding(Bell2AddModeActivity target){
        this(target,target.getWindow().getDecorView());
    }

    public Bell2AddModeActivity_ViewBinding(Bell2AddModeActivity target,View source){
        this.target = target;

        // The title bar must exist in the layout as a TitleBar, or the lookup fails with a message
        // naming mTitleBar.
        target.mTitleBar = Utils.findRequiredViewAsType(source,R.id.tb_add_device_mode,"field 'mTitleBar'",TitleBar.class);
        View view;
        view = Utils.findRequiredView(source,R.id.ll_add_mode_ap,"method 'onViewClicked'");
        viewAddModeAp = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source,R.id.ll_add_mode_qr,"method 'onViewClicked'");
        viewAddModeQr = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(){
        Bell2AddModeActivity target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleBar = null;

        // Listeners are removed first, so a late tap cannot call into the released activity.
        viewAddModeAp.setOnClickListener(null);
        viewAddModeAp = null;
        viewAddModeQr.setOnClickListener(null);
        viewAddModeQr = null;
    }
}
