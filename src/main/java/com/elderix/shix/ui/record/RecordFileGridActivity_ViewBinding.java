/*
 * Binds RecordFileGridActivity's title bar, grid and bottom buttons to views found under a root
 * view. It routes select-all and delete clicks to the activity's single onViewClicked handler
 * through debounced listeners. Binding happens once in the constructor. unbind reverses it and may
 * be called only once.
 */
package com.elderix.shix.ui.record;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public class RecordFileGridActivity_ViewBinding implements Unbinder {
    private RecordFileGridActivity target;

    private View mBtnSelectAllView;
    private View mBtnDeleteView;

    /**
     * Binds against the window's decor view, so setContentView must have been called before this
     * constructor runs.
     */
    public RecordFileGridActivity_ViewBinding(RecordFileGridActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecordFileGridActivity_ViewBinding(RecordFileGridActivity target, View source) {
        this.target = target;

        // Required lookups throw when the id is absent from the inflated layout, and the message
        // names the missing field.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_common_rcy, "field 'mTitleBar'", TitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_common, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_bottom_select_all, "field 'mBtnSelectAll' and method 'onViewClicked'");
        target.mBtnSelectAll = Utils.castView(view, R.id.btn_bottom_select_all, "field 'mBtnSelectAll'", Button.class);
        mBtnSelectAllView = view;
        // onViewClicked switches on the view id to tell the two buttons apart. The debouncing
        // wrapper ignores a tap that comes before the earlier tap's handling has completed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bottom_delete, "field 'mBtnDelete' and method 'onViewClicked'");
        target.mBtnDelete = Utils.castView(view, R.id.btn_bottom_delete, "field 'mBtnDelete'", Button.class);
        mBtnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RecordFileGridActivity target = this.target;
        // Guards against a second unbind by failing fast once target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
        target.mBtnSelectAll = null;
        target.mBtnDelete = null;

        // The stored button views exist only so that their click listeners can be removed here
        // after the activity's fields are nulled.
        mBtnSelectAllView.setOnClickListener(null);
        mBtnSelectAllView = null;
        mBtnDeleteView.setOnClickListener(null);
        mBtnDeleteView = null;
    }
}
