/*
 * Shows the power-on step for the device type in Constants.ADD_DEVICE_TYPE, with its views
 * injected by ButterKnife from activity_start_up_bell2 and its clicks routed through
 * onViewClicked. For voice-capable types a hint dialog appears 300 ms after initView, and the
 * speaker icon plays the startup clip with a frame animation; low-power devices and type 100 get a
 * disabled light icon instead. A checkbox-style state image toggles whether the next button, which
 * opens Bell2ResetActivity, is enabled. onStop halts any running clip and animation.
 */
package com.elderix.shix.ui.add;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.shix.R;
import com.elderix.shix.constant.Bell2DeviceType;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.dialog.Bell2AddDeviceDialog;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.util.BellHelper;
import com.elderix.shix.util.MediaPlayHelper;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

public class Bell2StartUpActivity extends BaseActivity implements View.OnClickListener, TitleBar.ITitleBarClickListener {
    @BindView(R.id.tb_start_up)
    TitleBar mTitleBar;
    @BindView(R.id.img_start_up_voice)
    ImageView mImgVoice;
    @BindView(R.id.img_start_up)
    ImageView mImgDevice;
    @BindView(R.id.txt_start_up_desc)
    TextView mTxtDesc;
    @BindView(R.id.txt_start_up_already)
    TextView mTxtNextHint;
    @BindView(R.id.btn_start_up_help)
    Button btnStartUpHelp;
    @BindView(R.id.btn_start_up_next)
    Button mBtnNext;
    @BindView(R.id.img_start_up_state)
    ImageView mImgState;
    /**
     * Created from mVoiceDrawableId on the first play and reused afterwards.
     */
    private AnimationDrawable mAnimationDrawable;
    // 对话框
    private Bell2AddDeviceDialog mHintDialog, mHelpDialog;
    // 下一步
    private boolean mNextEnable = true;
    // 语音播放的图片id和资源id
    private int mVoiceDrawableId = R.drawable.play_voice, mVoiceResId = R.raw.startup;

    @Override
    public Object setLayout() {
        return R.layout.activity_start_up_bell2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setClickListener(this);
        mImgDevice.setImageResource(Bell2DeviceType.getDeviceStartUpIcon(Constants.ADD_DEVICE_TYPE));
        mTxtDesc.setText(Bell2DeviceType.getDeviceStartUpDesc(Constants.ADD_DEVICE_TYPE));
        mTxtNextHint.setText(Bell2DeviceType.getDeviceStartUpNextHint(Constants.ADD_DEVICE_TYPE));
        // Type 100 gets no help button; INVISIBLE keeps its space in the layout.
        if (Constants.ADD_DEVICE_TYPE == 100) {
            btnStartUpHelp.setVisibility(View.INVISIBLE);
        }

        if (BellHelper.isLowPowerDevice(Constants.ADD_DEVICE_TYPE) ||
                100 == Constants.ADD_DEVICE_TYPE) {
            mImgVoice.setEnabled(false);
            mImgVoice.setImageResource(R.drawable.icon_light_blue);
        } else {
            // The hint dialog is posted to the shared handler to appear 300 ms later, not shown
            // inside initView.
            EvteNor.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showHintDialog();
                }
            }, 300);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        playVoice(false);
    }

    // 显示添加设备对话框
    private void showHintDialog() {
        if (mHintDialog == null) {
            mHintDialog = Bell2AddDeviceDialog.create(
                    this,
                    EvteNor.getString(R.string.start_up2),
                    mVoiceDrawableId,
                    mVoiceResId);
        }
        mHintDialog.show();
    }

    // 显示帮助对话框
    private void showHelpDialog() {
        if (mHelpDialog == null) {
            mHelpDialog = Bell2AddDeviceDialog.create(this, EvteNor.getString(Bell2DeviceType.getDeviceStartUpHelpText(Constants.ADD_DEVICE_TYPE)));
        }
        mHelpDialog.show();
    }

    private void playVoice(boolean play) {
        // A disabled icon (low-power devices or type 100) neither plays nor stops anything, so
        // onStop does nothing for those types.
        if (!mImgVoice.isEnabled()) {
            return;
        }
        if (!play) {
            if (mAnimationDrawable != null) {
                mAnimationDrawable.stop();
            }
            // Only enabled icons reach this line, and those are the speaker, so the speaker image
            // is restored.
            mImgVoice.setImageResource(R.drawable.laba_2);
            MediaPlayHelper.getInstance().stop();
            return;
        }

        if (mAnimationDrawable == null) {
            mAnimationDrawable = (AnimationDrawable) EvteNor.getDrawable(mVoiceDrawableId);
        }
        mImgVoice.setImageDrawable(mAnimationDrawable);
        mAnimationDrawable.start();
        // The null check covers a clip that finishes after unbind has cleared the bound views.
        MediaPlayHelper.getInstance().play(mVoiceResId, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mAnimationDrawable != null) {
                    mAnimationDrawable.stop();
                }
                if (mImgVoice != null) {
                    mImgVoice.setImageResource(R.drawable.laba_2);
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
        startActivity(new Intent(this, DeviceMainActivity.class));
        finish();
    }

    @OnClick({R.id.img_start_up_voice, R.id.txt_start_up_already, R.id.btn_start_up_next, R.id.
            img_start_up_state, R.id.btn_start_up_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_start_up_voice:
                playVoice(true);
                break;

            case R.id.img_start_up_state:
            case R.id.txt_start_up_already:
                // A tap on either the box or its label flips the flag. Starting from true, one tap
                // sets false, shows the unselected box and disables next; a second tap restores
                // all three.
                mNextEnable = !mNextEnable;
                mImgState.setImageResource(mNextEnable ? R.drawable.icon_box_selected_bell2 : R.drawable.icon_box_unselected_bell2);
                mBtnNext.setEnabled(mNextEnable);
                break;

            case R.id.btn_start_up_next:
                // This activity is not finished, so Back returns to the power-on step.
                startActivity(new Intent(this, Bell2ResetActivity.class));
                break;

            case R.id.btn_start_up_help:
                showHelpDialog();
                break;

            default:
                break;
        }
    }
}
