/*
 * Lets the user add or edit one on/off timer for the socket device held in
 * Constants.SELECTED_DEVICE_SOCKET. initData picks the timer bean: either an entry from the
 * device's existing timer list or a new one. initView paints its on time, off time and seven
 * repeat buttons. onClick then toggles state on that same bean, and the shared flag
 * mIsSelectOpenTime tells the single time dialog which side a pick belongs to. When the title
 * bar's right button is pressed, rightTitleBarClick settles both times, places the bean in the
 * device's content, sends the whole content through SocketApi and closes the screen when the
 * result arrives.
 */
package com.elderix.shix.ui.socket;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.databinding.ActivitySocketTimerAddEditBinding;
import com.elderix.shix.dialog.SelectDateDialog;
import com.elderix.shix.listener.ResultCallbackImpl;
import com.elderix.shix.ui.socket.bean.SocketInfoBean;
import com.elderix.shix.util.DateUtil;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Acts as the title bar listener and, through initListener, as the click listener for every
 * toggle, time field and repeat button on the screen.
 */
public class SocketTimerAddEditActivity extends BaseActivity implements TitleBar.ITitleBarClickListener {
    private DeviceRecords mDeviceRecords = null;
    private ActivitySocketTimerAddEditBinding mTimerAddEditBinding;

    /**
     * The first two flags record whether the on side and the off side are switched on in the UI,
     * and they, not the stored times, decide what rightTitleBarClick sends. mIsSelectOpenTime
     * records which side the next dialog pick writes to.
     */
    private boolean mIsEnableOpen = false, mIsEnableClose = false, mIsSelectOpenTime = false;
    /**
     * The timer being edited. In edit mode it is the object taken from the device's timer list, so
     * time picks and repeat toggles change that list entry directly.
     */
    private SocketInfoBean.DataBean.ContentBean.TimerBean mTimerBean;
    /**
     * False only when initData found a selected entry. It decides whether rightTitleBarClick
     * appends the bean and whether a failed call takes it back out.
     */
    private boolean mIsAddTimer = true;
    /**
     * Built on first use and then reused, so its one listener serves both the on side and the off
     * side.
     */
    private SelectDateDialog mSelectDateDialog = null;

    @Override
    public Object setLayout() {
        // Every other method reads mTimerAddEditBinding, so they rely on this having run first.
        mTimerAddEditBinding = ActivitySocketTimerAddEditBinding.inflate(getLayoutInflater());
        return mTimerAddEditBinding.getRoot();
    }

    @Override
    protected void initData() {
        // Takes the device chosen on an earlier screen and dereferences it below without a null
        // check.
        mDeviceRecords = Constants.SELECTED_DEVICE_SOCKET;
        // Edit mode needs socket data with content, a non-empty timer list and a selected position
        // other than -1. For example, position 2 with three timers edits the third one. If any
        // piece is missing, the screen falls to add mode with a fresh bean.
        if (mDeviceRecords.getSocketData() != null &&
                mDeviceRecords.getSocketData().content != null &&
                mDeviceRecords.getSocketData().content.timer != null &&
                !mDeviceRecords.getSocketData().content.timer.isEmpty() &&
                mDeviceRecords.getSocketData().content.selectTimerPosition != -1
        ) {
            //更新闹钟
            this.mTimerBean = mDeviceRecords.getSocketData().content.timer.get(mDeviceRecords.getSocketData().content.selectTimerPosition);
            this.mIsAddTimer = false;
        } else {
            //添加闹钟
            this.mTimerBean = new SocketInfoBean.DataBean.ContentBean.TimerBean();
            this.mIsAddTimer = true;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A side counts as enabled only when its stored time is above zero, so a side stored as 0
        // starts greyed out and unticked.
        mIsEnableOpen = mTimerBean.openTime > 0;
        mIsEnableClose = mTimerBean.closeTime > 0;
        mTimerAddEditBinding.imgTimerOpenState.setImageResource(mIsEnableOpen ? R.drawable.icon_box_selected_bell2 : R.drawable.icon_box_unselected_bell2);
        mTimerAddEditBinding.txtTimerOpenTimeTitle.setBackgroundColor(EvteNor.getColor(mIsEnableOpen ? R.color.white : R.color.gray_f4));
        mTimerAddEditBinding.txtTimerOpenTimeTitle.setEnabled(mIsEnableOpen);
        mTimerAddEditBinding.txtTimerOpenTimeTitle.setTextColor(EvteNor.getColor(mIsEnableOpen ? R.color.text_black_3d : R.color.text_gray_cb));
        mTimerAddEditBinding.txtTimerOpenTime.setTextColor(EvteNor.getColor(mIsEnableOpen ? R.color.text_black_3d : R.color.text_gray_cb));
        // Shows the stored time as hour and minute text. For a disabled side this text is replaced
        // a few steps below by the next-minute default.
        mTimerAddEditBinding.txtTimerOpenTime.setText(DateUtil.longTime2HourMinute(mTimerBean.openTime));

        mTimerAddEditBinding.imgTimerCloseState.setImageResource(mIsEnableClose ? R.drawable.icon_box_selected_bell2 : R.drawable.icon_box_unselected_bell2);
        mTimerAddEditBinding.txtTimerCloseTimeTitle.setBackgroundColor(EvteNor.getColor(mIsEnableClose ? R.color.white : R.color.gray_f4));
        mTimerAddEditBinding.txtTimerCloseTimeTitle.setEnabled(mIsEnableClose);
        mTimerAddEditBinding.txtTimerOpenTimeTitle.setBackgroundColor(EvteNor.getColor(mIsEnableOpen ? R.color.white : R.color.gray_f4));
        mTimerAddEditBinding.txtTimerCloseTimeTitle.setBackgroundColor(EvteNor.getColor(mIsEnableClose ? R.color.white : R.color.gray_f4));
        mTimerAddEditBinding.txtTimerCloseTime.setText(DateUtil.longTime2HourMinute(mTimerBean.closeTime));
        mTimerAddEditBinding.txtTimerCloseTimeTitle.setTextColor(EvteNor.getColor(mIsEnableClose ? R.color.text_black_3d : R.color.text_gray_cb));
        mTimerAddEditBinding.txtTimerCloseTime.setTextColor(EvteNor.getColor(mIsEnableClose ? R.color.text_black_3d : R.color.text_gray_cb));
        // A disabled side still gets a default time of one minute past now, shown in the field
        // only. If the user enables that side, rightTitleBarClick takes the shown time.
        String nextMinuteHourMinute = DateUtil.getCurrentHourMinuteAddOneMinute();
        if (!mIsEnableOpen) {
            mTimerAddEditBinding.txtTimerOpenTime.setText(nextMinuteHourMinute);
        }
        if (!mIsEnableClose) {
            mTimerAddEditBinding.txtTimerCloseTime.setText(nextMinuteHourMinute);
        }
        // Repeat buttons 1 to 6 show repeat[1] to repeat[6], and button 7 shows repeat[0]. A zero
        // entry gets the outlined style with theme-coloured text; any other value gets the solid
        // style with white text.
        mTimerAddEditBinding.txtTimerRepeat1.setBackgroundResource(mTimerBean.repeat[1] == 0 ? R.drawable.btn_stroke_blue : R.drawable.btn_solid_blue);
        mTimerAddEditBinding.txtTimerRepeat1.setTextColor(EvteNor.getColor(mTimerBean.repeat[1] == 0 ? R.color.app_theme_color : R.color.white));

        mTimerAddEditBinding.txtTimerRepeat2.setBackgroundResource(mTimerBean.repeat[2] == 0 ? R.drawable.btn_stroke_blue : R.drawable.btn_solid_blue);
        mTimerAddEditBinding.txtTimerRepeat2.setTextColor(EvteNor.getColor(mTimerBean.repeat[2] == 0 ? R.color.app_theme_color : R.color.white));

        mTimerAddEditBinding.txtTimerRepeat3.setBackgroundResource(mTimerBean.repeat[3] == 0 ? R.drawable.btn_stroke_blue : R.drawable.btn_solid_blue);
        mTimerAddEditBinding.txtTimerRepeat3.setTextColor(EvteNor.getColor(mTimerBean.repeat[3] == 0 ? R.color.app_theme_color : R.color.white));

        mTimerAddEditBinding.txtTimerRepeat4.setBackgroundResource(mTimerBean.repeat[4] == 0 ? R.drawable.btn_stroke_blue : R.drawable.btn_solid_blue);
        mTimerAddEditBinding.txtTimerRepeat4.setTextColor(EvteNor.getColor(mTimerBean.repeat[4] == 0 ? R.color.app_theme_color : R.color.white));

        mTimerAddEditBinding.txtTimerRepeat5.setBackgroundResource(mTimerBean.repeat[5] == 0 ? R.drawable.btn_stroke_blue : R.drawable.btn_solid_blue);
        mTimerAddEditBinding.txtTimerRepeat5.setTextColor(EvteNor.getColor(mTimerBean.repeat[5] == 0 ? R.color.app_theme_color : R.color.white));

        mTimerAddEditBinding.txtTimerRepeat6.setBackgroundResource(mTimerBean.repeat[6] == 0 ? R.drawable.btn_stroke_blue : R.drawable.btn_solid_blue);
        mTimerAddEditBinding.txtTimerRepeat6.setTextColor(EvteNor.getColor(mTimerBean.repeat[6] == 0 ? R.color.app_theme_color : R.color.white));

        // Button 7 reads index 0, not 7, so only indices 0 to 6 of the repeat array are used here.
        mTimerAddEditBinding.txtTimerRepeat7.setBackgroundResource(mTimerBean.repeat[0] == 0 ? R.drawable.btn_stroke_blue : R.drawable.btn_solid_blue);
        mTimerAddEditBinding.txtTimerRepeat7.setTextColor(EvteNor.getColor(mTimerBean.repeat[0] == 0 ? R.color.app_theme_color : R.color.white));

    }

    @Override
    protected void initListener() {
        // Every view registered here routes to this activity's onClick, which tells them apart by
        // view id.
        mTimerAddEditBinding.tbTimerAddEdit.setClickListener(this);
        mTimerAddEditBinding.imgTimerOpenState.setOnClickListener(this);
        mTimerAddEditBinding.txtTimerOpenTitle.setOnClickListener(this);
        mTimerAddEditBinding.txtTimerOpenTimeTitle.setOnClickListener(this);
        mTimerAddEditBinding.txtTimerOpenTime.setOnClickListener(this);

        mTimerAddEditBinding.imgTimerCloseState.setOnClickListener(this);
        mTimerAddEditBinding.txtTimerCloseTime.setOnClickListener(this);
        mTimerAddEditBinding.txtTimerCloseTimeTitle.setOnClickListener(this);
        mTimerAddEditBinding.txtTimerCloseTitle.setOnClickListener(this);

        mTimerAddEditBinding.txtTimerRepeat1.setOnClickListener(this);
        mTimerAddEditBinding.txtTimerRepeat2.setOnClickListener(this);
        mTimerAddEditBinding.txtTimerRepeat3.setOnClickListener(this);
        mTimerAddEditBinding.txtTimerRepeat4.setOnClickListener(this);
        mTimerAddEditBinding.txtTimerRepeat5.setOnClickListener(this);
        mTimerAddEditBinding.txtTimerRepeat6.setOnClickListener(this);
        mTimerAddEditBinding.txtTimerRepeat7.setOnClickListener(this);
    }

    /**
     * Opens the shared time dialog at the given hour:minute text. The listener is attached only
     * when the dialog is first built, and it reads mIsSelectOpenTime when a pick arrives. Callers
     * must therefore set that flag before calling this.
     */
    private void showSelectTimeDialog(String hourMinuteInitValue) {
        if (mSelectDateDialog == null) {
            mSelectDateDialog = SelectDateDialog.init(this).listener(new SelectDateDialog.ISelectListener() {
                @Override
                public void onSelect(String hour, String minute) {
                    // Joins the picked parts; for example, "07" and "30" give "07:30". The
                    // converted value goes into the bean and the same text goes into the field, so
                    // the field and the bean stay in step.
                    String value = String.format(Locale.getDefault(), "%s:%s", hour, minute);
                    if (mIsSelectOpenTime) {
                        mTimerBean.openTime = DateUtil.hourMinute2LongTime(value);
                        mTimerAddEditBinding.txtTimerOpenTime.setText(value);
                    } else {
                        mTimerBean.closeTime = DateUtil.hourMinute2LongTime(value);
                        mTimerAddEditBinding.txtTimerCloseTime.setText(value);
                    }
                }
            });
        }
        mSelectDateDialog.show(hourMinuteInitValue);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_timer_open_state:
            case R.id.txt_timer_open_title: {
                // Toggling only flips the flag and restyles the row. The stored time is left as it
                // is until rightTitleBarClick reads the flag and either keeps the time or zeroes
                // it.
                mIsEnableOpen = !mIsEnableOpen;
                mTimerAddEditBinding.txtTimerOpenTimeTitle.setBackgroundColor(EvteNor.getColor(mIsEnableOpen ? R.color.white : R.color.gray_f4));
                mTimerAddEditBinding.txtTimerOpenTimeTitle.setEnabled(mIsEnableOpen);
                mTimerAddEditBinding.txtTimerOpenTimeTitle.setTextColor(EvteNor.getColor(mIsEnableOpen ? R.color.text_black_3d : R.color.text_gray_cb));
                mTimerAddEditBinding.txtTimerOpenTime.setTextColor(EvteNor.getColor(mIsEnableOpen ? R.color.text_black_3d : R.color.text_gray_cb));
                mTimerAddEditBinding.imgTimerOpenState.setImageResource(mIsEnableOpen ? R.drawable.icon_box_selected_bell2 : R.drawable.icon_box_unselected_bell2);
                return;
            }
            case R.id.txt_timer_open_time:
            case R.id.txt_timer_open_time_title: {
                // Sets the target side before the dialog opens and seeds the dialog with the
                // field's current text, which may be the next-minute default rather than a stored
                // time.
                mIsSelectOpenTime = true;
                showSelectTimeDialog(mTimerAddEditBinding.txtTimerOpenTime.getText().toString().trim());
                return;
            }

            case R.id.img_timer_close_state:
            case R.id.txt_timer_close_title: {
                // Mirrors the on-side toggle, restyling the off-side row and tick image from the
                // flipped flag.
                mIsEnableClose = !mIsEnableClose;
                mTimerAddEditBinding.txtTimerCloseTimeTitle.setBackgroundColor(EvteNor.getColor(mIsEnableClose ? R.color.white : R.color.gray_f4));
                mTimerAddEditBinding.txtTimerCloseTimeTitle.setEnabled(mIsEnableClose);
                mTimerAddEditBinding.imgTimerCloseState.setImageResource(mIsEnableClose ? R.drawable.icon_box_selected_bell2 : R.drawable.icon_box_unselected_bell2);
                mTimerAddEditBinding.txtTimerCloseTimeTitle.setTextColor(EvteNor.getColor(mIsEnableClose ? R.color.text_black_3d : R.color.text_gray_cb));
                mTimerAddEditBinding.txtTimerCloseTime.setTextColor(EvteNor.getColor(mIsEnableClose ? R.color.text_black_3d : R.color.text_gray_cb));
                return;
            }
            case R.id.txt_timer_close_time_title:
            case R.id.txt_timer_close_time: {
                // Same as the on side, except that picks from the dialog are routed to closeTime.
                mIsSelectOpenTime = false;
                showSelectTimeDialog(mTimerAddEditBinding.txtTimerCloseTime.getText().toString().trim());
                return;
            }
            case R.id.txt_timer_repeat_1: {
                // A value of 0 flips to 1 and any non-zero value flips to 0, so an entry of 2
                // becomes 0. The button style is then redrawn from the new value.
                mTimerBean.repeat[1] = mTimerBean.repeat[1] == 0 ? 1 : 0;
                mTimerAddEditBinding.txtTimerRepeat1.setBackgroundResource(mTimerBean.repeat[1] != 0 ? R.drawable.btn_solid_blue : R.drawable.btn_stroke_blue);
                mTimerAddEditBinding.txtTimerRepeat1.setTextColor(EvteNor.getColor(mTimerBean.repeat[1] == 0 ? R.color.app_theme_color : R.color.white));
                return;
            }
            case R.id.txt_timer_repeat_2: {
                // Same toggle written the other way round: non-zero becomes 0 and 0 becomes 1.
                mTimerBean.repeat[2] = mTimerBean.repeat[2] != 0 ? 0 : 1;
                mTimerAddEditBinding.txtTimerRepeat2.setBackgroundResource(mTimerBean.repeat[2] != 0 ? R.drawable.btn_solid_blue : R.drawable.btn_stroke_blue);
                mTimerAddEditBinding.txtTimerRepeat2.setTextColor(EvteNor.getColor(mTimerBean.repeat[2] == 0 ? R.color.app_theme_color : R.color.white));
                return;
            }
            case R.id.txt_timer_repeat_3: {
                mTimerBean.repeat[3] = mTimerBean.repeat[3] != 0 ? 0 : 1;
                mTimerAddEditBinding.txtTimerRepeat3.setBackgroundResource(mTimerBean.repeat[3] != 0 ? R.drawable.btn_solid_blue : R.drawable.btn_stroke_blue);
                mTimerAddEditBinding.txtTimerRepeat3.setTextColor(EvteNor.getColor(mTimerBean.repeat[3] == 0 ? R.color.app_theme_color : R.color.white));
                return;
            }
            case R.id.txt_timer_repeat_4: {
                mTimerBean.repeat[4] = mTimerBean.repeat[4] != 0 ? 0 : 1;
                mTimerAddEditBinding.txtTimerRepeat4.setBackgroundResource(mTimerBean.repeat[4] != 0 ? R.drawable.btn_solid_blue : R.drawable.btn_stroke_blue);
                mTimerAddEditBinding.txtTimerRepeat4.setTextColor(EvteNor.getColor(mTimerBean.repeat[4] == 0 ? R.color.app_theme_color : R.color.white));
                return;
            }
            case R.id.txt_timer_repeat_5: {
                mTimerBean.repeat[5] = mTimerBean.repeat[5] != 0 ? 0 : 1;
                mTimerAddEditBinding.txtTimerRepeat5.setBackgroundResource(mTimerBean.repeat[5] != 0 ? R.drawable.btn_solid_blue : R.drawable.btn_stroke_blue);
                mTimerAddEditBinding.txtTimerRepeat5.setTextColor(EvteNor.getColor(mTimerBean.repeat[5] == 0 ? R.color.app_theme_color : R.color.white));
                return;
            }
            case R.id.txt_timer_repeat_6: {
                mTimerBean.repeat[6] = mTimerBean.repeat[6] != 0 ? 0 : 1;
                mTimerAddEditBinding.txtTimerRepeat6.setBackgroundResource(mTimerBean.repeat[6] != 0 ? R.drawable.btn_solid_blue : R.drawable.btn_stroke_blue);
                mTimerAddEditBinding.txtTimerRepeat6.setTextColor(EvteNor.getColor(mTimerBean.repeat[6] == 0 ? R.color.app_theme_color : R.color.white));
                return;
            }
            case R.id.txt_timer_repeat_7: {
                // Button 7 toggles repeat[0], matching how initView paints it.
                mTimerBean.repeat[0] = mTimerBean.repeat[0] != 0 ? 0 : 1;
                mTimerAddEditBinding.txtTimerRepeat7.setBackgroundResource(mTimerBean.repeat[0] != 0 ? R.drawable.btn_solid_blue : R.drawable.btn_stroke_blue);
                mTimerAddEditBinding.txtTimerRepeat7.setTextColor(EvteNor.getColor(mTimerBean.repeat[0] == 0 ? R.color.app_theme_color : R.color.white));
                return;
            }

        }
    }

    @Override
    public void leftTitleBarClick() {
        // Leaves without sending anything. In edit mode, time picks and repeat toggles already
        // made on the shared bean stay in memory.
        finish();
    }

    @Override
    public void rightTitleBarClick() {
        // With both sides off, nothing is sent, no message is shown and the screen stays open.
        if (!mIsEnableOpen && !mIsEnableClose) {
            //都未开启的话
            return;
        }
        //获取响应的数据部分
        SocketInfoBean.DataBean dataBean = Constants.SELECTED_DEVICE_SOCKET.getSocketData();
        if (dataBean == null) {
            dataBean = new SocketInfoBean.DataBean();
        }
        // An enabled side with no stored time takes the time shown in its field.
        if (mIsEnableOpen && mTimerBean.openTime == 0) mTimerBean.openTime = DateUtil.hourMinute2LongTime(mTimerAddEditBinding.txtTimerOpenTime.getText().toString().trim());
        if (mIsEnableClose && mTimerBean.closeTime == 0) mTimerBean.closeTime = DateUtil.hourMinute2LongTime(mTimerAddEditBinding.txtTimerCloseTime.getText().toString().trim());
        // A disabled side is sent as 0.
        if (!mIsEnableOpen) mTimerBean.openTime = 0L;
        if (!mIsEnableClose) mTimerBean.closeTime = 0L;
        // 开关时间不能为负
        if (mIsEnableOpen && mTimerBean.openTime < 0) mTimerBean.openTime = 0L;
        if (mIsEnableClose && mTimerBean.closeTime < 0) mTimerBean.closeTime = 0L;
        // Two sides with the same time are refused with a toast, and the screen stays open; for
        // example, both set to 07:30. The openTime > 0 test means a disabled on side (0) never
        // clashes with the off side.
        if (mTimerBean.openTime > 0 && mTimerBean.openTime == mTimerBean.closeTime) {
            //开启关闭时间不能一致
            ToastUtils.showLong(R.string.open_close_same_hint);
            return;
        }
        //判断响应内容是否为null
        SocketInfoBean.DataBean.ContentBean contentBean;
        // In edit mode the bean already sits in the content's timer list, so the content is sent
        // as it stands.
        if (!mIsAddTimer) {
            contentBean = dataBean.content;
        } else {
            // add
            if (dataBean.content == null) {
                contentBean = new SocketInfoBean.DataBean.ContentBean();
                // In add mode the new timer is appended to the shared list before the request goes
                // out. It is taken out again if the call reports false.
                contentBean.timer.add(mTimerBean);
                dataBean.content = contentBean;
            } else {
                if (dataBean.content.timer == null) {
                    dataBean.content.timer = new ArrayList<>();
                }
                // Appends the bean only when the list does not already hold an equal entry, judged
                // by equals as List.contains does.
                if (!dataBean.content.timer.contains(mTimerBean)) {
                    dataBean.content.timer.add(mTimerBean);
                }
                contentBean = dataBean.content;
            }
        }
        // Sends the whole content object with every timer in its list, not only this one, for the
        // device's socket code.
        SocketApi.addOrUpdateSocketConfigInfo(this, mDeviceRecords.getSocketCode(), contentBean, new ResultCallbackImpl<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // On true, the change is flagged in SocketTimerActivity.IS_DATA_CHANGE. On false
                // in add mode, the new bean is removed from the shared list, so a failed add
                // leaves no entry behind. In both cases the screen then closes.
                ToastUtils.showShort(result ? R.string.success : R.string.failure);
                if (result) {
                    SocketTimerActivity.IS_DATA_CHANGE = true;
                } else if (mIsAddTimer && contentBean.timer != null) {
                    contentBean.timer.remove(mTimerBean);
                }
                // 关闭当前页面
                SocketTimerAddEditActivity.this.finish();
            }
        });

    }
}
