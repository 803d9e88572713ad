/*
 * Wires a RemoteSdRecordFragment's view fields from a given root view and sends clicks on the date
 * header to the fragment's onViewClicked, implementing ButterKnife's Unbinder. The constructor
 * looks up each required view by id and fails if one is missing or has the wrong type. It keeps
 * the clicked view so unbind can later clear its listener and null every bound field.
 */
package com.elderix.shix.ui.record;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.shix.R;

public class RemoteSdRecordFragment_ViewBinding implements Unbinder {
    private RemoteSdRecordFragment target;

    /**
     * Held only so unbind can detach the click listener; the fragment's mClDate field is nulled
     * separately.
     */
    private View mClDateView;

    @UiThread
    public RemoteSdRecordFragment_ViewBinding(final RemoteSdRecordFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_local_record, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cl_date_parent, "field 'mClDate' and method 'onViewClicked'");
        target.mClDate = Utils.castView(view, R.id.cl_date_parent, "field 'mClDate'", ConstraintLayout.class);
        mClDateView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so fast taps reach onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    }

    @Override
    public void unbind() {
        RemoteSdRecordFragment target = this.target;
        // A second unbind throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mClDate = null;
        target.mTxtDate = null;

        mClDateView.setOnClickListener(null);
        mClDateView = null;
    }
}
