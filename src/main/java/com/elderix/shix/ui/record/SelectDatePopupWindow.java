/*
 * Shows a drop-down popup listing remote record dates, one row per RemoteRecordDateBean showing
 * its date text. The constructor builds a RecyclerView as the content view and an adapter over the
 * shared mList. update replaces that list's contents and refreshes the adapter, and show anchors
 * the popup below a view. Tapping a row forwards the tap to the listener given at construction,
 * then closes the popup.
 */
package com.elderix.shix.ui.record;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elderix.shix.R;
import com.elderix.shix.bean.RemoteRecordDateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期选择列表
 */
public class SelectDatePopupWindow extends PopupWindow {
    private Context mContext;
    private OnItemClickListener mClickListener;
    private final BaseQuickAdapter<RemoteRecordDateBean, BaseViewHolder> mDateAdapter;

    /**
     * Backing list handed to the adapter; update changes it in place rather than replacing it, so
     * the adapter keeps seeing the same list object.
     */
    private List<RemoteRecordDateBean> mList = new ArrayList<>();

    public SelectDatePopupWindow(Context context, OnItemClickListener listener) {
        super(context);
        this.mContext = context;
        this.mClickListener = listener;

        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mDateAdapter = new BaseQuickAdapter<RemoteRecordDateBean, BaseViewHolder>(R.layout.item_date_remote, mList) {
            @Override
            protected void convert(BaseViewHolder helper, RemoteRecordDateBean item) {
                helper.setText(R.id.txt_date, item.date);
            }
        };

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, together with outside-touchable below, lets the popup receive the Back key
        // and lets taps outside it dismiss it.
        this.setFocusable(true);
        this.setContentView(recyclerView);
        this.setOutsideTouchable(true);

        // 按返回键关闭弹窗
        recyclerView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss();
                    }
                }
                // Returning false leaves the event unconsumed, so other handlers still see it
                // after dismiss.
                return false;
            }
        });

        recyclerView.setAdapter(mDateAdapter);
        mDateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener may be null; the popup still closes after a tap either way.
                if (mClickListener != null) {
                    mClickListener.onItemClick(adapter, view, position);
                }
                dismiss();
            }
        });

    }

    /**
     * Copies the given list's items, so later changes to the caller's list do not show; a null
     * list throws in addAll.
     */
    public void update(List<RemoteRecordDateBean> list) {
        mList.clear();
        mList.addAll(list);
        mDateAdapter.notifyDataSetChanged();
    }

    public void show(View view) {
        showAsDropDown(view);
    }
}
