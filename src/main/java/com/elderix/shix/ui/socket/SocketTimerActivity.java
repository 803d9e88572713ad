/*
 * Lists the timers of the selected socket and lets the user edit, delete or switch each one on or
 * off. initView fetches the socket's config and stores it on the shared DeviceRecords. It also
 * copies the timer list into mAdapterList, which the adapter displays. Row taps record the row
 * index in content.selectTimerPosition and then change content.timer. Delete and toggle then send
 * the whole content object back and patch mAdapterList when the reply arrives. onResume reloads
 * the list from the stored data whenever IS_DATA_CHANGE is set.
 */
package com.elderix.shix.ui.socket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elderix.shix.R;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.databinding.CommonRecyclerviewBinding;
import com.elderix.shix.listener.ResultCallbackImpl;
import com.elderix.shix.ui.socket.bean.SocketInfoBean;
import com.elderix.shix.util.DateUtil;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Socket timer
 */
public class SocketTimerActivity extends BaseActivity implements TitleBar.ITitleBarClickListener, OnItemChildClickListener {

	// xml element
	private CommonRecyclerviewBinding mSocketTimerBinding;
	/**
	 * Built over mAdapterList, so changes to that list appear after a notify call.
	 */
	private BaseQuickAdapter mAdapter;
	
	// timer info
    private DeviceRecords mDeviceRecords = null;
    /**
     * Holds copies of the same timer objects as content.timer, in a separate list. Removing a row
     * must therefore be done in both lists.
     */
    private List<SocketInfoBean.DataBean.ContentBean.TimerBean> mAdapterList = new ArrayList<>();
    /**
     * Static and public, so it outlives this instance. onResume clears it before reloading, so
     * each set causes one reload.
     */
    public static boolean IS_DATA_CHANGE = false;

	@Override
	public Object setLayout() {
        mSocketTimerBinding = CommonRecyclerviewBinding.inflate(getLayoutInflater());
		return mSocketTimerBinding.getRoot();
	}

	@Override
	public void initView(Bundle savedInstanceState) {
        mDeviceRecords = Constants.SELECTED_DEVICE_SOCKET;
		mSocketTimerBinding.tbCommonRcy.setClickListener(this);
		mSocketTimerBinding.tbCommonRcy.mTxtTitle.setText(R.string.switch_timer);
		mSocketTimerBinding.tbCommonRcy.mImgRight.setImageResource(R.drawable.img_add_cong);
		mSocketTimerBinding.tbCommonRcy.mImgRight.setVisibility(View.VISIBLE);
		mSocketTimerBinding.rcyCommon.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = initAdapter();
		// Only these three child views send taps to onItemChildClick.
		mAdapter.addChildClickViewIds(R.id.cl_timer_item_root, R.id.txt_timer_delete, R.id.img_timer_state);
		mAdapter.setOnItemChildClickListener(this);
		mSocketTimerBinding.rcyCommon.setAdapter(mAdapter);

		// Get socket timer info
        SocketApi.getSocketConfigInfo(this, mDeviceRecords.getSocketCode(), new ResultCallbackImpl<SocketInfoBean>() {
            @Override
            public void onSuccess(SocketInfoBean infoBean) {
                if (infoBean != null && infoBean.data != null && mDeviceRecords != null) {
                    // Storing the data on the shared record lets the tap handlers and onResume
                    // work on it later. Those handlers read content without null checks, so they
                    // depend on this having run.
                    mDeviceRecords.setSocketData(infoBean.data);
                }
				if (infoBean != null && infoBean.data != null && infoBean.data.content != null 
					&& infoBean.data.content.timer != null) {
					mAdapterList.addAll(infoBean.data.content.timer);
					mAdapter.notifyDataSetChanged();
				}
            }
        });
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (IS_DATA_CHANGE) {
			IS_DATA_CHANGE = false;
            if (mDeviceRecords.getSocketData() != null && mDeviceRecords.getSocketData().content != null 
				&& mDeviceRecords.getSocketData().content.timer != null) {
				// The list is cleared first so the reload replaces the rows instead of adding
				// duplicates.
				mAdapterList.clear();
				mAdapterList.addAll(mDeviceRecords.getSocketData().content.timer);
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	private BaseQuickAdapter initAdapter(){
		return new BaseQuickAdapter<SocketInfoBean.DataBean.ContentBean.TimerBean, BaseViewHolder>(R.layout.item_socket_timer, mAdapterList) {
			@Override
			protected void convert(BaseViewHolder holder, SocketInfoBean.DataBean.ContentBean.TimerBean timer) {
				// An openTime of 0 or less means the timer only closes. In that case the close
				// time goes in the first slot with the "close" label, and the second slot is
				// blank. For example, openTime 0 and closeTime T show T beside "close". Both times
				// above 0 show the open time, then the close time.
				holder.setText(R.id.txt_timer_open_time, DateUtil.longTime2HourMinute(timer.openTime <= 0 ? timer.closeTime : timer.openTime));
				holder.setText(R.id.txt_timer_close_time, timer.openTime <= 0 || timer.closeTime <= 0 ? "" : DateUtil.longTime2HourMinute(timer.closeTime));
				holder.setText(R.id.txt_timer_open, timer.openTime <= 0 ? R.string.close : R.string.open);
				holder.setText(R.id.txt_timer_close, timer.openTime <= 0 || timer.closeTime <= 0 ? "" : EvteNor.getString(R.string.close));
				holder.setImageResource(R.id.img_timer_state, timer.enable == 1 ? R.drawable.timing_open : R.drawable.timing_close);
				// A repeat value of 0 gives theme-colored text on an outlined button; any other
				// value gives white text on a solid button. Entries 1 to 6 map to cells 1 to 6,
				// and entry 0 maps to cell 7.
				holder.setTextColor(R.id.txt_timer_repeat_1, EvteNor.getColor(timer.repeat[1] == 0 ? R.color.app_theme_color : R.color.white));
				holder.setTextColor(R.id.txt_timer_repeat_2, EvteNor.getColor(timer.repeat[2] == 0 ? R.color.app_theme_color : R.color.white));
				holder.setTextColor(R.id.txt_timer_repeat_3, EvteNor.getColor(timer.repeat[3] == 0 ? R.color.app_theme_color : R.color.white));
				holder.setTextColor(R.id.txt_timer_repeat_4, EvteNor.getColor(timer.repeat[4] == 0 ? R.color.app_theme_color : R.color.white));
				holder.setTextColor(R.id.txt_timer_repeat_5, EvteNor.getColor(timer.repeat[5] == 0 ? R.color.app_theme_color : R.color.white));
				holder.setTextColor(R.id.txt_timer_repeat_6, EvteNor.getColor(timer.repeat[6] == 0 ? R.color.app_theme_color : R.color.white));
				holder.setTextColor(R.id.txt_timer_repeat_7, EvteNor.getColor(timer.repeat[0] == 0 ? R.color.app_theme_color : R.color.white));
				holder.setBackgroundResource(R.id.txt_timer_repeat_1, timer.repeat[1] == 0 ? R.drawable.btn_stroke_blue : R.drawable.btn_solid_blue);
				holder.setBackgroundResource(R.id.txt_timer_repeat_2, timer.repeat[2] == 0 ? R.drawable.btn_stroke_blue : R.drawable.btn_solid_blue);
				holder.setBackgroundResource(R.id.txt_timer_repeat_3, timer.repeat[3] == 0 ? R.drawable.btn_stroke_blue : R.drawable.btn_solid_blue);
				holder.setBackgroundResource(R.id.txt_timer_repeat_4, timer.repeat[4] == 0 ? R.drawable.btn_stroke_blue : R.drawable.btn_solid_blue);
				holder.setBackgroundResource(R.id.txt_timer_repeat_5, timer.repeat[5] == 0 ? R.drawable.btn_stroke_blue : R.drawable.btn_solid_blue);
				holder.setBackgroundResource(R.id.txt_timer_repeat_6, timer.repeat[6] == 0 ? R.drawable.btn_stroke_blue : R.drawable.btn_solid_blue);
				holder.setBackgroundResource(R.id.txt_timer_repeat_7, timer.repeat[0] == 0 ? R.drawable.btn_stroke_blue : R.drawable.btn_solid_blue);
            }
        };
	}
	
	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		switch (view.getId()) {
		case R.id.cl_timer_item_root: // Edit timer
            // Editing passes the row index to the add/edit screen through the shared content
            // object, not through the intent.
            mDeviceRecords.getSocketData().content.selectTimerPosition = position;
			startActivity(new Intent(this, SocketTimerAddEditActivity.class));
			break;
		case R.id.txt_timer_delete: // Delete socket timer
            mDeviceRecords.getSocketData().content.selectTimerPosition = position;
            // The timer is removed before the request, so the content sent to the server no longer
            // has it. mAdapterList still has the row until the reply arrives.
            mDeviceRecords.getSocketData().content.timer.remove(position);
			deleteTimer2Server();
			break;
		case R.id.img_timer_state: // Modify timer state
            mDeviceRecords.getSocketData().content.selectTimerPosition = position;
            // Flips enable between 1 and 0 in the stored data. Any value other than 1 becomes 1.
            mDeviceRecords.getSocketData().content.timer.get(position).enable = mDeviceRecords.getSocketData().content.timer.get(position).enable == 1 ? 0 : 1;
			updateTimer2Server();
			break;
        }
	}

	private void updateTimer2Server(){
        final int timerPos = mDeviceRecords.getSocketData().content.selectTimerPosition;
        SocketApi.addOrUpdateSocketConfigInfo(this, mDeviceRecords.getSocketCode(), mDeviceRecords.getSocketData().content, new ResultCallbackImpl<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                // The list is patched whether the reply reports success or failure; only the toast
                // text differs.
                ToastUtils.showShort(isSuccess ? R.string.success : R.string.failure);
                // Uses the position stored when the row was tapped, read when the request
                // is sent.
                mAdapterList.get(timerPos).enable = mDeviceRecords.getSocketData().content.timer.get(timerPos).enable;
                mAdapter.notifyItemChanged(timerPos);
            }
        });
	}

	private void deleteTimer2Server(){
        final int deletePos = mDeviceRecords.getSocketData().content.selectTimerPosition;
        SocketApi.addOrUpdateSocketConfigInfo(this, mDeviceRecords.getSocketCode(), mDeviceRecords.getSocketData().content, new ResultCallbackImpl<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                ToastUtils.showShort(isSuccess ? R.string.success : R.string.failure);
                // Uses the position stored when the row was tapped, read when the request
                // is sent.
                mAdapterList.remove(deletePos);
                mAdapter.notifyDataSetChanged();
            }
        });
	}

	@Override
	public void leftTitleBarClick() {
        finish();
	}

	@Override
	public void rightTitleBarClick() {
        if (mDeviceRecords.getSocketData() != null && mDeviceRecords.getSocketData().content != null)
            mDeviceRecords.getSocketData().content.selectTimerPosition = -1;
		startActivity(new Intent(this, SocketTimerAddEditActivity.class));
	}
}
