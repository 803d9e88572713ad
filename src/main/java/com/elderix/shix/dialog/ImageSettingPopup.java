/*
 * Bottom popup that adjusts four picture values (saturation, luminance, hue, contrast) with one
 * BubbleSeekBar each. The constructor stores the starting values; setLayout creates the view
 * binding, and initView and initListener depend on that binding, so setLayout must run before
 * them. While a bar is dragged, only its label is updated; the callback receives a value only when
 * the finger lifts. The reset link moves all four bars to 50 and reports a single reset event.
 */
package com.elderix.shix.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import com.elderix.shix.R;
import com.elderix.shix.databinding.DialogSetImageBinding;
import com.evtenor.blisslights.ui.popup.CustomBottomPopupView;
import com.evtenor.lib.app.EvteNor;
import com.xw.repo.BubbleSeekBar;

import java.util.Locale;

/**
 * 图像设置
 */
public class ImageSettingPopup extends CustomBottomPopupView implements BubbleSeekBar.OnProgressChangedListener {
    private Context mContext;
    private IResultCallback mCallback;
    /**
     * The constructor assigns all four, so the starting values always come from the caller.
     */
    private int mContrast = 50, mHue = 50, mLuminance = 50, mSatuature = 50;

    private DialogSetImageBinding mViewBinding;

    public ImageSettingPopup(Context context,int luminance, int contrast, int hue, int satuature, IResultCallback callback) {
        super(context);
        mContext = context;
        mCallback = callback;
        mLuminance = luminance;
        mContrast = contrast;
        mHue = hue;
        mSatuature = satuature;
    }

    @Override
    public Object setLayout() {
        // The binding is kept in a field because every other method reaches the seek bars and
        // labels through it.
        mViewBinding = DialogSetImageBinding.inflate(LayoutInflater.from(mContext));
        return mViewBinding.getRoot();
    }

    @Override
    public void initView() {
        // The bars are set first and the labels are then built from the same stored values, so
        // they agree when the popup opens.
        mViewBinding.seekBarSatuature.setProgress(mSatuature);
        mViewBinding.seekBarLuminance.setProgress(mLuminance);
        mViewBinding.seekBarHue.setProgress(mHue);
        mViewBinding.seekBarContrast.setProgress(mContrast);

        // The label is the localized name, a space, then the number, for example a saturation of
        // 70 gives the saturation text followed by " 70".
        mViewBinding.txtSatuatureTitle.setText(String.format(Locale.getDefault(), "%s %d", EvteNor.getString(R.string.satuature_txt), mSatuature));
        mViewBinding.txtLuminanceTitle.setText(String.format(Locale.getDefault(), "%s %d", EvteNor.getString(R.string.luminance_txt), mLuminance));
        mViewBinding.txtHueTitle.setText(String.format(Locale.getDefault(), "%s %d", EvteNor.getString(R.string.hue_txt), mHue));
        mViewBinding.txtContrastTitle.setText(String.format(Locale.getDefault(), "%s %d", EvteNor.getString(R.string.contrast_txt), mContrast));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mViewBinding.seekBarContrast.setOnProgressChangedListener(this);
        mViewBinding.seekBarHue.setOnProgressChangedListener(this);
        mViewBinding.seekBarLuminance.setOnProgressChangedListener(this);
        mViewBinding.seekBarSatuature.setOnProgressChangedListener(this);

        // The reset handler itself only calls onProgressChangedReset, not the four per-value
        // callbacks, so the receiver must restore all four values to 50 on that event.
        mViewBinding.txtReset.setOnClickListener((V) -> {
            mViewBinding.seekBarContrast.setProgress(50);
            mViewBinding.seekBarHue.setProgress(50);
            mViewBinding.seekBarLuminance.setProgress(50);
            mViewBinding.seekBarSatuature.setProgress(50);

            if (mCallback != null) {
                mCallback.onProgressChangedReset();
            }
        });
    }

    /**
     * Only the label text changes here, so the displayed number follows the drag without notifying
     * the callback on every step.
     */
    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

        // The bar that fired is matched against the four bound bars, so one listener serves all of
        // them; a bar that matches none is ignored.
        if (bubbleSeekBar.equals(mViewBinding.seekBarContrast)) {
            mViewBinding.txtContrastTitle.setText(String.format(Locale.getDefault(), "%s %d", EvteNor.getString(R.string.contrast_txt), progress));
        } else if (bubbleSeekBar.equals(mViewBinding.seekBarHue)) {
            mViewBinding.txtHueTitle.setText(String.format(Locale.getDefault(), "%s %d", EvteNor.getString(R.string.hue_txt), progress));
        } else if (bubbleSeekBar.equals(mViewBinding.seekBarLuminance)) {
            mViewBinding.txtLuminanceTitle.setText(String.format(Locale.getDefault(), "%s %d", EvteNor.getString(R.string.luminance_txt), progress));
        } else if (bubbleSeekBar.equals(mViewBinding.seekBarSatuature)) {
            mViewBinding.txtSatuatureTitle.setText(String.format(Locale.getDefault(), "%s %d", EvteNor.getString(R.string.satuature_txt), progress));
        }

    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        // With no callback the finger-up event is dropped, but the labels are still updated
        // through onProgressChanged.
        if (mCallback == null) return;

        // The value reaches the callback once per gesture, on finger-up, which keeps drags from
        // sending a stream of intermediate values.
        if (bubbleSeekBar.equals(mViewBinding.seekBarContrast)) {
            mCallback.onProgressChangedContrast(progress);
        } else if (bubbleSeekBar.equals(mViewBinding.seekBarHue)) {
            mCallback.onProgressChangedHue(progress);
        } else if (bubbleSeekBar.equals(mViewBinding.seekBarLuminance)) {
            mCallback.onProgressChangedLuminance(progress);
        } else if (bubbleSeekBar.equals(mViewBinding.seekBarSatuature)) {
            mCallback.onProgressChangedSatuature(progress);
        }
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

    }

    /**
     * Each of the first four methods receives the new value for one bar; onProgressChangedReset
     * carries no value because reset always means 50.
     */
    public interface IResultCallback {
        void onProgressChangedSatuature(int progress);

        void onProgressChangedLuminance(int progress);

        void onProgressChangedHue(int progress);

        void onProgressChangedContrast(int progress);

        void onProgressChangedReset();
    }
}
