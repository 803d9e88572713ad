/*
 * Asks the user to confirm that the device has been reset before the add flow continues, and shows
 * a device-type icon, a help dialog and a voice prompt. Its behaviour depends on the shared
 * Constants.ADD_DEVICE_TYPE. Type 100 hides the help button and voice icon, shows different texts,
 * ignores voice taps and goes next to Bell2WifiDescActivity. Other types go to
 * Bell2AddModeActivity. A tick toggle enables or disables the Next button, and onStop stops any
 * prompt that is playing.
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
import com.elderix.shix.util.MediaPlayHelper;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

/**
 * 恢复出厂状态
 */
public class Bell2ResetActivity extends BaseActivity implements View.OnClickListener, TitleBar.ITitleBarClickListener {
    @BindView(R.id.txt_reset_desc)
    TextView mTxtResetDesc;
    @BindView(R.id.btn_reset_help)
    Button mBtnResetHelp;
    @BindView(R.id.img_reset_state)
    ImageView mImgState;
    @BindView(R.id.txt_reset_already)
    TextView mTxtResetAlready;
    @BindView(R.id.tb_reset)
    TitleBar mTitleBar;
    @BindView(R.id.img_reset)
    ImageView mImgDevice;
    @BindView(R.id.img_reset_voice)
    ImageView mImgVoice;
    @BindView(R.id.btn_reset_next)
    Button mBtnNext;

    private Bell2AddDeviceDialog mHelpDialog;
    private AnimationDrawable mAnimationDrawable;
    /**
     * Starts as true, so Next is enabled until the user unticks the confirmation. It must stay in
     * step with the mImgState icon and mBtnNext's enabled state.
     */
    private boolean mNextEnable = true;
    private final int mVoiceDrawableId = R.drawable.play_voice;
    private final int mVoiceResId = R.raw.smartconfig;

    @Override
    public Object setLayout() {
        return R.layout.activity_reset_bell2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setClickListener(this);
        mImgDevice.setImageResource(
                Bell2DeviceType.getDeviceResetIcon(Constants.ADD_DEVICE_TYPE));
        // Type 100 changes the texts and hides the voice icon with GONE, which removes it from the
        // layout. The help button is only INVISIBLE and keeps its space.
        if (Constants.ADD_DEVICE_TYPE == 100) {
            mBtnResetHelp.setVisibility(View.INVISIBLE);
            mTxtResetDesc.setText(R.string.switch_red_blue_finish);
            mTxtResetAlready.setText(R.string.switch_red_blue_light);
            mImgVoice.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen stops the sound and resets the speaker icon, so the prompt does not
        // keep playing while the next screen is shown.
        playVoice(false);
    }

    // 显示帮助弹框
    private void showHelpDialog() {
        // The help text is chosen from the device type on the first call only. Later calls reuse
        // the same dialog.
        if (mHelpDialog == null) {
            mHelpDialog = Bell2AddDeviceDialog.create(this,
                                                      EvteNor.getString(Bell2DeviceType.getDeviceResetHelpText(
                                                              Constants.ADD_DEVICE_TYPE)));
        }
        mHelpDialog.show();
    }

    // 播放语音
    private void playVoice(boolean start) {
        // Stopping restores the still speaker image and stops MediaPlayHelper, whether or not
        // anything was playing.
        if (!start) {
            if (mAnimationDrawable != null) {
                mAnimationDrawable.stop();
            }
            mImgVoice.setImageResource(R.drawable.laba_2);
            MediaPlayHelper.getInstance()
                           .stop();
            return;
        }
        // The animation is loaded once and reused for every later play.
        if (mAnimationDrawable == null) {
            mAnimationDrawable = (AnimationDrawable) EvteNor.getDrawable(mVoiceDrawableId);
        }
        mImgVoice.setImageDrawable(mAnimationDrawable);
        mAnimationDrawable.start();
        MediaPlayHelper.getInstance()
                       .play(mVoiceResId, new MediaPlayer.OnCompletionListener() {
                           @Override
                           public void onCompletion(MediaPlayer mp) {
                               // The null checks let a late completion run even after the fields
                               // have been cleared.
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

    @OnClick({R.id.btn_reset_help, R.id.btn_reset_next, R.id.txt_reset_already, R.id.img_reset_state,
              R.id.img_reset_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reset_help: //帮助
                showHelpDialog();
                break;
            case R.id.img_reset_state:  //已恢复出厂状态
            case R.id.txt_reset_already:
                // The tick toggles. From the start state, one tap unticks the box and disables
                // Next, and a second tap ticks it again and re-enables Next.
                mNextEnable = !mNextEnable;
                mImgState.setImageResource(
                        mNextEnable ? R.drawable.icon_box_selected_bell2
                                    : R.drawable.icon_box_unselected_bell2);
                mBtnNext.setEnabled(mNextEnable);
                break;
            case R.id.img_reset_voice: //播放配网语音
                // Voice taps do nothing for type 100, whose voice icon initView has already
                // hidden.
                if (Constants.ADD_DEVICE_TYPE != 100) {
                    playVoice(true);
                }
                break;
            case R.id.btn_reset_next: // 下一步
                // mNextEnable is not checked here. This click is prevented only by the button's
                // disabled state.
                startActivity(new Intent(this, Constants.ADD_DEVICE_TYPE ==
                        100 ? Bell2WifiDescActivity.class
                            : Bell2AddModeActivity.class));
                break;
        }
    }
}
