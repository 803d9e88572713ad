/*
 * Lists the recordings on the device's SD card by asking the device through Bell2JsonHelper, using
 * the host activity's id and credentials. Replies come back as EventBus events on the main thread
 * and are told apart by parameter type. A list of beans fills the day list and the date popup,
 * then requests the first day at once. A single bean replaces the shown file list. Choosing
 * another day in the popup repeats the day request, and tapping a file opens playback. The
 * subscription lasts from initView to onDestroyView.
 */
package com.elderix.shix.ui.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elderix.shix.R;
import com.elderix.shix.bean.Bell2VideoListBean;
import com.elderix.shix.bean.RemoteRecordDateBean;
import com.elderix.shix.ui.video.Bell2RemoteVideoPlayActivity;
import com.elderix.shix.util.Bell2JsonHelper;
import com.evtenor.lib.base.fragment.LazyLoadFragment;
import com.evtenor.lib.log.ByoneLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 远程SD卡录像
 * Asks the device for the days of this year that have records (reply 205), then for the files of
 * one day (reply 207). A file opens in Bell2RemoteVideoPlayActivity.
 */
public class RemoteSdRecordFragment extends LazyLoadFragment {

    @BindView(R.id.rcy_local_record)
    RecyclerView mRecyclerView;
    @BindView(R.id.cl_date_parent)
    ConstraintLayout mClDate;
    @BindView(R.id.txt_date)
    TextView mTxtDate;

    private RemoteRecordActivity mRemoteRecordActivity;
    private SelectDatePopupWindow mSelectDatePopupWindow;
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    // 有录像的日期（yyyy-MM-dd）
    private List<RemoteRecordDateBean> mDateList = new ArrayList<>();
    // 当前日期的录像文件名
    private List<String> mFileList = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.fragment_remote_record;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        // The cast requires the host to be RemoteRecordActivity; its public device fields are read
        // for every request and for playback.
        mRemoteRecordActivity = (RemoteRecordActivity) getActivity();
        // Registered before loadData sends anything, so no reply is missed; onDestroyView
        // unregisters.
        EventBus.getDefault().register(this);

        // The adapter wraps mFileList itself, so clearing or refilling that list and calling
        // notifyDataSetChanged is all a refresh needs.
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_remote_video_list_two, mFileList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.txt_item_name, item);
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> playFile(mFileList.get(position)));

        // The date bar stays hidden until a reply carries at least one day.
        mClDate.setVisibility(View.GONE);

        // Picking the date already shown does nothing.
        mSelectDatePopupWindow = new SelectDatePopupWindow(mRemoteRecordActivity, (adapter, view, position) -> {
            // The position indexes mDateList, which matches the popup only because the popup was
            // last given this same list through update.
            RemoteRecordDateBean bean = mDateList.get(position);
            if (!mTxtDate.getText().equals(bean.date)) {
                getDateRecords(bean);
            }
        });
    }

    @Override
    protected void loadData() {
        ByoneLogger.e(TAG, "loadData*****");
        // Only the device's current calendar year is asked for; days from earlier years are never
        // listed.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Bell2JsonHelper.getRecordYearListProtocol(mRemoteRecordActivity.mDid, mRemoteRecordActivity.mUser,
                mRemoteRecordActivity.mPwd, year);
    }

    /**
     * The device takes the day as yyyyMMdd.
     */
    private void getDateRecords(RemoteRecordDateBean bean) {
        // The date text is set before the reply arrives, so picking the same day again is ignored
        // by the popup listener. Clearing the list hides the previous day's files while the
        // request is pending.
        mTxtDate.setText(bean.date);
        mFileList.clear();
        mAdapter.notifyDataSetChanged();
        // The day goes out with the hyphens stripped, so a day stored as yyyy-MM-dd is sent as
        // yyyyMMdd.
        Bell2JsonHelper.getRecordDayListProtocol(mRemoteRecordActivity.mDid, mRemoteRecordActivity.mUser,
                mRemoteRecordActivity.mPwd, bean.date.replace("-", ""));
    }

    /**
     * Reply 205: the days with records, newest first. The newest day is loaded at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordDateListEvent(List<Bell2VideoListBean> list) {
        // Replies that arrive during teardown, or that carry no list, change nothing.
        if (isDestroying() || list == null) {
            return;
        }
        mDateList.clear();
        for (Bell2VideoListBean bean : list) {
            if (bean.date != null) {
                // Device dates use underscores. They become hyphenated for display and lose their
                // separators when sent back, so yyyy_MM_dd turns into yyyy-MM-dd and then
                // yyyyMMdd. Entries without a date are dropped.
                mDateList.add(new RemoteRecordDateBean(bean.date.replace("_", "-")));
            }
        }
        // The popup is updated even when the list is empty, so stale days disappear. The date bar
        // keeps whatever visibility it had before.
        mSelectDatePopupWindow.update(mDateList);
        if (mDateList.isEmpty()) {
            return;
        }
        mClDate.setVisibility(View.VISIBLE);
        getDateRecords(mDateList.get(0));
    }

    /**
     * Reply 207: the files of one day.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordFileListEvent(Bell2VideoListBean bean) {
        if (isDestroying() || bean == null) {
            return;
        }
        mFileList.clear();
        // The file list is replaced wholesale by the reply, never merged with what was shown.
        mFileList.addAll(bean.recordList);
        mAdapter.notifyDataSetChanged();
    }

    private void playFile(String fileName) {
        Intent intent = new Intent(mRemoteRecordActivity, Bell2RemoteVideoPlayActivity.class);
        // The player gets the file name plus the same device extras, under the same keys, that
        // this screen's activity was started with.
        intent.putExtra("fileName", fileName);
        intent.putExtra("device_did", mRemoteRecordActivity.mDid);
        intent.putExtra("device_name", mRemoteRecordActivity.mDeviceName);
        intent.putExtra("camera_user", mRemoteRecordActivity.mUser);
        intent.putExtra("camera_pwd", mRemoteRecordActivity.mPwd);
        startActivity(intent);
    }

    @OnClick(R.id.cl_date_parent)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.cl_date_parent) {
            // With no days received there is nothing to pick, so the popup is not shown.
            if (mSelectDatePopupWindow == null || mDateList.isEmpty()) {
                return;
            }
            mSelectDatePopupWindow.show(view);
        }
    }

    @Override
    public void onDestroyView() {
        if (mSelectDatePopupWindow != null) {
            // The popup is dismissed so it does not outlive the fragment's view.
            mSelectDatePopupWindow.dismiss();
        }
        // Unregistering here matches the register in initView, so events stop reaching a fragment
        // without a view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
