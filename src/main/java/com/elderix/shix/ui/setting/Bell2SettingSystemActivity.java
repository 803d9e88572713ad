/*
 * Edits the device light: how long it stays on, and separate timed-on and timed-off schedules,
 * each with a switch, a time of day and a weekday repeat mask. Device id and credentials come from
 * intent extras. initView requests the light parameters, and the reply arrives on
 * onLightInfoEvent, which replaces mLightBean and fills every view. Row clicks open one shared
 * time dialog and one shared repeat dialog. The mIsSelectOpenTime and mIsSelectOpenRepeat flags
 * tell their callbacks which schedule to update. The right title bar button checks the bean, sends
 * it to the device and closes the screen.
 */
package com.elderix.shix.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.bean.Bell2LightBean;
import com.elderix.shix.dialog.SelectDateDialog;
import com.elderix.shix.dialog.SelectRepeatDialog;
import com.elderix.shix.listener.ISuccessCallBack;
import com.elderix.shix.util.Bell2JsonHelper;
import com.elderix.shix.util.DateUtil;
import com.elderix.shix.widget.ItemEditView;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Bell2SettingSystemActivity extends BaseActivity implements TitleBar.ITitleBarClickListener, SettingItemView.IClickListener {

    @BindView(R.id.tb_setting_system)
    TitleBar mTitleBar;
    @BindView(R.id.iev_light_duration)
    ItemEditView mIevDuration;

    @BindView(R.id.sti_light_open_switch)
    SettingItemView mStiOpenSwitch;
    @BindView(R.id.sti_light_open_time)
    SettingItemView mStiOpenTime;
    @BindView(R.id.sti_light_open_repeat)
    SettingItemView mStiOpenRepeat;
    @BindView(R.id.sti_light_close_switch)
    SettingItemView mStiCloseSwitch;
    @BindView(R.id.sti_light_close_time)
    SettingItemView mStiCloseTime;
    @BindView(R.id.sti_light_close_repeat)
    SettingItemView mStiCloseRepeat;

    private SelectDateDialog mSelectDateDialog;
    private SelectRepeatDialog mSelectRepeatDialog;
    /**
     * Set in onItemClick just before a dialog is shown and read inside the dialog callbacks. One
     * callback therefore serves both the on and off rows.
     */
    private boolean mIsSelectOpenTime = false;
    private boolean mIsSelectOpenRepeat = false;
    private String mPwd;
    private String mUser;
    private String mDid;
    /**
     * Starts as an empty bean, so edits made before the device replies still have somewhere to go.
     * A successful reply replaces it as a whole, dropping any such edits.
     */
    private Bell2LightBean mLightBean = new Bell2LightBean();

    @Override
    public Object setLayout() {
        return R.layout.activity_setting_system;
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
        mIevDuration.mEdRightText.setInputType(InputType.TYPE_CLASS_NUMBER);//输入数字
        // Digits only, at most three of them, so the typed duration is 0 to 999 before the range
        // check when saving.
        mIevDuration.mEdRightText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        // The answer is handled by onLightInfoEvent; the views stay at their layout defaults until
        // then.
        Bell2JsonHelper.getLightParamProtocol(mDid, mUser, mPwd);
    }

    @Override
    protected void initListener() {
        mTitleBar.setClickListener(this);
        mStiOpenTime.setClickListener(this);
        mStiOpenRepeat.setClickListener(this);
        mStiCloseTime.setClickListener(this);
        mStiCloseRepeat.setClickListener(this);
        mStiOpenSwitch.setSwitchChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mLightBean != null) {
                    // The switch only updates the bean; nothing reaches the device until the right
                    // title bar button is pressed.
                    mLightBean.timedOnSwitch = isChecked ? 1 : 0;
                }
            }
        });
        mStiCloseSwitch.setSwitchChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mLightBean != null) {
                    mLightBean.timedOffSwitch = isChecked ? 1 : 0;
                }
            }
        });
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {
        String duration = mIevDuration.mEdRightText.getText().toString().trim();
        // An empty duration closes the screen without sending anything, even if schedules were
        // changed.
        if (TextUtils.isEmpty(duration)) {
            finish();
            return;
        }
        mLightBean.lightTime = Integer.parseInt(duration);
        // Accepted range is 5 to 600 inclusive; for example 4 or 601 shows a toast and keeps the
        // screen open.
        if (mLightBean.lightTime > 600 || mLightBean.lightTime < 5) {
            ToastUtils.showShort(R.string.light_time_range);
            return;
        }
        // When the timed-on switch is on, the off time must be strictly after the on time. For
        // example, on 28800 and off 28800 is rejected as equal. The check is skipped when timed-on
        // is off.
        if(mLightBean.timedOnSwitch==1 && mLightBean.timedOffTime <= mLightBean.timedOnTime){
            ToastUtils.showLong(R.string.start_end_time_err);
            return;
        }
        // Sent without waiting for any confirmation; the screen closes right after.
        Bell2JsonHelper.setLightParamProtocol(mDid, mUser, mPwd, mLightBean);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLightInfoEvent(Bell2LightBean lightBean) {
        // Null or unsuccessful replies are ignored, keeping the current bean and views.
        if (lightBean != null && lightBean.isSuccess()) {
            this.mLightBean = lightBean;
            mIevDuration.mEdRightText.setText(String.valueOf(this.mLightBean.lightTime));
            // These setChecked calls can trigger the switch listeners, which only write the same
            // 1/0 value back into the new bean.
            mStiOpenSwitch.mSwitchRight.setChecked(this.mLightBean.timedOnSwitch==1);
            mStiOpenTime.mTxtRight.setText(DateUtil.second2HourMinute(this.mLightBean.timedOnTime));
            mStiOpenRepeat.mTxtRight.setText(handleSelectedRepeatText(this.mLightBean.timedOnDays));
            mStiCloseSwitch.mSwitchRight.setChecked(this.mLightBean.timedOffSwitch==1);
            mStiCloseTime.mTxtRight.setText(DateUtil.second2HourMinute(this.mLightBean.timedOffTime));
            mStiCloseRepeat.mTxtRight.setText(handleSelectedRepeatText(this.mLightBean.timedOffDays));
        }
    }

    private void showSelectTimeDialog(final String defTime) {
        // Built once on first use. Its listener reads mIsSelectOpenTime when a time is picked, not
        // when it is built.
        if (null == mSelectDateDialog) {
            mSelectDateDialog = SelectDateDialog.init(this).listener(new SelectDateDialog.ISelectListener() {
                @Override
                public void onSelect(String hour, String minute) {
                    // Joins the picked parts as "hour:minute", e.g. "08" and "30" give "08:30".
                    // The text goes to the row and its hourMinute2Second value goes to the bean.
                    String time = String.format("%s:%s", hour, minute);
                    if (mIsSelectOpenTime) {
                        mStiOpenTime.mTxtRight.setText(time);
                        mLightBean.timedOnTime = DateUtil.hourMinute2Second(time);
                    } else {
                        mStiCloseTime.mTxtRight.setText(time);
                        mLightBean.timedOffTime = DateUtil.hourMinute2Second(time);
                    }
                }
            });
        }
        mSelectDateDialog.show(defTime);
    }

    private void showSelectRepeatDialog(int oldItems) {
        // Built once on first use, like the time dialog; oldItems is the current mask, handed to
        // show() for the dialog to start from.
        if (null == mSelectRepeatDialog) {
            mSelectRepeatDialog = SelectRepeatDialog.create(this, new ISuccessCallBack<Integer>() {
                @Override
                public void onSuccess(Integer selectedDays) {
                    if (mIsSelectOpenRepeat) {
                        // The mask from the dialog is stored unchanged and then rendered as day
                        // names.
                        mLightBean.timedOnDays = selectedDays;
                        mStiOpenRepeat.mTxtRight.setText(handleSelectedRepeatText(selectedDays));
                    } else {
                        mLightBean.timedOffDays = selectedDays;
                        mStiCloseRepeat.mTxtRight.setText(handleSelectedRepeatText(selectedDays));
                    }
                }
            });
        }
        mSelectRepeatDialog.show(oldItems);
    }

    // Bit 0 is Sunday, bit 6 is Saturday
    private String handleSelectedRepeatText(int days) {
        // Converts a 7-bit weekday mask into a comma-separated list of localized day names, Sunday
        // to Saturday. For example, 33 (bits 0 and 5) gives the Sunday and Friday names joined by
        // one comma. Bits above 6 are ignored.
        StringBuilder sb = EvteNor.getStringBuilder();
        // No days selected shows an empty row text.
        if(days==0){
            return "";
        }
        if ((days & 1) == 1) {
            sb.append(EvteNor.getString(R.string.sun));
        }
        if ((days & 2) >> 1 == 1) {
            // A comma goes in only when a name is already present, so the list never starts with a
            // comma.
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(EvteNor.getString(R.string.mon));
        }
        if ((days & 4) >> 2 == 1) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(EvteNor.getString(R.string.tue));
        }
        if ((days & 8) >> 3 == 1) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(EvteNor.getString(R.string.wed));
        }
        if ((days & 0x10) >> 4 == 1) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(EvteNor.getString(R.string.thu));
        }
        if ((days & 0x20) >> 5 == 1) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(EvteNor.getString(R.string.fri));
        }
        if ((days & 0x40) >> 6 == 1) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(EvteNor.getString(R.string.sat));
        }
        return sb.toString();
    }

    @Override
    public void onItemClick(View view) {
        // Only the four time and repeat rows are handled here; other views fall to default and do
        // nothing.
        switch (view.getId()) {
            case R.id.sti_light_open_time:
                // Hides any keyboard left open by the duration field before the time dialog
                // appears.
                KeyboardUtils.hideSoftInput(this);
                mIsSelectOpenTime = true;
                // The dialog starts from the bean's current on time, converted back to text.
                showSelectTimeDialog(DateUtil.second2HourMinute(mLightBean.timedOnTime));
                break;
            case R.id.sti_light_open_repeat:
                mIsSelectOpenRepeat = true;
                showSelectRepeatDialog(mLightBean.timedOnDays);
                break;
            case R.id.sti_light_close_time:
                KeyboardUtils.hideSoftInput(this);
                mIsSelectOpenTime = false;
                showSelectTimeDialog(DateUtil.second2HourMinute(mLightBean.timedOffTime));
                break;
            case R.id.sti_light_close_repeat:
                mIsSelectOpenRepeat = false;
                // This case has no break of its own; it falls into default, which only breaks, so
                // behaviour is the same.
                showSelectRepeatDialog(mLightBean.timedOffDays);
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in initView so the finished screen stops receiving light
        // events.
        EventBus.getDefault().unregister(this);
    }
}
