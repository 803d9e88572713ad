/*
 * Shows a grid of device models, grouped under section headings, from which the user picks the
 * kind of device to add. initData fills mAdapterList, and initRecyclerView hands that same list to
 * the adapter. Tapping a model writes its numeric type into the static Constants.ADD_DEVICE_TYPE
 * and opens Bell2StartResetActivity.
 */
package com.elderix.shix.ui.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elderix.shix.R;
import com.elderix.shix.bean.Bell2DeviceBean;
import com.elderix.shix.bean.Bell2TitleBean;
import com.elderix.shix.constant.Constants;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加设备 选择设备
 */

public class Bell2SelectDeviceActivity extends BaseActivity implements TitleBar.ITitleBarClickListener, OnItemClickListener {

    @BindView(R.id.tb_common_rcy)
    TitleBar mTitleBar;
    @BindView(R.id.rcy_common)
    RecyclerView mRecyclerView;

    /**
     * Holds heading entries (Bell2TitleBean) and selectable models (Bell2DeviceBean) in one list.
     * The order here is the display order: each heading is followed by its models.
     */
    List<MultiItemEntity> mAdapterList = new ArrayList<>();
    SelectDeviceAdapter mAdapter;

    @Override
    public Object setLayout() {
        return R.layout.common_recyclerview;
    }

    @Override
    protected void initData() {
        // The third Bell2DeviceBean argument is the type copied to Constants.ADD_DEVICE_TYPE on
        // tap. Types need not be unique; both plugs below use 101, so picking either gives the
        // same result.
        mAdapterList.add(new Bell2TitleBean(EvteNor.getString(R.string.camera)));
        mAdapterList.add(new Bell2DeviceBean("HC-002", R.drawable.device_hc_002, 2));
        mAdapterList.add(new Bell2DeviceBean("HC-010", R.drawable.device_hc_010, 10));

        mAdapterList.add(new Bell2TitleBean(EvteNor.getString(R.string.Battery_camera)));
        mAdapterList.add(new Bell2DeviceBean("HC-001", R.drawable.device_hc_001, 1));
        mAdapterList.add(new Bell2DeviceBean("HC-003", R.drawable.device_hc_003, 3));
        mAdapterList.add(new Bell2DeviceBean("HC-007", R.drawable.device_hc_007, 7));
        mAdapterList.add(new Bell2DeviceBean("HC-012", R.drawable.device_hc_012, 12));
        mAdapterList.add(new Bell2DeviceBean("HC-012B", R.drawable.device_hc_012b, 13));

        mAdapterList.add(new Bell2TitleBean(EvteNor.getString(R.string.ptz_camera)));
        mAdapterList.add(new Bell2DeviceBean("V1-HM1", R.drawable.device_v1_hm1, 200));

        mAdapterList.add(new Bell2TitleBean(EvteNor.getString(R.string.smart_switch)));
        mAdapterList.add(new Bell2DeviceBean("SP-N01L", R.drawable.switch_panel, 100));

        mAdapterList.add(new Bell2TitleBean(EvteNor.getString(R.string.smart_plug)));
        mAdapterList.add(new Bell2DeviceBean("TV-01", R.drawable.device_socket_001, 101));
        mAdapterList.add(new Bell2DeviceBean("TV-02", R.drawable.device_socket_002, 101));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setClickListener(this);
        mTitleBar.mTxtTitle.setText(EvteNor.getString(R.string.select_device));
        mTitleBar.mImgLeft.setImageResource(R.drawable.icon_back_white);
        mTitleBar.mImgLeft.setVisibility(View.VISIBLE);
        initRecyclerView();
    }

    private void initRecyclerView(){
        //初始化recyclerView
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setBackgroundResource(R.color.gray_f4);
        mAdapter = new SelectDeviceAdapter(mAdapterList);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // Pads the left side only, with 12 dp converted to pixels for the screen density; for
        // example, density 3 gives 36 px.
        mRecyclerView.setPadding(ConvertUtils.dp2px(12f),0,0,0);
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data, which is the list built in initData.
        MultiItemEntity item = (MultiItemEntity) adapter.getData().get(position);

        // Heading entries fail this check, so tapping a heading does nothing and only model cells
        // navigate.
        if (item instanceof Bell2DeviceBean){
            // Stored in a static field rather than in the Intent, so the value stays set after
            // this screen closes until the next pick overwrites it.
            Constants.ADD_DEVICE_TYPE = ((Bell2DeviceBean) item).type;
            startActivity(new Intent(this, Bell2StartResetActivity.class));
        }
    }
}
