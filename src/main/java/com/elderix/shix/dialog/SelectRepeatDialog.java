/*
 * Lets the user pick which days of the week repeat, encoded as a 7-bit mask with Sunday in bit 0
 * through Saturday in bit 6. show() unpacks the mask into one selected flag per day bean and opens
 * the list, and each tap on a row flips that day. Confirm packs the flags back into a mask for the
 * callback. The seven beans are created once and shared by the fields and the adapter list, so a
 * flag set through either is what the rows draw.
 */
package com.elderix.shix.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elderix.shix.R;
import com.elderix.shix.bean.Bell2RepeatBean;
import com.elderix.shix.listener.ISuccessCallBack;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.ui.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 选择重复周期
 */
public class SelectRepeatDialog implements View.OnClickListener, OnItemClickListener {
    private Context mContext;
    private CustomDialog mDialog;
    private RecyclerView mRecyclerView;
    /**
     * The per-day beans are kept as fields so show() and confirm can address each day directly.
     * mData holds the same objects in Sunday-to-Saturday order, which matches the row positions.
     */
    private Bell2RepeatBean mSunBean;
    private Bell2RepeatBean mMonBean;
    private Bell2RepeatBean mTueBean;
    private Bell2RepeatBean mWedBean;
    private Bell2RepeatBean mThuBean;
    private Bell2RepeatBean mFriBean;
    private Bell2RepeatBean mSatBean;
    private BaseQuickAdapter mAdapter;
    private List<Bell2RepeatBean> mData = new ArrayList<>();
    /**
     * Receives the packed mask on confirm; when it is null, confirm just closes the dialog.
     */
    private ISuccessCallBack<Integer> mCallBack = null;


    private SelectRepeatDialog(Context context, ISuccessCallBack<Integer> callBack) {
        mContext = context;
        mCallBack = callBack;
        initData();
        initDialog();
        initView();
    }

    public static SelectRepeatDialog create(Context context, ISuccessCallBack<Integer> callBack) {
        return new SelectRepeatDialog(context, callBack);
    }

    private void initData() {
        mSunBean = new Bell2RepeatBean(EvteNor.getString(R.string.sun));
        mMonBean = new Bell2RepeatBean(EvteNor.getString(R.string.mon));
        mTueBean = new Bell2RepeatBean(EvteNor.getString(R.string.tue));
        mWedBean = new Bell2RepeatBean(EvteNor.getString(R.string.wed));
        mThuBean = new Bell2RepeatBean(EvteNor.getString(R.string.thu));
        mFriBean = new Bell2RepeatBean(EvteNor.getString(R.string.fri));
        mSatBean = new Bell2RepeatBean(EvteNor.getString(R.string.sat));

        mData.add(mSunBean);
        mData.add(mMonBean);
        mData.add(mTueBean);
        mData.add(mWedBean);
        mData.add(mThuBean);
        mData.add(mFriBean);
        mData.add(mSatBean);
    }

    private void initDialog() {
        mDialog = new CustomDialog.Builder(mContext)
                .setTouchOutClose(false)
                .setSize(1.0, 0.6)
                .setLocation(Gravity.BOTTOM)
                .setTouchOutClose(true)
                .style(R.style.down_up_dialog)
                .setView(R.layout.dialog_select_repeat)
                .build();

        mRecyclerView = mDialog.getView(R.id.rcy_repeat);
        mDialog.getView(R.id.txt_cancel).setOnClickListener(this);
        mDialog.getView(R.id.txt_confirm).setOnClickListener(this);
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(initAdapter());
    }

    private BaseQuickAdapter initAdapter() {
        mAdapter = new BaseQuickAdapter<Bell2RepeatBean, BaseViewHolder>(R.layout.item_repeat, mData) {

            @Override
            protected void convert(BaseViewHolder helper, Bell2RepeatBean item) {
                // A flag of exactly 1 shows the ticked box; any other value shows an empty one.
                helper.setImageResource(R.id.img_select_state, item.selectedTag == 1 ? R.drawable.icon_box_selected : R.drawable.icon_box_unselected);
                helper.setText(R.id.txt_item_text, item.text);
            }
        };

        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    public void dismiss() {
        if (null != mDialog) {
            mDialog.dismiss();
        }
    }

    public void show(int repeatCode) {
        if (null != mDialog && !mDialog.isShowing()) {
            mDialog.show();
        }

        // Bit 0 is Sunday, bit 6 is Saturday
        mSunBean.selectedTag = repeatCode & 1;
        // Each line masks one bit and shifts it down to 0 or 1. For example, repeatCode 0x41 (65)
        // sets Sunday and Saturday and clears the other five days; bits above 6 are ignored.
        mMonBean.selectedTag = (repeatCode & 2) >> 1;
        mTueBean.selectedTag = (repeatCode & 4) >> 2;
        mWedBean.selectedTag = (repeatCode & 8) >> 3;
        mThuBean.selectedTag = (repeatCode & 0x10) >> 4;
        mFriBean.selectedTag = (repeatCode & 0x20) >> 5;
        mSatBean.selectedTag = (repeatCode & 0x40) >> 6;

        // Every flag is overwritten above, so toggles left over from a cancelled session never
        // carry into the next show().
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bell2RepeatBean bean = mData.get(position);
        // Flips between 0 and 1; any other stored value becomes 1.
        bean.selectedTag = bean.selectedTag == 1 ? 0 : 1;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_cancel:
                // Cancel closes without calling back. The toggled flags stay in the beans until
                // the next show() overwrites them.
                dismiss();
                break;
            case R.id.txt_confirm:
                // Shifts each day's 0/1 flag to its bit and ORs them together, the inverse of
                // show(). For example, Monday and Friday on gives 2 | 32 = 34.
                int repeatCode = mSunBean.selectedTag << 0 | mMonBean.selectedTag << 1 | mTueBean.selectedTag << 2 |
                        mWedBean.selectedTag << 3 | mThuBean.selectedTag << 4 | mFriBean.selectedTag << 5 | mSatBean.selectedTag << 6;
                if (mCallBack != null) {
                    mCallBack.onSuccess(repeatCode);
                }

                dismiss();
                break;
        }
    }
}
