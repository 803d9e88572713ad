/*
 * Connects a RemoteCloudRecordFragment to the views under a given root. It looks up six views by
 * id, stores them in the fragment's fields, and sends clicks on four of them to the fragment's
 * onViewClicked. The four click-handling views are also kept here, so unbind can detach their
 * listeners and clear every field it set. unbind can only be called once.
 */
package com.elderix.shix.ui.record;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.shix.R;

public class RemoteCloudRecordFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    private RemoteCloudRecordFragment target;

    /**
     * Held apart from the fragment's fields, so unbind can still reach these views after nulling
     * those fields.
     */
    private View viewClDateParent;
    private View viewImgRecordFormat;
    private View viewBtnBottomSelectAll;
    private View viewBtnBottomDelete;

    @UiThread
    public RemoteCloudRecordFragment_ViewBinding(final RemoteCloudRecordFragment target, View source) {
        this.target = target;

        View view;
        // The findRequiredView lookups throw when an id is absent under source, using the quoted
        // text to name the field in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_local_record, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cl_date_parent, "field 'mClDate' and method 'onViewClicked'");
        target.mClDate = Utils.castView(view, R.id.cl_date_parent, "field 'mClDate'", ConstraintLayout.class);
        viewClDateParent = view;
        // DebouncingOnClickListener ignores a repeat click that comes before the main thread
        // re-enables clicks, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
        // img_record_format is bound to mImgDeleteAll. Like the other three clickable views, its
        // clicks go to onViewClicked with the clicked view passed through.
        view = Utils.findRequiredView(source, R.id.img_record_format, "field 'mImgDeleteAll' and method 'onViewClicked'");
        target.mImgDeleteAll = Utils.castView(view, R.id.img_record_format, "field 'mImgDeleteAll'", ImageView.class);
        viewImgRecordFormat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bottom_select_all, "field 'mBtnSelectAll' and method 'onViewClicked'");
        target.mBtnSelectAll = Utils.castView(view, R.id.btn_bottom_select_all, "field 'mBtnSelectAll'", Button.class);
        viewBtnBottomSelectAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bottom_delete, "field 'mBtnDelete' and method 'onViewClicked'");
        target.mBtnDelete = Utils.castView(view, R.id.btn_bottom_delete, "field 'mBtnDelete'", Button.class);
        viewBtnBottomDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RemoteCloudRecordFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are cleared, so it does not keep these views once they are
        // unbound.
        target.mRecyclerView = null;
        target.mClDate = null;
        target.mTxtDate = null;
        target.mImgDeleteAll = null;
        target.mBtnSelectAll = null;
        target.mBtnDelete = null;

        // Listeners are removed, so the views no longer hold references back to the fragment.
        viewClDateParent.setOnClickListener(null);
        viewClDateParent = null;
        viewImgRecordFormat.setOnClickListener(null);
        viewImgRecordFormat = null;
        viewBtnBottomSelectAll.setOnClickListener(null);
        viewBtnBottomSelectAll = null;
        viewBtnBottomDelete.setOnClickListener(null);
        viewBtnBottomDelete = null;
    }
}
