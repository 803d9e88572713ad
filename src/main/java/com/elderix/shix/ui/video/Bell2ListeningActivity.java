package com.elderix.shix.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.elderix.shix.R;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.databinding.ActivityListenerBell2Binding;
import com.elderix.shix.util.Bell2JsonHelper;
import com.elderix.shix.util.BellHelper;
import com.elderix.shix.util.MediaPlayHelper;
import com.elderix.shix.util.SoundHelper;
import com.evtenor.lib.base.activities.BaseActivity;

/**
 * 来电/报警界面
 * Started by DeviceMainActivity for a call (call_type 1) or an alarm from a device. It rings
 * until answered or hung up. Answering opens Bell2ListeningPlayActivity with the same extras; that
 * screen sends the answer and, on leaving, the hang-up, because call_type is set.
 */
public class Bell2ListeningActivity extends BaseActivity {

    private ActivityListenerBell2Binding mViewBinding;

    private String mDid;
    private String mDeviceName;
    private String mUser;
    private String mPwd;
    private int mDeviceType;
    private int mCallType;
    private String mDateTime;

    @Override
    public Object setLayout() {
        // Keeps the screen on while ringing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (mViewBinding == null) {
            mViewBinding = ActivityListenerBell2Binding.inflate(LayoutInflater.from(this));
        }
        return mViewBinding.getRoot();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mDid = intent.getStringExtra("device_did");
        mDeviceName = intent.getStringExtra("device_name");
        mUser = intent.getStringExtra("camera_user");
        mPwd = intent.getStringExtra("camera_pwd");
        mDeviceType = intent.getIntExtra("device_type", 2);
        mCallType = intent.getIntExtra("call_type", 2);
        mDateTime = intent.getStringExtra("date_time");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.txtListenerDeviceName.setText(mDeviceName);
        // call_type 1 is a call; anything else an alarm.
        mViewBinding.txtListenerType.setText(mCallType == 1 ? R.string.doorbell_call : R.string.doorbell_alarm);
        mViewBinding.txtListenerTime.setText(mDateTime);
        mViewBinding.btnListenerUnlock.setVisibility(View.GONE);

        // Same sounds and lengths as the push receivers: 15 s for a call, 8 s for an alarm.
        if (mCallType == 1) {
            MediaPlayHelper.getInstance().play(SoundHelper.getInstance().getSoundCallRawId(), 15000);
        } else {
            MediaPlayHelper.getInstance().play(SoundHelper.getInstance().getSoundAlarmRawId(), 8000);
        }
    }

    @Override
    protected void initListener() {
        mViewBinding.btnListenerAnswer.setOnClickListener(v -> answer());
        mViewBinding.btnListenerClose.setOnClickListener(v -> hangup());
    }

    private void answer() {
        MediaPlayHelper.getInstance().stop();
        Constants.SELECTED_DEVICE = BellHelper.getDevice(mDid);

        Intent intent = new Intent(this, Bell2ListeningPlayActivity.class);
        intent.putExtra("device_did", mDid);
        intent.putExtra("device_name", mDeviceName);
        intent.putExtra("camera_user", mUser);
        intent.putExtra("camera_pwd", mPwd);
        intent.putExtra("device_type", mDeviceType);
        intent.putExtra("call_type", mCallType);
        intent.putExtra("date_time", mDateTime);
        startActivity(intent);
        finish();
    }

    private void hangup() {
        MediaPlayHelper.getInstance().stop();
        Bell2JsonHelper.setAlarmCallHangupProtocol(mDid, mUser, mPwd);
        finish();
    }

    @Override
    public void onBackPressed() {
        hangup();
    }

    @Override
    public void onDestroy() {
        MediaPlayHelper.getInstance().stop();
        super.onDestroy();
    }
}
