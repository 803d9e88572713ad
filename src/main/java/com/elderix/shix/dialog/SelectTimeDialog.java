/*
 * A bottom-anchored list picker: it shows the given strings in a RecyclerView inside a
 * CustomDialog and highlights the row at the position passed to show. The constructor builds the
 * dialog and then wires the list into it, so the RecyclerView exists before the adapter is
 * attached. Taps go straight to the caller's listener, and the dialog does not close itself on a
 * tap; the caller must call dismiss.
 */
package com.elderix.shix.dialog;

import android.content.Context;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elderix.shix.R;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.ui.dialog.CustomDialog;

import java.util.List;

public class SelectTimeDialog {

    private Context mContext;
    private CustomDialog mDialog;

    private List<String> mData;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private OnItemClickListener mItemClickListener;
    /**
     * Index of the highlighted row; -1 highlights nothing, because convert compares every row's
     * layout position against it.
     */
    private int mPosition = -1;


    public static SelectTimeDialog create(Context context, List<String> data,  OnItemClickListener itemClickListener){
        return new SelectTimeDialog(context, data, itemClickListener);
    }

    private SelectTimeDialog(Context context, List<String> data,  OnItemClickListener itemClickListener){
        mContext = context;
        mData = data;
        mItemClickListener = itemClickListener;
        initDialog();
        initView();
    }

    private void initDialog(){
        mDialog = new CustomDialog.Builder(mContext)
                .setTouchOutClose(false)
                .setSize(1D,0.60)
                .setLocation(Gravity.BOTTOM)
                .setTouchOutClose(true)
                .style(R.style.down_up_dialog)
                .setView(R.layout.dialog_common_list)
                .build();
        // The RecyclerView is looked up in the layout set on the builder, so the id must exist in
        // dialog_common_list.
        mRecyclerView = mDialog.getView(R.id.rcl_dialog_list);
    }

    private void initView(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(initAdapter());
    }

    private BaseQuickAdapter initAdapter(){
        // Each row shows its string; the row whose position equals mPosition gets the theme colour
        // and all others get the dark text colour.
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_time, mData) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.txt_item_time, item);
                helper.setTextColor(R.id.txt_item_time, EvteNor.getColor(helper.getLayoutPosition() == mPosition ? R.color.app_theme_color : R.color.text_black_3d));
            }
        };

        // With a null listener, taps on rows do nothing.
        if(mItemClickListener != null){
            mAdapter.setOnItemClickListener(mItemClickListener);
        }

        return mAdapter;
    }

    public void dismiss(){
        if(mDialog != null){
            mDialog.dismiss();
        }
    }

    /**
     * A call while the dialog is already showing is ignored entirely, so it neither scrolls nor
     * moves the highlight.
     */
    public void show(int position){
        if(mDialog == null || mDialog.isShowing()){
            return;
        }
        mDialog.show();

        // An out-of-range position skips the scroll but is still stored below, so show(-1) clears
        // the highlight; e.g. with 10 items, show(5) after show(2) scrolls to row 5 and repaints.
        if(position >= 0 && position < mData.size()){
            mRecyclerView.scrollToPosition(position);
        }

        // Every row is rebound only when the selection actually changes, because the highlight
        // colour is decided in convert.
        if(mPosition != position) {
            mPosition = position;
            mAdapter.notifyDataSetChanged();
        }
    }
}
