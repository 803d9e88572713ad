/*
 * Sends camera pan commands for the device shown by Bell2ListeningPlayActivity, one command per
 * arrow button, using the activity's mDid, mUser and mPwd fields. The fragment also subscribes to
 * Bell2StepXYBean events on the main thread while its view exists.
 */
package com.elderix.shix.ui.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.elderix.shix.bean.Bell2StepXYBean;
import com.elderix.shix.databinding.PlayMenuPortMoveBinding;
import com.elderix.shix.util.Bell2JsonHelper;
import com.evtenor.lib.base.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BellMoveFragment extends BaseFragment {

	PlayMenuPortMoveBinding mViewBinding;

	@Override
	public Object setLayout() {
		mViewBinding = PlayMenuPortMoveBinding.inflate(LayoutInflater.from(getContext()));
		return mViewBinding.getRoot();
	}

	@Override
	public void initView(Bundle savedInstanceState, View mContextView) {
		// Registration here is balanced by unregister in onDestroyView, so a recreated view
		// registers again without being registered twice.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void initListener() {
		// The activity is looked up once when the listeners are set up. Each click checks it for
		// null, and a null activity makes that click do nothing.
		Bell2ListeningPlayActivity activity = (Bell2ListeningPlayActivity) getActivity();
		mViewBinding.imgMoveUp.setOnClickListener(view -> {//移动镜头上
			if (activity != null) Bell2JsonHelper.setMoveUpProtocol(activity.mDid, activity.mUser, activity.mPwd, 50);
		});
		mViewBinding.imgMoveDown.setOnClickListener(view -> {//移动镜头下
			if (activity != null) Bell2JsonHelper.setMoveDownProtocol(activity.mDid, activity.mUser, activity.mPwd, 50);
		});
		mViewBinding.imgMoveLeft.setOnClickListener(view -> {//移动镜头左
			if (activity != null) Bell2JsonHelper.setMoveLeftProtocol(activity.mDid, activity.mUser, activity.mPwd, 50);
		});
		mViewBinding.imgMoveRight.setOnClickListener(view -> {//移动镜头右
			if (activity != null) Bell2JsonHelper.setMoveRightProtocol(activity.mDid, activity.mUser, activity.mPwd, 50);
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMoveStepXYEvent(Bell2StepXYBean event) {}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

}
