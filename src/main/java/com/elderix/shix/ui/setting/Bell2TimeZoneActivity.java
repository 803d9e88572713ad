/*
 * Lists the time zone strings from the time_zone array resource and lets the user pick one. The
 * row at the index passed as selected_position is drawn in the theme color and the rest in dark
 * text. Tapping a row posts a Bell2TimeZoneBean carrying that index and string on EventBus and
 * closes the screen, so the caller gets the choice through its subscriber rather than through an
 * activity result.
 */
package com.elderix.shix.ui.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elderix.shix.R;
import com.elderix.shix.bean.Bell2TimeZoneBean;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Bell2TimeZoneActivity extends BaseActivity implements TitleBar.ITitleBarClickListener, OnItemClickListener {

    @BindView(R.id.tb_common_rcy)
    TitleBar mTitleBar;

    @BindView(R.id.rcy_common)
    RecyclerView mRecyclerView;

    private BaseQuickAdapter mAdapter;

    private List<String> mTimeList;

    private int mSelectedPosition;

    @Override
    public Object setLayout() {
        return R.layout.common_recyclerview;
    }

    @Override
    protected void initData() {
        // Defaults to 0, so the first zone is highlighted when the caller passes no position.
        mSelectedPosition = getIntent().getIntExtra("selected_position", 0);
        // Arrays.asList gives a fixed-size list backed by the array; rows can't be added or
        // removed.
        mTimeList = Arrays.asList(EvteNor.getApplicationContext().getResources().getStringArray(R.array.time_zone));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setClickListener(this);
        mTitleBar.mTxtTitle.setText(EvteNor.getString(R.string.zone_time));
        mTitleBar.mImgLeft.setImageResource(R.drawable.icon_back_white);
        mTitleBar.mImgLeft.setVisibility(View.VISIBLE);
        initRecyclerView();
    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mAdapter = initAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    private BaseQuickAdapter initAdapter() {
        return new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text, mTimeList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Holds a color resource id, resolved by EvteNor.getColor below.
                int textColorRes = R.color.text_black_3d;
                // For example, selected_position 3 colors the fourth row, the one at layout
                // position 3.
                if (mSelectedPosition == helper.getLayoutPosition()) {
                    textColorRes = R.color.app_theme_color;
                }
                helper.setText(R.id.txt_item_text, item);
                helper.setTextColor(R.id.txt_item_text, EvteNor.getColor(textColorRes));
            }
        };
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //发送时区给EventBus订阅者
        Bell2TimeZoneBean bean = new Bell2TimeZoneBean(position, mTimeList.get(position));
        EventBus.getDefault().post(bean);
        finish();
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    /**
     * No right button is set up on this title bar, so there is nothing to handle.
     */
    @Override
    public void rightTitleBarClick() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
