/*
 * Shows the first two steps of adding a device, power-on and reset, each with an image, a numbered
 * description and a voice icon chosen from the device type in Constants.ADD_DEVICE_TYPE. Tapping
 * an enabled voice icon swaps in a frame animation and plays a raw clip through the shared
 * MediaPlayHelper; when the clip completes, or on onStop, the static icons come back. setLayout
 * inflates the view binding, so it must run before initView and initListener read
 * mStartResetBinding. The next button opens either the target Wi-Fi screen or the add-mode
 * chooser, depending on the device type, and passes add_mode 1.
 */
package com.elderix.shix.ui.add;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;

import com.elderix.shix.R;
import com.elderix.shix.constant.Bell2DeviceType;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.databinding.ActivityStartResetBinding;
import com.elderix.shix.dialog.Bell2AddDeviceDialog;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.util.BellHelper;
import com.elderix.shix.util.MediaPlayHelper;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

import java.util.Locale;

public class Bell2StartResetActivity extends BaseActivity implements
        View.OnClickListener, TitleBar.ITitleBarClickListener {
    private ActivityStartResetBinding mStartResetBinding;
    /**
     * A single animation instance, created on the first play and reused for either icon; only the
     * icon that was tapped last shows it.
     */
    private AnimationDrawable mAnimationDrawable;
    /**
     * The help dialog is created on its first show and then reused, so its text matches the device
     * type at that first call.
     */
    private Bell2AddDeviceDialog mHintDialog, mHelpDialog;
    // 下一步
    private boolean mNextEnable = true;
    // 语音播放的图片id和资源id
    private int mVoiceDrawableId = R.drawable.play_voice;
    /**
     * The startup clip belongs to the power-on icon and the smartconfig clip to the reset icon.
     */
    private final int mVoiceStartUpResId = R.raw.startup, mVoiceResetResId = R.raw.smartconfig;

    @Override
    public Object setLayout() {
        mStartResetBinding = ActivityStartResetBinding.inflate(getLayoutInflater());
        return mStartResetBinding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 启用图片
        mStartResetBinding.imgStartUp.setImageResource(Bell2DeviceType.getDeviceStartUpIcon(Constants.ADD_DEVICE_TYPE));
        // 启用描述
        mStartResetBinding.txtStartUpDesc.setText(String.format(Locale.getDefault(), "1. %s",
                EvteNor.getString(Bell2DeviceType.getDeviceStartUpDesc(Constants.ADD_DEVICE_TYPE))));
        // 语音与状态
        mStartResetBinding.imgStartUpIcon.setEnabled(!BellHelper.isLowPowerDevice(Constants.ADD_DEVICE_TYPE));
        // Low-power devices get a disabled, static light icon instead of the speaker, and
        // playVoice refuses to animate a disabled icon.
        mStartResetBinding.imgStartUpIcon.setImageResource(BellHelper.isLowPowerDevice(Constants.ADD_DEVICE_TYPE)
                ? R.drawable.icon_light_blue : R.drawable.laba_2);

        // 重置图片
        mStartResetBinding.imgDeviceReset.setImageResource(Bell2DeviceType.getDeviceResetIcon(Constants.ADD_DEVICE_TYPE));
        // 重置描述
        mStartResetBinding.txtResetDesc.setText(String.format(Locale.getDefault(), "2. %s",
                EvteNor.getString(Bell2DeviceType.getDeviceResetDesc(Constants.ADD_DEVICE_TYPE))));
        // The next hint is set from a resource id directly, while the two descriptions are
        // numbered "1. " and "2. " through String.format.
        mStartResetBinding.txtNextHint.setText(Bell2DeviceType.getDeviceResetNextDesc(Constants.ADD_DEVICE_TYPE));

        // 开关面板相关调整
        if (BellHelper.isSwitchSocketDevice(Constants.ADD_DEVICE_TYPE)) {
            // 隐藏帮助按钮
            mStartResetBinding.btnStartUpHelp.setVisibility(View.INVISIBLE);

            // 启用图片语音与状态
            mStartResetBinding.imgStartUpIcon.setEnabled(false);
            // For switch and socket panels this overrides the low-power choice above: both icons
            // become disabled lights. INVISIBLE still keeps the help button's space in the layout.
            mStartResetBinding.imgStartUpIcon.setImageResource(R.drawable.icon_light_blue);

            // 重置图片语音与状态
            mStartResetBinding.imgDeviceResetIcon.setEnabled(false);
            mStartResetBinding.imgDeviceResetIcon.setImageResource(R.drawable.icon_light_blue);
        }
    }

    @Override
    protected void initListener() {
        mStartResetBinding.tbStartUp.setClickListener(this);

        // 启用语音
        mStartResetBinding.imgStartUpIcon.setOnClickListener(this);

        // 启用状态
        mStartResetBinding.imgStartUpIcon.setOnClickListener(this);

        // 重置语音
        mStartResetBinding.imgDeviceResetIcon.setOnClickListener(this);

        // 下一步
        mStartResetBinding.btnStartUpNext.setOnClickListener(this);

        // 帮助
        mStartResetBinding.btnStartUpHelp.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the running animation and clip. Because startUp is false, whether the stop goes
        // ahead depends on the reset icon being enabled.
        playVoice(false, false, mVoiceStartUpResId);
    }

    // 显示添加设备对话框
    private void showHintDialog() {
        if (mHintDialog == null) {
            mHintDialog = Bell2AddDeviceDialog.create(
                    this,
                    EvteNor.getString(R.string.start_up2),
                    mVoiceDrawableId,
                    mVoiceStartUpResId);
        }
        mHintDialog.show();
    }

    // 显示帮助对话框
    private void showHelpDialog() {
        if (mHelpDialog == null) {
            mHelpDialog = Bell2AddDeviceDialog.create(this,
                    EvteNor.getString(Bell2DeviceType.getDeviceStartUpHelpText(Constants.ADD_DEVICE_TYPE)));
        }
        mHelpDialog.show();
    }

    /**
     * 播放语音对应的语音动画
     *
     * @param play    是否播放
     * @param startUp 是否表示启用
     */
    private void playVoice(boolean play, boolean startUp, int voiceResId) {
        // The resting image for the power-on slot is a light for low-power or switch/socket types
        // and the speaker otherwise.
        int nDefaultImgId = BellHelper.isLowPowerDevice(Constants.ADD_DEVICE_TYPE) ||
                BellHelper.isSwitchSocketDevice(Constants.ADD_DEVICE_TYPE)
                ? R.drawable.icon_light_blue : R.drawable.laba_2;
        // Both icons go back to their static images first, so starting one clip clears the
        // animation from the icon that showed it before.
        mStartResetBinding.imgStartUpIcon.setImageResource(nDefaultImgId);
        mStartResetBinding.imgDeviceResetIcon.setImageResource(BellHelper.isSwitchSocketDevice(Constants.ADD_DEVICE_TYPE)
                ? R.drawable.icon_light_blue : R.drawable.laba_2);
        // A disabled target icon ends the call here, after the images are reset but before any
        // audio is touched.
        if (startUp && !mStartResetBinding.imgStartUpIcon.isEnabled()) {
            return;
        } else if (!startUp && !mStartResetBinding.imgDeviceResetIcon.isEnabled()) {
            return;
        }

        // 停止播放动画
        if (!play) {
            if (mAnimationDrawable != null) {
                mAnimationDrawable.stop();
            }
            MediaPlayHelper.getInstance().stop();
            return;
        }

        // 播放语音动画
        if (mAnimationDrawable == null) {
            // The cast holds only if the play_voice resource is an animation-list drawable.
            mAnimationDrawable = (AnimationDrawable) EvteNor.getDrawable(mVoiceDrawableId);
        }
        if (startUp) {
            mStartResetBinding.imgStartUpIcon.setImageDrawable(mAnimationDrawable);
        } else {
            mStartResetBinding.imgDeviceResetIcon.setImageDrawable(mAnimationDrawable);
        }
        mAnimationDrawable.start();

        // 播放语音
        MediaPlayHelper.getInstance().play(voiceResId, mp -> {
            if (mAnimationDrawable != null) {
                mAnimationDrawable.stop();
            }
            int nDefaultResId = BellHelper.isLowPowerDevice(Constants.ADD_DEVICE_TYPE) ||
                    BellHelper.isSwitchSocketDevice(Constants.ADD_DEVICE_TYPE)
                    ? R.drawable.icon_light_blue : R.drawable.laba_2;
            mStartResetBinding.imgStartUpIcon.setImageResource(nDefaultResId);
            mStartResetBinding.imgDeviceResetIcon.setImageResource(R.drawable.laba_2);
        });
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {
        // Jumps to the main device screen and closes this step.
        startActivity(new Intent(this, DeviceMainActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start_up_help:
                showHelpDialog();
                break;

            case R.id.btn_start_up_next:
                // Always 1 here; the next screen gets it through the "add_mode" extra.
                int addMode = 1;
                // Switch and socket panels and types 7 and 13 skip the mode chooser and go
                // straight to Wi-Fi setup. For example, type 7 opens Bell2SetTargetWifiActivity,
                // while any type that is not 7, 13, a switch or a socket opens
                // Bell2AddModeActivity.
                Intent intent = new Intent(this,
                        BellHelper.isSwitchSocketDevice(Constants.ADD_DEVICE_TYPE) ||
                                Constants.ADD_DEVICE_TYPE == 7 ||
                                Constants.ADD_DEVICE_TYPE == 13 ?
                        Bell2SetTargetWifiActivity.class : Bell2AddModeActivity.class);
                intent.putExtra("add_mode", addMode);
                // This activity stays on the back stack, unlike the right title-bar action, which
                // finishes it.
                startActivity(intent);
                break;

            case R.id.img_start_up_icon:
                playVoice(true, true, mVoiceStartUpResId);
                break;

            case R.id.img_device_reset_icon:
                playVoice(true, false, mVoiceResetResId);
                break;

            default:
                break;
        }
    }
}
