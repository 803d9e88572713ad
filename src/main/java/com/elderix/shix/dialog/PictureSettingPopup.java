/*
 * Bottom popup for the picture settings of Bell2ListeningPlayActivity: an infrared light mode
 * picker and a light seek bar. The constructor keeps the starting mode and light level. setLayout
 * inflates the view binding, and initView then fills it. User choices reach the activity only
 * through IResultCallback. The light title and seek bar are visible only when the activity's
 * mDeviceType is 2.
 */
package com.elderix.shix.dialog;

import android.view.LayoutInflater;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.elderix.shix.R;
import com.elderix.shix.databinding.DialogSetPictureBinding;
import com.elderix.shix.ui.video.Bell2ListeningPlayActivity;
import com.evtenor.blisslights.ui.popup.CustomBottomPopupView;
import com.evtenor.lib.app.EvteNor;
import com.xw.repo.BubbleSeekBar;

import java.util.Locale;

public class PictureSettingPopup extends CustomBottomPopupView {
    private Bell2ListeningPlayActivity mContext;
    private DialogSetPictureBinding mViewBinding;
    private int mInfraredLightMode;
    private int mLight;
    private IResultCallback mCallback;

    public interface IResultCallback {
        void onInfraredLightModeChange(int mode);

        void onProgressChangedLight(int light);
    }

    public PictureSettingPopup(Bell2ListeningPlayActivity context, int infraredLightMode, int light, IResultCallback callback) {
        super(context);
        this.mContext = context;
        this.mInfraredLightMode = infraredLightMode;
        this.mLight = light;
        this.mCallback = callback;
    }

    @Override
    public Object setLayout() {
        // initView reads mViewBinding, so it depends on this having run first.
        mViewBinding = DialogSetPictureBinding.inflate(LayoutInflater.from(mContext));
        return mViewBinding.getRoot();
    }

    @Override
    public void initView() {
        mViewBinding.txtLightTitle.setVisibility(mContext.mDeviceType == 2 ? View.VISIBLE : View.GONE);
        mViewBinding.seekBarLight.setVisibility(mContext.mDeviceType == 2 ? View.VISIBLE : View.GONE);
        // With mLight at 40, the title reads the light_text string followed by 40.
        mViewBinding.txtLightTitle.setText(String.format(Locale.getDefault(), "%s %d", EvteNor.getString(R.string.light_text), mLight));
        mViewBinding.seekBarLight.setProgress(mLight);
        // 0 maps to close, 1 to open and any other value to auto, the same order as the picker
        // list below, so a picked index is sent back as the mode code.
        int modeResId = mInfraredLightMode == 0 ? R.string.close : (mInfraredLightMode == 1 ? R.string.open : R.string.auto);
        mViewBinding.stiInfraredLight.mTxtRight.setText(modeResId);
        mViewBinding.stiInfraredLight.setClickListener(v -> {
            String[] names = new String[]{
                    EvteNor.getString(R.string.close),
                    EvteNor.getString(R.string.open),
                    EvteNor.getString(R.string.auto)
            };
            new XPopup.Builder(getContext())
                    .atView(v)
                    .asAttachList(names, null, (index, text) -> {
                        // The row label changes only when a callback exists, so without one a pick
                        // has no visible effect.
                        if (mCallback != null) {
                            mCallback.onInfraredLightModeChange(index);
                            mViewBinding.stiInfraredLight.mTxtRight.setText(names[index]);
                        }
                    }).show();
        });
        mViewBinding.seekBarLight.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // The label follows the thumb on every progress change, while the callback below
                // waits for release.
                mViewBinding.txtLightTitle.setText(String.format(Locale.getDefault(), "%s %d", EvteNor.getString(R.string.light_text), progress));
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // Reports only when the finger lifts, giving one callback per drag instead of one
                // per step.
                if (mCallback != null) {
                    mCallback.onProgressChangedLight(progress);
                }
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }

    @Override
    public void initData() {

    }
}
