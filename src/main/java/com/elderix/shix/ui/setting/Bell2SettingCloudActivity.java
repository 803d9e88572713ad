/*
 * Shows and changes a camera's pan-tilt movement settings: speed, left-right cruise and a reset of
 * both axes. The device id, user and password come from the intent in initData. initView registers
 * on EventBus and requests the movement parameters. The reply arrives on the main thread as a
 * Bell2StepXYBean, is kept in mStepXYBean and fills the speed label and cruise switch. The
 * listeners send changes back through Bell2JsonHelper.
 */
package com.elderix.shix.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.elderix.shix.R;
import com.elderix.shix.bean.Bell2StepXYBean;
import com.elderix.shix.databinding.ActivitySettingCloudBinding;
import com.elderix.shix.util.Bell2JsonHelper;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Bell2SettingCloudActivity extends BaseActivity implements TitleBar.ITitleBarClickListener {
    ActivitySettingCloudBinding mViewBinding;
    String mDid, mUser, mPwd;
    String[] mSpeedStrings;
    /**
     * Last movement parameters from the device; null until the first reply, and while null the
     * cruise switch sends nothing.
     */
    private Bell2StepXYBean mStepXYBean;

    @Override
    public Object setLayout() {
        mViewBinding = ActivitySettingCloudBinding.inflate(LayoutInflater.from(this));
        return mViewBinding.getRoot();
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
        // Registering before the request below means the reply event has this subscriber when it
        // is posted.
        EventBus.getDefault().register(this);
        mSpeedStrings = new String[]{EvteNor.getString(R.string.slow), EvteNor.getString(R.string.during), EvteNor.getString(R.string.quick)};

        Bell2JsonHelper.getMoveParamsProtocol(mDid, mUser, mPwd);
    }

    @Override
    protected void initListener() {
        mViewBinding.tbSettingCloud.setClickListener(this);

        mViewBinding.stiCloudSpeed.setClickListener(v->{
            new XPopup.Builder(this)
                    .asCenterList(EvteNor.getString(R.string.cloud_speed), mSpeedStrings, new OnSelectListener(){
                        @Override
                        public void onSelect(int position, String text) {
                            mViewBinding.stiCloudSpeed.mTxtRight.setText(mSpeedStrings[position]);
                            // The device speed is one-based while the list is zero-based, so
                            // picking the first entry, slow, sends 1 and picking the third, quick,
                            // sends 3.
                            Bell2JsonHelper.setMoveSpeedProtocol(mDid, mUser, mPwd, position + 1);
                        }
                    }).show();
        });

        mViewBinding.stiCloudCruise.mSwitchRight.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Comparing against the stored value stops an echo: when onMoveStepXYEvent sets the
            // switch from a reply, the bean already holds that value, so no request goes out; a
            // user toggle that differs is sent and then recorded.
            if (mStepXYBean != null && mStepXYBean.left_right_cruise != (isChecked ? 1 : 0)) {
                Bell2JsonHelper.setMoveLeftRightRotateProtocol(mDid, mUser, mPwd, isChecked);
                mStepXYBean.left_right_cruise = isChecked ? 1 : 0;
            }
        });

        mViewBinding.stiCloudReset.mSwitchRight.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only turning the switch on sends both axis resets; it then stays on, so another
            // reset needs it turned off and on again.
            if (isChecked) {
                Bell2JsonHelper.setMoveLeftRightResetProtocol(mDid, mUser, mPwd);//重置上下左右
                Bell2JsonHelper.setMoveUpDownResetProtocol(mDid, mUser, mPwd);//重置上下左右
            }
        });
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoveStepXYEvent(Bell2StepXYBean stepXYBean) {
        // ---------------- 获取参数返回结果 ----------------
        this.mStepXYBean = stepXYBean;
        if (stepXYBean != null) {
            mViewBinding.stiCloudCruise.mSwitchRight.setChecked(this.mStepXYBean.left_right_cruise == 1);
            // Keeps the one-based speed within the three labels, e.g. speed 2 shows index 1, the
            // middle label; 0 or 4 leaves the label unchanged.
            if (stepXYBean.speed >= 1 && stepXYBean.speed - 1 < mSpeedStrings.length) {
                mViewBinding.stiCloudSpeed.mTxtRight.setText(mSpeedStrings[stepXYBean.speed - 1]);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
