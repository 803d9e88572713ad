/*
 * Shows every device in Constants.DEVICE_LIST as a row with its name and id, and opens
 * RecordDateListActivity for the tapped device with record_type 0. mAdapter is assigned only in
 * initView, so initListener, which attaches the item click handler to it, depends on initView
 * having run first. The adapter and the click handler both read Constants.DEVICE_LIST, which is
 * what lets a clicked position be mapped back to a device record.
 */
package com.elderix.shix.ui.picture;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elderix.shix.R;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.ui.record.RecordDateListActivity;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

public class Bell2PictureActivity extends BaseActivity implements TitleBar.ITitleBarClickListener,
        OnItemClickListener {

    @BindView(R.id.rcy_common)
    RecyclerView mRecyclerView;
    @BindView(R.id.tb_common_rcy)
    TitleBar mTitleBar;

    private BaseQuickAdapter mAdapter;

    @Override
    public Object setLayout() {
        return R.layout.common_recyclerview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.mTxtTitle.setText(EvteNor.getString(R.string.main_pic));
        mTitleBar.mImgLeft.setImageResource(R.drawable.icon_back_white);
        mTitleBar.mImgLeft.setVisibility(View.VISIBLE);
        // The adapter is built here so that it exists before initListener registers this activity
        // as its item click listener.
        mAdapter = initAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mTitleBar.setClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    private BaseQuickAdapter initAdapter() {
        // The adapter is handed Constants.DEVICE_LIST as its data, so rows appear in that list's
        // order, with one row per entry.
        return new BaseQuickAdapter<DeviceRecords, BaseViewHolder>(R.layout.item_picture,
                Constants.DEVICE_LIST) {
            @Override
            protected void convert(BaseViewHolder holder, DeviceRecords item) {
                // Each row shows the record's name and its did; no other field is displayed.
                holder.setText(R.id.txt_device_name, item.getName());
                holder.setText(R.id.txt_device_id, item.getDid());
            }
        };
    }

    @Override
    public void leftTitleBarClick() {
        // The back arrow made visible in initView just closes this screen.
        finish();
    }

    @Override
    public void rightTitleBarClick() {
        
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is looked up in Constants.DEVICE_LIST rather than in the adapter, so it
        // only points at the tapped row while the adapter's data and that list stay in the same
        // order.
        DeviceRecords item = Constants.DEVICE_LIST.get(position);
        Intent intent = new Intent(this, RecordDateListActivity.class);
        intent.putExtra("device_name", item.getName());
        intent.putExtra("device_did", item.getDid());
        intent.putExtra("record_type", 0); // 0 for picture
        startActivity(intent);
    }
}
