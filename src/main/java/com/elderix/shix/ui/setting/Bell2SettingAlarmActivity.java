/*
 * Shows and edits a device's motion-alarm settings, then sends them back. initView requests the
 * current settings through Bell2JsonHelper, using the id, user and password from the intent. The
 * reply arrives as a Bell2AlarmBean event on the main thread and fills mAlarmBean. When
 * alarmSwitch is not -1, the handler first copies the alarm* fields onto the pir* fields that the
 * screen reads. The switch, the three dialogs and the record-length list all edit mAlarmBean in
 * place. Only the right title button sends it, and only after a successful fetch; the left button
 * discards the edits.
 */
package com.elderix.shix.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.elderix.shix.R;
import com.elderix.shix.bean.Bell2AlarmBean;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.dialog.Bell2AlarmActionDialog;
import com.elderix.shix.dialog.Bell2AlarmLevelDialog;
import com.elderix.shix.dialog.Bell2AlarmTypeDialog;
import com.elderix.shix.util.Bell2JsonHelper;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * pirsensitive: 1 (低灵敏度) ，2(中灵敏度) ，3(高灵敏度)
 */

public class Bell2SettingAlarmActivity extends BaseActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        TitleBar.ITitleBarClickListener, SettingItemView.IClickListener {


  @BindView(R.id.tb_setting_alarm)
  TitleBar mTitleBar;
  @BindView(R.id.sti_alarm_state)
  SettingItemView mStiAlarmState;
  @BindView(R.id.sti_alarm_type)
  SettingItemView mStiAlarmType;
  @BindView(R.id.sti_alarm_sensibility)
  SettingItemView mStiSensibility;
  @BindView(R.id.sti_alarm_action)
  SettingItemView mStiAction;
  @BindView(R.id.sti_alarm_record)
  SettingItemView mStiRecord;

  @BindView(R.id.txt_alarm_message)
  TextView mTxtStateMsg;
  @BindView(R.id.txt_sensibility_hint)
  TextView mTxtSensibility;
  @BindView(R.id.txt_action_hint)
  TextView mTxtAction;


  /**
   * Read from the intent and defaults to 2; it decides the hint texts and hides the type row when
   * it is 200.
   */
  private int mDeviceType;
  private String mDid, mUser, mPwd;
  /**
   * Starts as an empty bean so the switch and dialogs have something to edit before any reply; a
   * successful reply replaces the whole object.
   */
  private Bell2AlarmBean mAlarmBean = new Bell2AlarmBean();
  private Bell2AlarmActionDialog mAlarmActionDialog;
  private Bell2AlarmLevelDialog mAlarmLevelDialog;
  private Bell2AlarmTypeDialog mAlarmTypeDialog;
  private String[] mRecordTimeStrings;
  /**
   * Set only by a successful reply, so a save never sends values that were not first loaded from
   * the device.
   */
  private boolean mIsGetAlarmInfoSuccess = false;

  @Override
  public Object setLayout() {
    return R.layout.activity_setting_alarm_bell2;
  }

  @Override
  protected void initData() {
    Intent intent = getIntent();
    mDid = intent.getStringExtra("device_did");
    mUser = intent.getStringExtra("camera_user");
    mPwd = intent.getStringExtra("camera_pwd");
    mDeviceType = intent.getIntExtra("device_type", 2);
    // Each entry must be a number followed by "s", because showRecordTimeDialog turns the picked
    // entry back into seconds by removing the "s".
    mRecordTimeStrings = new String[]{"10s", "20s", "30s"};
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    // Only sends the request; the result comes later through onAlarmInfoEvent, which then fills
    // the rows.
    Bell2JsonHelper.getAlarmInfoProtocol(mDid, mUser, mPwd);
    mTitleBar.setClickListener(this);
    mStiAlarmState.setSwitchChangeListener(this);
    mStiSensibility.setClickListener(this);
    mStiRecord.setClickListener(this);
    mStiAlarmType.setClickListener(this);
    mStiAction.setClickListener(this);
    // For device types other than 2 and 82, the action hint switches to the low-variant text and
    // the action row's value is blanked.
    if (2 != mDeviceType && 82 != mDeviceType) {
      mTxtAction.setText(R.string.alarm_action_hint_low);
      mStiAction.mTxtRight.setText("");
    }
    // The sensitivity row stays hidden until a reply or the switch calls setAlarmStateView with
    // pirenable 1.
    mStiSensibility.setVisibility(View.GONE);
    mTxtSensibility.setVisibility(View.GONE);
    String startTxt = EvteNor.getString(R.string.alarm_status_txt);
    String endTxt = getAlarmStateText();
    mTxtStateMsg.setText(startTxt + "\n\n" + endTxt);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // The subscription exists only between onStart and onStop, so a reply posted while the screen
    // is stopped does not reach this activity.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean pirenable) {
    // Changes only the local bean and the rows; nothing reaches the device until the right title
    // button is pressed.
    mAlarmBean.pirenable = pirenable ? 1 : 0;
    setAlarmStateView(mAlarmBean.pirenable);
  }

  //状态提示字符串
  private String getAlarmStateText() {
    // Types 2 and 10 share one hint, 12 has its own, and every other type, such as 82, gets the
    // generic one.
    if (mDeviceType == 2 || mDeviceType == 10) {
      return EvteNor.getString(R.string.alarm_state_low_hint_002);
    } else if (mDeviceType == 12) {
      return EvteNor.getString(R.string.alarm_state_low_hint_012);
    } else {
      return EvteNor.getString(R.string.alarm_state_low_hint);
    }
  }

  //设置开关状态
  private void setAlarmStateView(int pirEnable) {
    // When this is called from onCheckedChanged, the switch already has this state, so setChecked
    // does not fire the listener again.
    mStiAlarmState.mSwitchRight.setChecked(pirEnable == 1);

    mStiSensibility.setVisibility(pirEnable == 1 ? View.VISIBLE : View.GONE);
    mTxtSensibility.setVisibility(pirEnable == 1 ? View.VISIBLE : View.GONE);
    mStiAction.setVisibility(pirEnable == 1 ? View.VISIBLE : View.GONE);
    mTxtAction.setVisibility(pirEnable == 1 ? View.VISIBLE : View.GONE);
    // The type row also needs alarmSwitch other than -1, and the record row needs a positive
    // pirvideotime; for example, pirvideotime 20 shows the row with "20s".
    mStiAlarmType.setVisibility((pirEnable == 1 && mAlarmBean.alarmSwitch != -1) ? View.VISIBLE : View.GONE);
    mStiRecord.setVisibility((pirEnable == 1 && mAlarmBean.pirvideotime > 0) ? View.VISIBLE : View.GONE);
    mStiRecord.mTxtRight.setText(mAlarmBean.pirvideotime > 0 ? (mAlarmBean.pirvideotime + "s") : "");
    // Runs after the visibility lines above, so type 200 always hides the type row whatever the
    // bean holds.
    if (200 == mDeviceType) {
      mStiAlarmType.setVisibility(View.GONE);
    }
  }


  //设置灵敏度文本
  private void setSensibilityView(int pirsensitive) {
    int sensResId;
    // Any value other than 2 or 3, including -1 from an unfilled bean, is shown as low.
    if (pirsensitive == 2) {
      sensResId = R.string.center;
    } else if (pirsensitive == 3) {
      sensResId = R.string.high;
    } else {
      sensResId = R.string.low;
    }
    mStiSensibility.mTxtRight.setText(sensResId);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAlarmInfoEvent(Bell2AlarmBean item) {
    // A null or failed reply is ignored, which leaves mIsGetAlarmInfoSuccess false and disables
    // saving.
    if (item != null && item.isSuccess()) {
      mAlarmBean = item;
      mIsGetAlarmInfoSuccess = true;
      if (mAlarmBean.alarmSwitch != -1) {
        mAlarmBean.pirenable = mAlarmBean.alarmSwitch;
        // alarmLink is a bit mask: bit 1 is rf433, bit 2 is light, bit 3 is voice. For example,
        // alarmLink 12 (binary 1100) gives light (12&4)>>2=1, rf433 (12&2)>>1=0 and voice
        // (12&8)>>3=1.
        mAlarmBean.pirLight = (mAlarmBean.alarmLink & (1 << 2)) >> 2;
        mAlarmBean.pirRf433 = (mAlarmBean.alarmLink & (1 << 1)) >> 1;
        mAlarmBean.pirVoice = (mAlarmBean.alarmLink & (1 << 3)) >> 3;
        mAlarmBean.pirsensitive = mAlarmBean.sensitivity;
        mAlarmBean.pirvideo = mAlarmBean.alarmRecord;
        mAlarmBean.pirvideotime = mAlarmBean.recordTime;
        mStiAlarmType.setVisibility(mAlarmBean.alarmSwitch == 1 ? View.VISIBLE : View.GONE);
        // 8 maps to face, 4 to hu, 2 to move, and anything else to pir; the type dialog's listener
        // repeats this mapping, so both must change together.
        int resId = R.string.alarm_type_pir;
        if (mAlarmBean.alarmType == 8) {
          resId = R.string.alarm_type_face;
        } else if (mAlarmBean.alarmType == 4) {
          resId = R.string.alarm_type_hu;
        } else if (mAlarmBean.alarmType == 2) {
          resId = R.string.alarm_type_move;
        }
        mStiAlarmType.mTxtRight.setText(resId);
      }
      setAlarmStateView(mAlarmBean.pirenable);
      setSensibilityView(mAlarmBean.pirsensitive);
    }
  }

  @Override
  public void onItemClick(View itemView) {
    switch (itemView.getId()) {
      case R.id.sti_alarm_sensibility: //灵敏度
        showAlarmLevelDialog();
        break;
      case R.id.sti_alarm_action:
        showSelectActionDialog();
        break;
      case R.id.sti_alarm_type:
        showSelectAlarmTypeDialog();
        break;
      case R.id.sti_alarm_record:
        showRecordTimeDialog();
        break;
      default:
        break;
    }
  }

  private void showAlarmLevelDialog() {
    // Each dialog is created once and reused. Its listener reads mAlarmBean through the activity
    // at click time, so it edits the current bean even after a reply has replaced it.
    if (mAlarmLevelDialog == null) {
      mAlarmLevelDialog = Bell2AlarmLevelDialog.create(this, new Bell2AlarmLevelDialog.IClickListener() {
        @Override
        public void onItemClick(Bell2AlarmLevelDialog dialog, int pirsensitive) {
          mAlarmBean.pirsensitive = pirsensitive;
          setSensibilityView(pirsensitive);
        }
      });
    }
    mAlarmLevelDialog.show(mAlarmBean.pirsensitive);
  }

  private void showSelectActionDialog() {
    if (mAlarmActionDialog == null) {
      // suppAlarmLink and the device type are passed only when the dialog is first created; later
      // opens reuse them and pass only the three current flags.
      mAlarmActionDialog = Bell2AlarmActionDialog.create(this, mAlarmBean.suppAlarmLink,
              mDeviceType, new Bell2AlarmActionDialog.IConfirmListener() {
                @Override
                public void onSelectedClick(int pirVoice, int pirLight, int pirRf433) {
                  mAlarmBean.pirVoice = pirVoice;
                  mAlarmBean.pirLight = pirLight;
                  mAlarmBean.pirRf433 = pirRf433;
                }
              });
    }
    mAlarmActionDialog.show(mAlarmBean.pirVoice, mAlarmBean.pirLight, mAlarmBean.pirRf433);
  }

  private void showSelectAlarmTypeDialog() {
    // Does nothing when the bean reports suppAlarmType -1.
    if (mAlarmBean == null || mAlarmBean.suppAlarmType == -1) {
      return;
    }
    if (mAlarmTypeDialog == null) {
      mAlarmTypeDialog = Bell2AlarmTypeDialog.create(this, new Bell2AlarmTypeDialog.IClickListener() {
        @Override
        public void onItemClick(Bell2AlarmTypeDialog dialog, int alarmType) {
          int resId = R.string.alarm_type_pir;
          if (alarmType == 8) {
            resId = R.string.alarm_type_face;
          } else if (alarmType == 4) {
            resId = R.string.alarm_type_hu;
          } else if (alarmType == 2) {
            resId = R.string.alarm_type_move;
          }
          mStiAlarmType.mTxtRight.setText(resId);
          mAlarmBean.alarmType = alarmType;
        }
      });
    }
    mAlarmTypeDialog.show(mAlarmBean.suppAlarmType, mAlarmBean.alarmType);
  }

  private void showRecordTimeDialog() {
    new XPopup.Builder(this)
            .asCenterList(EvteNor.getString(R.string.record_length_title), mRecordTimeStrings,
                    new OnSelectListener() {
                      @Override
                      public void onSelect(int position, String text) {
                        mStiRecord.mTxtRight.setText(mRecordTimeStrings[position]);
                        // For example, "20s" becomes "20" and then 20, stored as the record time
                        // in seconds.
                        mAlarmBean.pirvideotime = Integer.parseInt(mRecordTimeStrings[position].replace("s", "").trim());
                      }
                    })
            .show();
  }

  @Override
  public void leftTitleBarClick() {
    finish();
  }

  @Override
  public void rightTitleBarClick() {
    if (mIsGetAlarmInfoSuccess) {
      // An unset sensitivity of -1 is sent as 3, the high level in the header comment.
      if (mAlarmBean.pirsensitive == -1) {
        mAlarmBean.pirsensitive = 3;
      }
      Bell2JsonHelper.setAlarmInfoProtocol(mDid, mUser, mPwd, mAlarmBean);
      // The shared selected device is updated, and IS_CHANGE_DEVICE raised, only when its pir
      // status actually differs from the value being sent.
      if (Constants.SELECTED_DEVICE != null
              && Constants.SELECTED_DEVICE.getPirstatu() != mAlarmBean.pirenable) {
        Constants.SELECTED_DEVICE.setPirstatu(mAlarmBean.pirenable);
        Constants.IS_CHANGE_DEVICE = true;
      }
    }
    // Closes the screen whether or not anything was sent.
    finish();
  }

}
