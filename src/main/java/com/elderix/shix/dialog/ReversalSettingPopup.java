/*
 * Shows a bottom popup with two switches, left-right flip and up-down flip, and reports their
 * combined state as one integer mode. Bit 0 (value 1) is left-right and bit 1 (value 2) is
 * up-down. The constructor's starting mode sets the switches, and each later toggle rebuilds the
 * mode from both switches and sends it to the callback.
 */
package com.elderix.shix.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import com.elderix.shix.databinding.DialogSetReversalBinding;
import com.evtenor.blisslights.ui.popup.CustomBottomPopupView;

/**
 * Describe: 翻转设置对话框
 */
public class ReversalSettingPopup extends CustomBottomPopupView {
    /**
     * Mode at open time: 0 is none, 1 is left-right, 2 is up-down and 3 is both. Any other value,
     * such as 4, leaves both switches off.
     */
    private final int mReversalMode;
    private DialogSetReversalBinding mViewBinding;
    private IResultCallback mCallback;
    private Context mContext;

    public ReversalSettingPopup(Context context, int reversalMode, IResultCallback callback) {
        super(context);
        mContext = context;
        mReversalMode = reversalMode;
        mCallback = callback;
    }

    @Override
    public Object setLayout() {
        mViewBinding = DialogSetReversalBinding.inflate(LayoutInflater.from(mContext));
        return mViewBinding.getRoot();
    }

    @Override
    public void initView() {
        mViewBinding.stiReversalLeftRight.mSwitchRight.setChecked(mReversalMode == 1 || mReversalMode == 3);
        mViewBinding.stiReversalUpDown.mSwitchRight.setChecked(mReversalMode == 2 || mReversalMode == 3);
    }

    @Override
    public void initListener() {
        mViewBinding.stiReversalLeftRight.mSwitchRight.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The full mode is rebuilt from both switches on each change rather than tracked. For
            // example, turning left-right on while up-down is already on gives 1 + 2 = 3.
            int reversalMode = isChecked ? 1 : 0;
            reversalMode += mViewBinding.stiReversalUpDown.mSwitchRight.isChecked() ? 2 : 0;
            if (mCallback != null) {
                mCallback.onChangedReversalMode(reversalMode);
            }
        });

        mViewBinding.stiReversalUpDown.mSwitchRight.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The same sum is built from the other switch: turning up-down off while left-right
            // stays on gives 0 + 1 = 1.
            int reversalMode = isChecked ? 2 : 0;
            reversalMode += mViewBinding.stiReversalLeftRight.mSwitchRight.isChecked() ? 1 : 0;
            if (mCallback != null) {
                mCallback.onChangedReversalMode(reversalMode);
            }
        });
    }

    @Override
    public void initData() {

    }

    public interface IResultCallback {
        void onChangedReversalMode(int mode);
    }
}
