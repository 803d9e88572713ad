/*
 * Shows and saves a doorbell's SD-card recording settings: capacity, free space, scheduled
 * recording window and card format. The device's current SD and video info are requested in
 * initView, and the replies come back as EventBus events that fill the views and replace
 * mVideoInfoBean. The user's edits change mVideoInfoBean, mStartTime and mEndTime. The title bar's
 * right button checks these values, sends them back and closes the screen. The start and end hours
 * are kept as whole hours and turned into seconds only when sent.
 */
package com.elderix.shix.ui.setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.bean.Bell2SDCardBean;
import com.elderix.shix.bean.Bell2VideoInfoBean;
import com.elderix.shix.bean.CmdResultBean;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.dialog.Bell2OneButtonDialog;
import com.elderix.shix.dialog.SelectTimeDialog;
import com.elderix.shix.util.Bell2JsonHelper;
import com.elderix.shix.util.BellHelper;
import com.elderix.shix.widget.ItemEditView;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;
import com.evtenor.lib.ui.dialog.TwoBtnDialog;
import com.evtenor.lib.ui.loader.ByoneLoader;
import com.p2p.EvtenorBellP2P;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频录制设置（SD卡）
 *
 */
public class Bell2SettingVideoActivity extends BaseActivity implements SettingItemView.IClickListener, TitleBar.ITitleBarClickListener {

    @BindView(R.id.tb_setting_video)
    TitleBar mTitleBar;
    @BindView(R.id.sti_video_sd)
    SettingItemView mStiStorageSd;
    @BindView(R.id.cl_sd_setting_menu)
    ConstraintLayout mClSdMenuRoot;
    @BindView(R.id.sti_sd_total)
    SettingItemView mStiSdTotal;
    @BindView(R.id.sti_sd_residue)
    SettingItemView mStiSdResidue;
    @BindView(R.id.sti_record_overwrite)
    SettingItemView mStiRecordOverwrite;
    @BindView(R.id.iev_sd_record_time)
    ItemEditView mIevRecordTime;
    @BindView(R.id.sti_record_timer)
    SettingItemView mStiRecordTimer;
    @BindView(R.id.sti_sd_time_start)
    SettingItemView mStiTimeStart;
    @BindView(R.id.sti_sd_time_end)
    SettingItemView mStiTimeEnd;
    @BindView(R.id.sti_sd_format)
    SettingItemView mStiSdFormat;
    @BindView(R.id.sti_video_cloud)
    SettingItemView mStiStorageCloud;

    private String mDid;
    private String mUser;
    private String mPwd;

    /**
     * Storage type codes compared against mCurrentStorageType; the default of STORAGE_SD starts the screen
     * in SD mode.
     */
    private int STORAGE_CLOUD = 1;
    private int STORAGE_SD = 2;
    private int mCurrentStorageType = STORAGE_SD;

    /**
     * 选中的开始时间(默认0点)
     */
    private int mStartTime = 0;

    /**
     * 选中的结束时间(默认24点)
     */
    private int mEndTime = 24;

    private SelectTimeDialog mStartTimeDialog;
    private SelectTimeDialog mEndTimeDialog;

    /**
     * Start hours map straight to list indexes ("00:00" to "23:00"), while end position p stands
     * for hour p + 1 ("01:00" to "24:00"), so the end list is always read at hour minus one.
     */
    private List<String> mStartTimeList = new ArrayList<>();
    private List<String> mEndTimeList = new ArrayList<>();

    /**
     * Starts as an empty bean so the switch listeners and save path have a target before the
     * device replies; onVideoInfoEvent replaces it.
     */
    private Bell2VideoInfoBean mVideoInfoBean = new Bell2VideoInfoBean();
    /**
     * 格式化SD卡对话框
     */
    private TwoBtnDialog mFormatDialog;

    private int mDeviceType;
    private Bell2OneButtonDialog mVideoRecordDialog;

    @Override
    public Object setLayout() {
        return R.layout.activity_setting_video;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mDid = intent.getStringExtra("device_did");
        mUser = intent.getStringExtra("camera_user");
        mPwd = intent.getStringExtra("camera_pwd");
        mPwd = intent.getStringExtra("camera_pwd");
        // Falls back to type 1 when the extra is missing; the type is only used for the low-power
        // check on the timer switch.
        mDeviceType = intent.getIntExtra("device_type", 1);

        // 填充开始时间和结束时间
        for (int index = 0; index < 24; index++) {
            String startTime = EvteNor.getStringBuilder().append(index < 10 ? "0" : "").append(index).append(":00").toString();
            mStartTimeList.add(startTime);

            // The zero pad is tested against index rather than index + 1, so index 8 gives "09:00"
            // and index 9 gives "10:00".
            String endTime = EvteNor.getStringBuilder().append((index >= 9 ? "" : "0")).append(index + 1).append(":00").toString();
            mEndTimeList.add(endTime);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration comes before the two requests below so their replies can reach the
        // @Subscribe handlers.
        EventBus.getDefault().register(this);
        mIevRecordTime.mEdRightText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mIevRecordTime.mEdRightText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});

        Bell2JsonHelper.getSdInfoProtocol(mDid, mUser, mPwd);
        Bell2JsonHelper.getVideoInfoProtocol(mDid, mUser, mPwd);

        // 隐藏云存储、录像时长、录像覆盖
        mStiStorageCloud.setVisibility(View.GONE);
        mIevRecordTime.setVisibility(View.GONE);
        mStiRecordOverwrite.setVisibility(View.GONE);

        switchStorageType(mCurrentStorageType);
    }

    @Override
    protected void initListener() {
        mTitleBar.setClickListener(this);
        mStiTimeStart.setClickListener(this);
        mStiTimeEnd.setClickListener(this);
        mStiSdFormat.setClickListener(this);
        mStiStorageCloud.setClickListener(this);
        mStiStorageSd.setClickListener(this);

        // These listeners only change the pending bean; nothing reaches the device until the right
        // title button saves.
        mStiRecordOverwrite.setSwitchChangeListener((buttonView, recordcov) -> {
            if (mVideoInfoBean != null) {
                mVideoInfoBean.recordcov = recordcov ? 1 : 0;
            }
        });

        mStiRecordTimer.setSwitchChangeListener((buttonView, timerecord) -> {

            if (mVideoInfoBean != null) {
                mVideoInfoBean.timerecord = timerecord ? 1 : 0;
                int visible = timerecord ? View.VISIBLE : View.GONE;
                mStiTimeStart.setVisibility(visible);
                mStiTimeEnd.setVisibility(visible);
            }

            // 低功耗设备开启休眠时不允许定时录像
            if (timerecord && BellHelper.isLowPowerDevice(mDeviceType)) {
                // Unchecks the switch again, resets the pending bean and hides the time rows, then
                // shows the hint dialog, which is created once and reused.
                if (Constants.SELECTED_DEVICE != null && Constants.SELECTED_DEVICE.getDevSleepEnable() == 1) {
                    mStiRecordTimer.mSwitchRight.setChecked(false);
                    if (mVideoInfoBean != null) {
                        mVideoInfoBean.timerecord = 0;
                        mStiTimeStart.setVisibility(View.GONE);
                        mStiTimeEnd.setVisibility(View.GONE);
                    }

                    if (mVideoRecordDialog == null) {
                        mVideoRecordDialog = Bell2OneButtonDialog.create(this, EvteNor.getString(R.string.low_device_video_record_hint));
                    }
                    mVideoRecordDialog.show();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSDInfoEvent(Bell2SDCardBean sdCardBean) {
        if (sdCardBean != null && sdCardBean.isSuccess()) {
            mStiSdTotal.mTxtRight.setText(String.format("%s MB", sdCardBean.total));
            mStiSdResidue.mTxtRight.setText(String.format("%s MB", sdCardBean.free));
            // The format row is only ever made visible here, once a card reports a nonzero total;
            // nothing hides it again.
            if (sdCardBean.total > 0) {
                mStiSdFormat.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 接收录像设置回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoInfoEvent(Bell2VideoInfoBean item) {
        if (item != null && item.cmd == 121) {

            // Stored before the success check, so a failed reply still becomes the bean that the
            // save path edits and sends.
            mVideoInfoBean = item;

            if (item.isSuccess()) {
                // Device times are seconds: start_time 28800 / 3600 = hour 8, which is shown as
                // mStartTimeList[8] = "08:00".
                mStartTime = item.start_time / 3600;
                mEndTime = item.end_time / 3600;
                mStiRecordOverwrite.mSwitchRight.setChecked(item.recordcov == 1);
                mStiRecordTimer.mSwitchRight.setChecked(item.timerecord == 1);
                mIevRecordTime.mEdRightText.setText(String.valueOf(item.record_time / 60));

                int visible = (item.timerecord == 1 ? View.VISIBLE : View.GONE);

                mStiTimeStart.mTxtRight.setText(mStartTimeList.get(mStartTime));
                // End hour 24 is read at index 23 ("24:00"). An end hour of 0 stays 0 in mEndTime
                // but is shown from index 0 as "01:00".
                int endTime = mEndTime;
                if (endTime > 0) {
                    endTime--;
                }
                mStiTimeEnd.mTxtRight.setText(mEndTimeList.get(endTime));

                mStiTimeStart.setVisibility(visible);
                mStiTimeEnd.setVisibility(visible);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetResultEvent(CmdResultBean result) {
        if (result == null) {
            return;
        }

        if (result.cmd == 110) {
            // Stops the loader started by the format confirmation, then asks for SD info again so
            // the total and free sizes are refreshed.
            ByoneLoader.stopLoading();
            Bell2JsonHelper.getSdInfoProtocol(mDid, mUser, mPwd);
            ToastUtils.showShort(result.isSuccess() ? R.string.success : R.string.failure);
        }

        if (result.cmd == 122) {
            if (result.isSuccess()) {
                ToastUtils.showShort(R.string.sdcard_set_success);
            } else {
                ToastUtils.showShort(R.string.sdcard_set_failed);
            }
        }
    }

    /**
     * 设置SDCard
     */
    private void setSDCardSchedule() {
        // Nothing is sent unless the selected device status is STATE_ON_LINE; otherwise only the offline toast
        // is shown.
        if (Constants.SELECTED_DEVICE.getStatus() != EvtenorBellP2P.STATE_ON_LINE) {
            ToastUtils.showShort(R.string.pppp_status_not_on_line);
            return;
        }

        // The record-time field is hidden in initView, yet an empty field still blocks saving. Its
        // numeric input type and 3-char filter are the only check before parseInt.
        String input = mIevRecordTime.mEdRightText.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showShort(R.string.sdcard_range);
            return;
        }

        int recordMinutes = Integer.parseInt(input);
        // The 5 to 120 minute range is enforced only while the field is visible.
        if (mIevRecordTime.getVisibility() == View.VISIBLE) {
            if (recordMinutes > 120 || recordMinutes < 5) {
                ToastUtils.showShort(R.string.sdcard_range);
                return;
            }
        }

        // 如果设置了定时录像，则结束时间必须晚于开始时间
        if (mVideoInfoBean.timerecord == 1) {
            // With the timer on, equal or reversed hours are rejected: start 8 and end 8 shows the
            // error and nothing is sent.
            if (mEndTime <= mStartTime) {
                ToastUtils.showLong(R.string.start_end_time_err);
                return;
            }
        }

        mVideoInfoBean.record_time = recordMinutes * 60;

        // 如果没有设置定时录像，但是结束时间不晚于开始时间，则默认0点到24点
        if (mVideoInfoBean.timerecord == 0) {
            // With the timer off, a bad window is silently widened to the whole day instead of
            // rejected.
            if (mEndTime <= mStartTime) {
                mStartTime = 0;
                mEndTime = 24;
            }
        }

        // Converts hours back to the device's seconds: start 8 gives 28800 and end 24 gives 86400.
        mVideoInfoBean.start_time = mStartTime * 3600;
        mVideoInfoBean.end_time = mEndTime * 3600;

        Bell2JsonHelper.setVideoInfoProtocol(mDid, mUser, mPwd, mVideoInfoBean);

        // The screen closes right after sending, without waiting for the cmd 122 result.
        finish();
    }

    @Override
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.sti_sd_time_start:// 开始时间
                showStartTimeDialog();
                break;
            case R.id.sti_sd_time_end:// 结束时间
                showEndTimeDialog();
                break;
            case R.id.sti_sd_format:// 格式化SD卡
                if (mFormatDialog == null) {
                    // Built once and reused; confirming shows a loader and sends the format
                    // request, and the loader is stopped when a cmd 110 result arrives.
                    mFormatDialog = TwoBtnDialog.create(this, EvteNor.getString(R.string.set_sd_format), new TwoBtnDialog.SimpleClickListener() {
                        @Override
                        public void onRightBtnClick(View view) {
                            ByoneLoader.showLoading(Bell2SettingVideoActivity.this);
                            Bell2JsonHelper.setSdInfoProtocol(mDid, mUser, mPwd, 1);
                        }
                    });
                }
                mFormatDialog.show();
                break;
            case R.id.sti_video_cloud:// 云存储
                switchStorageType(STORAGE_CLOUD);
                break;
            case R.id.sti_video_sd:// SD卡
                switchStorageType(STORAGE_SD);
                break;
            default:
                break;
        }
    }

    private void showEndTimeDialog() {
        if (mEndTimeDialog == null) {
            mEndTimeDialog = SelectTimeDialog.create(this, mEndTimeList, (adapter, view, position) -> {
                // Stores the chosen hour, not the position: picking "24:00" at position 23 sets
                // mEndTime to 24.
                mEndTime = position + 1;
                mStiTimeEnd.mTxtRight.setText(mEndTimeList.get(position));
                mEndTimeDialog.dismiss();
            });
        }
        // Subtracts one to turn the end hour back into a list position for preselection.
        mEndTimeDialog.show(mEndTime - 1);
    }

    private void showStartTimeDialog() {
        if (mStartTimeDialog == null) {
            mStartTimeDialog = SelectTimeDialog.create(this, mStartTimeList, (adapter, view, position) -> {
                mStartTime = position;
                mStiTimeStart.mTxtRight.setText(mStartTimeList.get(position));
                mStartTimeDialog.dismiss();
            });
        }
        // Start hours equal their list positions, so the current hour preselects directly.
        mStartTimeDialog.show(mStartTime);
    }

    /**
     * 切换存储方式
     */
    private void switchStorageType(int storageType) {
        // Sets both row icons and shows the SD settings block only in SD mode.
        mCurrentStorageType = storageType;
        mStiStorageCloud.mImgRightIcon.setImageDrawable(getDrawable(storageType == STORAGE_CLOUD));
        mStiStorageSd.mImgRightIcon.setImageDrawable(getDrawable(storageType == STORAGE_SD));
        mClSdMenuRoot.setVisibility(storageType == STORAGE_SD ? View.VISIBLE : View.GONE);
    }

    private Drawable getDrawable(boolean isSelected) {
        return EvteNor.getDrawable(isSelected ? R.drawable.icon_box_selected_bell2 : R.drawable.icon_box_unselected_bell2);
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {
        // Only SD mode validates and sends settings; cloud mode just closes the screen.
        if (mCurrentStorageType == STORAGE_SD) {
            setSDCardSchedule();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so device replies arriving after the screen closes no longer reach it.
        EventBus.getDefault().unregister(this);
    }
}
