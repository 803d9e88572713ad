/*
 * ButterKnife binder that fills SocketPartsManagementActivity's mTitleBar and mRecyclerView from
 * the view tree by id. It fails when a view is missing or of another type. unbind nulls both
 * fields.
 */
package com.elderix.shix.ui.socket;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public class SocketPartsManagementActivity_ViewBinding implements Unbinder {
    private SocketPartsManagementActivity target;

    public SocketPartsManagementActivity_ViewBinding(SocketPartsManagementActivity target) {
        // With no root given, the activity's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public SocketPartsManagementActivity_ViewBinding(SocketPartsManagementActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_switch_parts, "field 'mTitleBar'", TitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_switch_parts, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SocketPartsManagementActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
    }
}
