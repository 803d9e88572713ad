/*
 * Lets the user choose which alarm linkage actions are switched on (light, 433 and voice) with
 * checkbox-style toggles, and reports the three 0/1 flags on confirm. A support bit mask and a
 * device type decide which rows appear. The current flags are loaded each time show() opens the
 * dialog. A click on a row's icon or its label flips that flag through setSelectState(), which
 * keeps the fields and the drawn state in step. Cancel, or confirm after reporting, closes the
 * dialog.
 */
package com.elderix.shix.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elderix.shix.R;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.ui.dialog.CustomDialog;

public class Bell2AlarmActionDialog implements View.OnClickListener{

    public Context mContext;
    public CustomDialog mDialog;

    private ImageView mImgLight;
    private ImageView mImgRf433;
    private ImageView mImgVoice;

    private TextView mTxtLight;
    private TextView mTxtRf433;
    private TextView mTxtVoice;
    private View     mLightLineView;
    private View     mRf433LineView;
    private View     mVoiceLineView;

    /**
     * Set only through create(). With the public constructor it stays null, and confirm just
     * closes the dialog.
     */
    private IConfirmListener mListener = null;
    private int mDeviceType = 0;
    /**
     * Bit mask of supported actions: 0x2 is 433, 0x4 is light and 0x8 is voice. -1 means no mask
     * was given.
     */
    private int mSupportAlarmLink = -1;

    /**
     * Each flag is 1 when selected. Any other value is drawn as not selected.
     */
    private int mPirVoice = 0;
    private int mPirRF433 = 0;
    private int mPirLight = 0;


    public Bell2AlarmActionDialog(Context context, int supportLink, int deviceType){
        mContext = context;
        mDeviceType = deviceType;
        mSupportAlarmLink = supportLink;
        initDialog();
    }

    public static Bell2AlarmActionDialog create(Context context, int supportLink, int deviceType, IConfirmListener listener){
        Bell2AlarmActionDialog dialog = new Bell2AlarmActionDialog(context, supportLink, deviceType);
        dialog.mListener = listener;
        return dialog;
    }

    private void initDialog(){
        mDialog = new CustomDialog.Builder(mContext)
                .setTouchOutClose(true)
                .setSize(0.8, 0)
                .setView(R.layout.dialog_alarm_action_bell2)
                .build();

        mImgLight = mDialog.getView(R.id.img_alarm_light);
        mTxtLight = mDialog.getView(R.id.txt_dialog_alarm_light);
        mLightLineView = mDialog.getView(R.id.view_dialog_alarm_light_line);

        mImgRf433 = mDialog.getView(R.id.img_alarm_rf433);
        mTxtRf433 = mDialog.getView(R.id.txt_dialog_alarm_rf433);
        mRf433LineView = mDialog.getView(R.id.view_dialog_alarm_rf433_line);

        mImgVoice = mDialog.getView(R.id.img_alarm_video);
        mTxtVoice = mDialog.getView(R.id.txt_dialog_alarm_video);
        mVoiceLineView = mDialog.getView(R.id.view_dialog_alarm_video_line);


        // In this branch the voice row keeps its layout visibility. If the mask is -1 but the
        // device type is 2, the else branch runs on -1, whose bits are all set, so all three rows
        // show.
        if(mSupportAlarmLink == -1 && mDeviceType != 2){ // 没有 bit联动， 那么只显示语音
            mImgLight.setVisibility(View.GONE);
            mTxtLight.setVisibility(View.GONE);
            mLightLineView.setVisibility(View.GONE);
            mImgRf433.setVisibility(View.GONE);
            mTxtRf433.setVisibility(View.GONE);
            mRf433LineView.setVisibility(View.GONE);
        }else{

            // Example: a mask of 0x6 gives light 1, rf433 1 and voice 0, so only the voice row is
            // hidden.
            int lightSupport = (mSupportAlarmLink & 0x4) >> 2;
            int rf433Support = (mSupportAlarmLink & 0x2) >> 1;
            int voiceSupport = (mSupportAlarmLink & 0x8) >> 3;
            mImgLight.setVisibility(lightSupport == 0 ? View.GONE : View.VISIBLE);
            mTxtLight.setVisibility(lightSupport == 0 ? View.GONE : View.VISIBLE);
            mLightLineView.setVisibility(lightSupport == 0 ? View.GONE : View.VISIBLE);
            mImgRf433.setVisibility(rf433Support == 0 ? View.GONE : View.VISIBLE);
            mTxtRf433.setVisibility(rf433Support == 0 ? View.GONE : View.VISIBLE);
            mRf433LineView.setVisibility(rf433Support == 0 ? View.GONE : View.VISIBLE);

            mImgVoice.setVisibility(voiceSupport == 0 ? View.GONE : View.VISIBLE);
            mTxtVoice.setVisibility(voiceSupport == 0 ? View.GONE : View.VISIBLE);
            mVoiceLineView.setVisibility(voiceSupport == 0 ? View.GONE : View.VISIBLE);
        }
        mDialog.getView(R.id.btn_dialog_cancel).setOnClickListener(this);
        mDialog.getView(R.id.btn_dialog_confirm).setOnClickListener(this);

        mImgLight.setOnClickListener(this);
        mTxtLight.setOnClickListener(this);
        mImgRf433.setOnClickListener(this);
        mTxtRf433.setOnClickListener(this);
        mImgVoice.setOnClickListener(this);
        mTxtVoice.setOnClickListener(this);
    }


    /**
     * The single place that updates both the stored flags and the icons and label colors, so what
     * is drawn always matches what confirm reports.
     */
    private void setSelectState(int voice, int light, int rf433){
        mPirVoice = voice;
        mPirLight = light;
        mPirRF433 = rf433;
        mImgLight.setImageResource(light == 1 ? R.drawable.icon_box_selected : R.drawable.icon_box_unselected);
        mImgRf433.setImageResource(rf433 == 1 ? R.drawable.icon_box_selected : R.drawable.icon_box_unselected);
        mImgVoice.setImageResource(voice == 1 ? R.drawable.icon_box_selected : R.drawable.icon_box_unselected);
        mTxtLight.setTextColor(EvteNor.getColor(light == 1 ? R.color.app_theme_color : R.color.text_black_3d));
        mTxtRf433.setTextColor(EvteNor.getColor(rf433 == 1 ? R.color.app_theme_color : R.color.text_black_3d));
        mTxtVoice.setTextColor(EvteNor.getColor(voice == 1 ? R.color.app_theme_color : R.color.text_black_3d));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_dialog_cancel:
                dismiss();
                break;
            case R.id.btn_dialog_confirm:
                if(mListener != null){
                    mListener.onSelectedClick(mPirVoice, mPirLight, mPirRF433);
                }
                dismiss();
                break;
            // 声光
            case R.id.img_alarm_light:
            case R.id.txt_dialog_alarm_light:
                // Toggles only the light flag: 1 becomes 0, and any other value, such as 0 or 2,
                // becomes 1.
                setSelectState(mPirVoice, mPirLight != 1 ? 1 : 0, mPirRF433);
                break;
            // 433
            case R.id.img_alarm_rf433:
            case R.id.txt_dialog_alarm_rf433:
                setSelectState(mPirVoice, mPirLight, mPirRF433 != 1 ? 1 : 0);
                break;
            // 语音联动
            case R.id.img_alarm_video:
            case R.id.txt_dialog_alarm_video:
                setSelectState(mPirVoice != 1 ? 1 : 0, mPirLight, mPirRF433);
                break;
        }
    }


    /**
     * The passed flags replace any toggles from an earlier showing. They are applied only when the
     * dialog actually opens, and a call while it is showing leaves the current toggles untouched.
     */
    public Bell2AlarmActionDialog show(int voice, int light, int rf433) {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
            setSelectState(voice, light, rf433);
        }
        return this;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Called once per confirm, before the dialog closes.
     */
    public interface IConfirmListener{
        /**
         *
         * @param voice  语音联动
         * @param light  声光联动
         * @param rf433  433联动
         */
        void onSelectedClick(int voice, int light, int rf433);
    }
}
