/*
 * Reads and sets a camera's clock, time zone and daylight-saving switch. initView registers on
 * EventBus and requests the date info; the reply replaces mDateBean and fills the rows. Edits from
 * the time-zone picker (a Bell2TimeZoneBean event) and the summer-time switch are written into
 * mDateBean. The right title button sends that bean with the phone's current time. The use-phone
 * row instead sends the phone's own zone and time and closes the screen.
 */
package com.elderix.shix.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.elderix.shix.R;
import com.elderix.shix.bean.Bell2DateBean;
import com.elderix.shix.bean.Bell2TimeZoneBean;
import com.elderix.shix.util.Bell2JsonHelper;
import com.elderix.shix.util.DateUtil;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.ui.TitleBar;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Bell2SettingDateActivity extends BaseActivity implements SettingItemView.IClickListener, TitleBar.ITitleBarClickListener {

    private String mDid;
    private String mUser;
    private String mPwd;

    @BindView(R.id.tb_setting_date)
    TitleBar mTitleBar;
    @BindView(R.id.sti_device_date)
    SettingItemView mStiDeviceDate;
    @BindView(R.id.sti_time_zone)
    SettingItemView mStiTimeZone;
    @BindView(R.id.sti_summer_time)
    SettingItemView mStiSummerTime;
    @BindView(R.id.sti_time_use_phone)
    SettingItemView mStiTimeUsePhone;

    /**
     * Starts as an empty bean so edits made before the device replies have somewhere to go; the
     * reply replaces it.
     */
    private Bell2DateBean mDateBean = new Bell2DateBean();

    @Override
    public Object setLayout() {
        return R.layout.activity_setting_date;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mDid = intent.getStringExtra("device_did");
        mUser = intent.getStringExtra("camera_user");
        mPwd = intent.getStringExtra("camera_pwd");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        Bell2JsonHelper.getDateInfoProtocol(mDid, mUser, mPwd);
    }

    @Override
    protected void initListener() {
        mStiTimeZone.setClickListener(this);
        mStiDeviceDate.setClickListener(this);
        mStiTimeUsePhone.setClickListener(this);
        mTitleBar.setClickListener(this);
        // Writes into whichever bean mDateBean holds at that moment; when onDateInfoEvent sets the
        // switch from a reply, this writes back the value just read.
        mStiSummerTime.setSwitchChangeListener((buttonView, isChecked) -> mDateBean.dstSwitch = isChecked ? 1 : 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateInfoEvent(Bell2DateBean dateBean) {
        if (null != dateBean) {
            this.mDateBean = dateBean;

            String[] zoneArray = EvteNor.getApplicationContext().getResources().getStringArray(R.array.time_zone);
            // Offsets run from -11 to +11 hours and the array from 0 to 22, e.g. timeZone 8 gives
            // index 19; values outside that range leave the zone text unchanged.
            int position = dateBean.timeZone + 11;//+11  -11  ==>>>  0--22
            //摄像机返回，0代表关闭，1代表打开
            mStiSummerTime.mSwitchRight.setChecked(mDateBean.dstSwitch == 1);
            if (position < zoneArray.length && position >= 0) {
                mStiTimeZone.mTxtRight.setText(zoneArray[position]);
            }
            int gmt = dateBean.timeZone;
            // The displayed time adds one hour when daylight saving is on, e.g. zone -5 is shown
            // as -4.
            if (mDateBean.dstSwitch == 1) gmt = gmt + 1;
            mStiDeviceDate.mTxtRight.setText(DateUtil.longTime2Bell2TimeZoneString(dateBean.time, gmt));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectTimeZoneEvent(Bell2TimeZoneBean timeZoneBean) {
        if (timeZoneBean != null) {
            mStiTimeZone.mTxtRight.setText(timeZoneBean.timeText);
            // Reverses the +11 mapping, e.g. picker position 3 stores -8.
            mDateBean.timeZone = timeZoneBean.position - 11;
        }
    }

    @Override
    public void onItemClick(View itemView) {
        switch (itemView.getId()) {
            case R.id.sti_time_zone:
                // Passes the current zone as a list index so the picker can mark it, e.g. -8
                // becomes 3.
                int position = mDateBean.timeZone + 11;
                Intent intent = new Intent(this, Bell2TimeZoneActivity.class);
                intent.putExtra("selected_position", position);
                startActivity(intent);
                break;
            case R.id.sti_time_use_phone:
                TimeZone tz = TimeZone.getDefault();
                Calendar calendar = Calendar.getInstance();
                // The raw offset excludes daylight saving, and integer division drops fractions,
                // so +5:30 (19800000 ms) becomes 5.
                int notDstTZ = (tz.getRawOffset() / (1000 * 3600));//获取时区 unit:hour
                // Epoch seconds are cast to int; the DST switch already held in mDateBean is sent
                // unchanged.
                int nowSeconds = (int) (calendar.getTimeInMillis() / 1000);//获取时间 timestamp
                mDateBean.timeZone = notDstTZ;
                mDateBean.time = nowSeconds;
                Bell2JsonHelper.setDateInfoProtocol(mDid, mUser, mPwd, mDateBean);

                ByoneLogger.e(TAG, String.format(Locale.getDefault(), "nowLong = %d; tz = %d", nowSeconds, notDstTZ));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {
        // Only the time is refreshed here; zone and DST are whatever the reply and the user's
        // edits left in mDateBean.
        mDateBean.time = (int) (DateUtil.getLongTime() / 1000);
        Bell2JsonHelper.setDateInfoProtocol(mDid, mUser, mPwd, mDateBean);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
