/*
 * A bottom popup with two sliders, one for speaker volume and one for microphone level, both
 * seeded from the constructor values. Each slider's title tracks its value while dragging. The
 * callback fires only when the finger lifts, so the caller gets one value per gesture. The base
 * class drives the lifecycle through setLayout, initView and initListener; the binding made in
 * setLayout must exist before the other two run.
 */
package com.elderix.shix.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import com.elderix.shix.R;
import com.elderix.shix.databinding.DialogSetVolBinding;
import com.evtenor.blisslights.ui.popup.CustomBottomPopupView;
import com.evtenor.lib.app.EvteNor;
import com.xw.repo.BubbleSeekBar;

import java.util.Locale;

public class VoiceSettingPopup extends CustomBottomPopupView implements BubbleSeekBar.OnProgressChangedListener {

    private DialogSetVolBinding mViewBinding;

    private Context mContext;

    /**
     * These are the starting values only and are not updated as the sliders move.
     */
    private final int mMic;
    private final int mSpk;

    private IResultCallback mCallback;

    public VoiceSettingPopup(Context context, int mic, int spk, IResultCallback callback) {
        super(context);

        mContext = context;
        mCallback = callback;
        mMic = mic;
        mSpk = spk;
    }

    @Override
    public Object setLayout() {
        mViewBinding = DialogSetVolBinding.inflate(LayoutInflater.from(mContext));
        return mViewBinding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mViewBinding.seekBarMic.setProgress(mMic);
        mViewBinding.seekBarVoice.setProgress(mSpk);

        // Titles read as the label, a space and the number, e.g. the voice label followed by 40;
        // initView sets them from the start values.
        mViewBinding.txtVoiceTitle.setText(String.format(Locale.getDefault(), "%s %d", EvteNor.getString(R.string.voice_text), mSpk));
        mViewBinding.txtMicTitle.setText(String.format(Locale.getDefault(), "%s %d", EvteNor.getString(R.string.mic_text), mMic));
    }

    @Override
    public void initListener() {
        mViewBinding.seekBarMic.setOnProgressChangedListener(this);
        mViewBinding.seekBarVoice.setOnProgressChangedListener(this);
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        // The slider is identified by reference, because one listener serves both sliders.
        if(bubbleSeekBar == mViewBinding.seekBarVoice){
            mViewBinding.txtVoiceTitle.setText(String.format(Locale.getDefault(), "%s %d", EvteNor.getString(R.string.voice_text), progress));
        }else if(bubbleSeekBar == mViewBinding.seekBarMic){
            mViewBinding.txtMicTitle.setText(String.format(Locale.getDefault(), "%s %d", EvteNor.getString(R.string.mic_text), progress));
        }
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        // Without a callback, the sliders still update their titles but report nothing.
        if(mCallback == null){
            return;
        }
        // A slider that is neither of the two is ignored.
        if(bubbleSeekBar == mViewBinding.seekBarVoice){
            mCallback.onProgressChangedVoice(progress);
        }else if(bubbleSeekBar == mViewBinding.seekBarMic){
            mCallback.onProgressChangedMic(progress);
        }
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

    }

    public interface IResultCallback{
        void onProgressChangedVoice(int voiceProgress);

        void onProgressChangedMic(int micProgress);
    }
}
