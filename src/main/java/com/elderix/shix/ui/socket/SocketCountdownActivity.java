/*
 * Shows and edits two countdowns for the selected socket: one labelled open and one labelled
 * close. On start it loads the socket's config from the server, fills both times, and starts a
 * local once-per-second countdown for any that is already running. The user picks a time from a
 * dialog into mOpenTime or mCloseTime, then taps a state icon to send a cloned config to the
 * server. Only after the server confirms is mContentBean updated and the local countdown started
 * or stopped. mContentBean holds the remaining seconds as last known, and the ticking timers
 * rewrite it each second.
 */
package com.elderix.shix.ui.socket;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.databinding.ActivitySocketCountDownBinding;
import com.elderix.shix.dialog.SelectDateDialog;
import com.elderix.shix.listener.ResultCallbackImpl;
import com.elderix.shix.ui.socket.bean.SocketInfoBean;
import com.elderix.shix.util.DateUtil;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.ui.TitleBar;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SocketCountdownActivity extends BaseActivity implements TitleBar.ITitleBarClickListener {

    /**
     * These are the running tick subscriptions for the two countdowns. Each is disposed before a
     * replacement starts and again in onDestroy.
     */
    private Disposable mOpenTimingDisposable;
    private Disposable mCloseTimingDisposable;
    private ActivitySocketCountDownBinding mSocketCountDownBinding;
    private SelectDateDialog mSelectDateDialog;
    /**
     * Holds the seconds chosen for each countdown, either loaded from the server or picked in the
     * dialog; zero means no countdown is chosen.
     */
    private int mOpenTime = 0;
    private int mCloseTime = 0;
    /**
     * Tells the shared dialog listener which of the two times a pick belongs to. onClick sets it
     * just before the dialog opens.
     */
    private boolean mIsSelectOpenTime = true;
    /**
     * Stays null until the config request returns, and while it is null a tap on either state icon
     * only shows a failure toast.
     */
    private SocketInfoBean.DataBean.ContentBean mContentBean = null;
    private SocketInfoBean mSocketInfoBean = null;
    private DeviceRecords mDeviceRecords = null;

    @Override
    public Object setLayout() {
        mSocketCountDownBinding = ActivitySocketCountDownBinding.inflate(getLayoutInflater());
        return mSocketCountDownBinding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Keeps the shared selected-device record so the loaded config data can be stored back
        // onto it.
        mDeviceRecords = Constants.SELECTED_DEVICE_SOCKET;

        mSocketCountDownBinding.tbSocketCountDown.setClickListener(this);
        mSocketCountDownBinding.txtCountDownOpenTime.setOnClickListener(this);
        mSocketCountDownBinding.txtCountDownCloseTime.setOnClickListener(this);
        mSocketCountDownBinding.imgCountDownOpenState.setOnClickListener(this);
        mSocketCountDownBinding.imgCountDownCloseState.setOnClickListener(this);

        // If the reply cannot be parsed, this callback never fires and mContentBean stays null.
        SocketApi.getSocketConfigInfo(this, Constants.SELECTED_DEVICE_SOCKET.getSocketCode(), new ResultCallbackImpl<SocketInfoBean>() {
            @Override
            public void onSuccess(SocketInfoBean socketInfoBean) {
                mSocketInfoBean = socketInfoBean;
                if (socketInfoBean != null && socketInfoBean.data != null && mDeviceRecords != null) {
                    mDeviceRecords.setSocketData(socketInfoBean.data);
                }
                if (socketInfoBean != null && socketInfoBean.data != null && socketInfoBean.data.content != null && socketInfoBean.data.content.countdown != null) {
                    mContentBean = socketInfoBean.data.content;
                    // Clamps negative server values to zero, so such a countdown is shown and
                    // treated as not running.
                    mOpenTime = Math.max(mContentBean.countdown.on, 0);
                    mSocketCountDownBinding.txtCountDownOpenTime.setText(DateUtil.second2HourMinuteSecond(mOpenTime));
                    mCloseTime = Math.max(mContentBean.countdown.off, 0);
                    mSocketCountDownBinding.txtCountDownCloseTime.setText(DateUtil.second2HourMinuteSecond(mCloseTime));
                    // Restarts the local countdowns from the server's remaining seconds. A zero
                    // value starts nothing.
                    showOpenTimerCountDown(mOpenTime);
                    showCloseTimerCountDown(mCloseTime);
                    // The resume icon marks a running countdown and the pause icon an idle one,
                    // matching what the tick and cancel paths set later.
                    mSocketCountDownBinding.imgCountDownOpenState.setImageResource(
                            mOpenTime > 0 ? R.drawable.icon_video_resume : R.drawable.icon_video_pause);
                    mSocketCountDownBinding.imgCountDownCloseState.setImageResource(
                            mCloseTime > 0 ? R.drawable.icon_video_resume : R.drawable.icon_video_pause);
                } else {
                    // Falls back to a fresh content object, so mContentBean is no longer null
                    // after a reply without countdown data.
                    mContentBean = new SocketInfoBean.DataBean.ContentBean();
                }
            }
        });
    }

    private void showSelectTimeDialog(String title) {
        // The dialog and its listener are built once and reused. The listener reads
        // mIsSelectOpenTime when a pick arrives, not when the dialog was made, so the flag set in
        // onClick decides the target.
        if (mSelectDateDialog == null) {
            mSelectDateDialog = SelectDateDialog.init(this).listener(
                    new SelectDateDialog.ISelectListener() {
                        @Override
                        public void onSelect(String hour, String minute) {
                            // Seconds are always zero, so picked times are whole minutes; for
                            // example, hour 01 and minute 30 become 01:30:00 before conversion to
                            // seconds.
                            String timeString = String.format(Locale.getDefault(),
                                    "%s:%s:%s", hour, minute, "00");
                            if (mIsSelectOpenTime) {
                                mOpenTime = DateUtil.hourMinuteSecond2Second(timeString);
                                mSocketCountDownBinding.txtCountDownOpenTime.setText(DateUtil.second2HourMinuteSecond(mOpenTime));
                            } else {
                                mCloseTime = DateUtil.hourMinuteSecond2Second(timeString);
                                mSocketCountDownBinding.txtCountDownCloseTime.setText(DateUtil.second2HourMinuteSecond(mCloseTime));
                            }
                        }
                    }
            );
        }
        mSelectDateDialog.show(title);
    }

    /**
     * Counts down locally from the given seconds, updating the label and mContentBean.countdown.on
     * on each tick. intervalRange emits 0 up to second - 1, the first after one second, so the
     * shown remainder is second - num - 1. With 3 seconds the label shows 2, then 1, then 0, and
     * the timer resets.
     */
    private void showOpenTimerCountDown(long second) {
        // Disposing first keeps at most one open timer alive, and calling with zero is how the
        // cancel path stops it.
        if (mOpenTimingDisposable != null) {
            mOpenTimingDisposable.dispose();
        }
        if (second <= 0) return;

        // The time label stays disabled while counting, so a new time cannot be picked
        // mid-countdown. The last tick re-enables it.
        mSocketCountDownBinding.txtCountDownOpenTime.setEnabled(false);
        mOpenTimingDisposable = Flowable.intervalRange(0, second, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.single())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long num) {
                        ByoneLogger.e(TAG, "num = %d", num);
                        mSocketCountDownBinding.txtCountDownOpenTime.setText(DateUtil.second2HourMinuteSecond(second - num - 1));
                        mContentBean.countdown.on = (int) (second - num - 1);
                        // On the last emission the countdown has elapsed, so the chosen time is
                        // cleared and the row returns to its idle look.
                        if (num == second - 1) {
                            mOpenTime = 0;
                            mContentBean.countdown.on = 0;
                            mSocketCountDownBinding.txtCountDownOpenTime.setText(DateUtil.second2HourMinuteSecond(0));
                            mSocketCountDownBinding.imgCountDownOpenState.setImageResource(R.drawable.icon_video_pause);
                            mSocketCountDownBinding.txtCountDownOpenTime.setEnabled(true);
                        }
                    }
                }).subscribe();
    }

    /**
     * Works like the open countdown but writes mContentBean.countdown.off. For example, with 60
     * seconds the label runs from 59 down to 0 over one minute.
     */
    private void showCloseTimerCountDown(int second) {
        if (mCloseTimingDisposable != null) {
            mCloseTimingDisposable.dispose();
        }
        if (second <= 0) return;

        mSocketCountDownBinding.txtCountDownCloseTime.setEnabled(false);
        mCloseTimingDisposable = Flowable.intervalRange(0, second, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.single())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long num) {
                        mSocketCountDownBinding.txtCountDownCloseTime.setText(DateUtil.second2HourMinuteSecond(second - num - 1));
                        mContentBean.countdown.off = (int) (second - num - 1);
                        if (num == second - 1) {
                            mCloseTime = 0;
                            mContentBean.countdown.off = 0;
                            mSocketCountDownBinding.txtCountDownCloseTime.setText(DateUtil.second2HourMinuteSecond(0));
                            mSocketCountDownBinding.imgCountDownCloseState.setImageResource(R.drawable.icon_video_pause);
                            mSocketCountDownBinding.txtCountDownCloseTime.setEnabled(true);
                        }
                    }
                }).subscribe();
    }

    @Override
    public void onClick(View v) {
        // The time labels choose which countdown the dialog edits, and the state icons toggle that
        // countdown on the server.
        switch (v.getId()) {
            case R.id.txt_count_down_open_time:
                mIsSelectOpenTime = true;
                showSelectTimeDialog("00:00");
                break;

            case R.id.txt_count_down_close_time:
                mIsSelectOpenTime = false;
                showSelectTimeDialog("00:00");
                break;

            case R.id.img_count_down_open_state:
                handleCountDown2Server(true);
                break;

            case R.id.img_count_down_close_state:
                handleCountDown2Server(false);
                break;

        }
    }

    /**
     * Toggles one countdown on the server by comparing the remaining seconds in mContentBean
     * (currentTime) with the chosen seconds (setTime). If nothing is running and a time is chosen,
     * the countdown starts. If one is running, it is cancelled whatever time is chosen. If neither
     * holds, the tap does nothing. For example, on = 0 and mOpenTime = 600 starts a ten-minute
     * open countdown.
     */
    private void handleCountDown2Server(boolean isSelectOpenTime) {
        if (mContentBean == null) {
            ToastUtils.showShort(R.string.failure);
            return;
        }

        SocketInfoBean.DataBean.ContentBean.CountdownBean bean = mContentBean.countdown;
        int currentTime = isSelectOpenTime ? bean.on : bean.off;
        int setTime = isSelectOpenTime ? mOpenTime : mCloseTime;

        if (currentTime <= 0 && setTime > 0) {
            // mContentBean's countdown is assigned only in the success branch below, after the
            // server accepts the save.
            SocketInfoBean.DataBean.ContentBean contentBean = mContentBean.clone();
            if (isSelectOpenTime) {
                contentBean.countdown.on = mOpenTime;
            } else {
                contentBean.countdown.off = mCloseTime;
            }
            SocketApi.addOrUpdateSocketConfigInfo(
                    this, Constants.SELECTED_DEVICE_SOCKET.getSocketCode(),
                    contentBean, new ResultCallbackImpl<Boolean>() {
                        @Override
                        public void onSuccess(Boolean isSuccess) {
                            if (isSuccess){
                                if (isSelectOpenTime) {
                                    // The local value, the timer and the icon follow the server
                                    // only once it accepts the new time.
                                    mContentBean.countdown.on = mOpenTime;
                                    showOpenTimerCountDown(mOpenTime);
                                    mSocketCountDownBinding.imgCountDownOpenState.setImageResource(R.drawable.icon_video_resume);
                                }else {
                                    mContentBean.countdown.off = mCloseTime;
                                    showCloseTimerCountDown(mCloseTime);
                                    mSocketCountDownBinding.imgCountDownCloseState.setImageResource(R.drawable.icon_video_resume);
                                }
                                ToastUtils.showShort(R.string.success);
                            }else {
                                ToastUtils.showShort(R.string.failure);
                            }
                        }
                    }
            );
        } else if (currentTime > 0) {
            // Cancelling sends zero for this countdown and leaves the other countdown's value as
            // it is in mContentBean.
            SocketInfoBean.DataBean.ContentBean contentBean = mContentBean.clone();
            if (isSelectOpenTime) {
                contentBean.countdown.on = 0;
            } else {
                contentBean.countdown.off = 0;
            }
            SocketApi.addOrUpdateSocketConfigInfo(
                    this, Constants.SELECTED_DEVICE_SOCKET.getSocketCode(),
                    contentBean, new ResultCallbackImpl<Boolean>() {
                        @Override
                        public void onSuccess(Boolean isSuccess) {
                            if (isSuccess){
                                if (isSelectOpenTime) {
                                    // Passing zero disposes the running timer without starting a
                                    // new one. The fields and views are then reset here, because
                                    // the timer's own final tick will never run.
                                    showOpenTimerCountDown(0);
                                    mOpenTime = 0;
                                    mContentBean.countdown.on = 0;
                                    mSocketCountDownBinding.txtCountDownOpenTime.setText(
                                            DateUtil.second2HourMinuteSecond(mOpenTime));
                                    mSocketCountDownBinding.imgCountDownOpenState.setImageResource(R.drawable.icon_video_pause);
                                    mSocketCountDownBinding.txtCountDownOpenTime.setEnabled(true);
                                }else {
                                    showCloseTimerCountDown(0);
                                    mCloseTime = 0;
                                    mContentBean.countdown.off = 0;
                                    mSocketCountDownBinding.txtCountDownCloseTime.setText(
                                            DateUtil.second2HourMinuteSecond(mCloseTime));
                                    mSocketCountDownBinding.imgCountDownCloseState.setImageResource(R.drawable.icon_video_pause);
                                    mSocketCountDownBinding.txtCountDownCloseTime.setEnabled(true);
                                }
                                ToastUtils.showShort(R.string.success);
                            }else {
                                ToastUtils.showShort(R.string.failure);
                            }
                        }
                    }
            );
        }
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
        // Disposing both timers stops ticks from touching views and mContentBean after the screen
        // is destroyed.
        if (mOpenTimingDisposable != null) {
            mOpenTimingDisposable.dispose();
        }
        if (mCloseTimingDisposable != null) {
            mCloseTimingDisposable.dispose();
        }
    }

}
