/*
 * Shows the doorbell call controls over a live view and forwards each tap or press to the hosting
 * Bell2ListeningPlayActivity, which owns the call state. initView takes the activity reference and
 * sets the light button icon, then initListener wires the buttons to activity methods. The talk
 * button has two modes: device types 7 and 13 talk only while the button is held down, and every
 * other type toggles talking on each tap.
 */
package com.elderix.shix.ui.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elderix.shix.R;
import com.elderix.shix.databinding.PlayMenuPortControlBinding;
import com.evtenor.lib.base.fragment.BaseFragment;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BellControlFragment extends BaseFragment {

	public PlayMenuPortControlBinding mViewBinding;
	public Bell2ListeningPlayActivity mActivity;

	/**
	 * Options for the mic indicator image: the same mic drawable is the error fallback, and
	 * corners are rounded by 6dp converted to pixels with no margin.
	 */
	private RequestOptions mSharedOptions = new RequestOptions().error(R.drawable.icon_mic_running).transform(new RoundedCornersTransformation(ConvertUtils.dp2px(6), 0));

	@Override
	public Object setLayout() {
		// The binding is inflated with no parent and its root is returned for the base fragment to
		// attach.
		mViewBinding = PlayMenuPortControlBinding.inflate(LayoutInflater.from(getContext()));
		return mViewBinding.getRoot();
	}

	@Override
	public void initView(Bundle savedInstanceState, View mContextView) {
		if (getActivity() != null) {
			if (getActivity() instanceof Bell2ListeningPlayActivity) {
				mActivity = (Bell2ListeningPlayActivity) getActivity();
				// The light button icon depends on mDeviceType: 10 shows the unlock icon, 2 the
				// light icon (off when the device's info, if already come, says so), and any other
				// type the speaker icon.
				if (10 == mActivity.mDeviceType) {
					mViewBinding.btnDoorbellLight.setImageResource(R.drawable.icon_unlock_normal);
				} else {
					if (2 == mActivity.mDeviceType) {
						boolean isLightOff = mActivity.mDeviceInfoBean != null && mActivity.mDeviceInfoBean.lightSwitch == 0;
						mViewBinding.btnDoorbellLight.setImageResource(isLightOff ? R.drawable.icon_light_close : R.drawable.icon_light_open);
					} else {
						mViewBinding.btnDoorbellLight.setImageResource(R.drawable.icon_spk_normal);
					}
				}
				// Glide.with(this) ties the load to this fragment's lifecycle, so it stops when
				// the fragment goes away.
				Glide.with(this).applyDefaultRequestOptions(mSharedOptions).load(R.drawable.icon_mic_running).into(mViewBinding.imgMicRunning);
			}
		}
	}

	@Override
	protected void initListener() {
		mViewBinding.btnDoorbellLight.setOnClickListener(view -> mActivity.handleLightVoiceClick());
		mViewBinding.btnDoorbellOff.setOnClickListener(view -> mActivity.quitRelease());
		// The picture button takes no picture itself; it only sets the activity's mIsTakePicture
		// flag to true.
		mViewBinding.btnDoorbellPic.setOnClickListener(view -> mActivity.mIsTakePicture = true);
		// This tap handler toggles talking from the activity's current mIsTalking state. It fires
		// only for types other than 7 and 13, because the touch listener below consumes those
		// presses.
		mViewBinding.btnDoorbellSay.setOnClickListener(view -> mActivity.talkVoice(!mActivity.mIsTalking));
		mViewBinding.btnDoorbellVideo.setOnClickListener(view -> mActivity.handleTakeVideo());
		// Returning true consumes the whole gesture, so for types 7 and 13 the click listener
		// above never runs and talking lasts only while the finger is down. Returning false passes
		// the event on to normal click handling.
		mViewBinding.btnDoorbellSay.setOnTouchListener((view, event) -> {// TalkBack
			if (mActivity.mDeviceType == 7 ||
				mActivity.mDeviceType == 13) {
				if (isDestroying()) return false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mViewBinding.imgMicRunning.setVisibility(View.VISIBLE);
					mActivity.talkVoice(true);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					mActivity.talkVoice(false);
					mViewBinding.imgMicRunning.setVisibility(View.GONE);
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					mActivity.talkVoice(false);
					mViewBinding.imgMicRunning.setVisibility(View.GONE);
				}
				return true;
			}
			return false;
		});
	}

}
