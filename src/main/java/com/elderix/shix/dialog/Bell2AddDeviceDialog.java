/*
 * Shows a one-button message dialog for adding a device, with an optional voice icon that plays a
 * sound clip while an animation runs. The factory methods pick among private constructors. The
 * shorter ones fill in a localized default button text and a null listener, and -1 marks that
 * there is no voice. Every path ends in initDialog(), which wires the views once. Tapping the
 * button runs the optional listener, then closes the dialog through dismiss(), which also stops
 * the shared media player.
 */
package com.elderix.shix.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elderix.shix.R;
import com.elderix.shix.util.MediaPlayHelper;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.ui.dialog.CustomDialog;

public class Bell2AddDeviceDialog implements View.OnClickListener{

    public Context mContext;
    public CustomDialog mDialog;
    private ImageView mImgPlayVoice;
    private TextView mTxtMsg;
    private Button mBtnOk;

    /**
     * -1 means no clip or no animation. Both ids must differ from -1 for playback to start.
     */
    private int     mVoiceResId = -1;
    private int     mVoiceDrawableId = -1;
    private String  mMessage = "";
    private String  mBtnName = "";
    private View.OnClickListener mListener = null;
    /**
     * Loaded on the first playback and reused afterwards, so repeated taps restart the same
     * animation instead of loading a new drawable.
     */
    private AnimationDrawable mAnimationDrawable;


    public static Bell2AddDeviceDialog create(Context context, String message, int voiceDrawableId, int voiceResId){
        return new Bell2AddDeviceDialog(context, message, voiceDrawableId, voiceResId);
    }

    public static Bell2AddDeviceDialog create(Context context, String message, String btnName,  int voiceDrawableId, int voiceResId){
        return new Bell2AddDeviceDialog(context, message, btnName, voiceDrawableId, voiceResId);
    }

    public static Bell2AddDeviceDialog create(Context context, String message, String btnName, int voiceDrawableId, int voiceResId, View.OnClickListener listener){
        return new Bell2AddDeviceDialog(context, message, btnName, voiceDrawableId, voiceResId, listener);
    }

    public static Bell2AddDeviceDialog create(Context context, String message){
        return new Bell2AddDeviceDialog(context, message);
    }

    public static Bell2AddDeviceDialog create(Context context, String message, String btnName, View.OnClickListener listener){
        return new Bell2AddDeviceDialog(context, message, btnName, listener);
    }

    public static Bell2AddDeviceDialog create(Context context, String message, String btnName){
        return new Bell2AddDeviceDialog(context, message, btnName);
    }

    /**
     * Chains to the three-argument constructor with the localized default button text, and from
     * there to a null listener and no voice.
     */
    private Bell2AddDeviceDialog(Context context, String message){
        this(context, message, EvteNor.getString(R.string.get_it));
    }

    private Bell2AddDeviceDialog(Context context, String message, String btnName){
        this(context, message, btnName, (View.OnClickListener) null);
    }

    private Bell2AddDeviceDialog(Context context, String message,  int voiceDrawableId, int voiceResId){
        this(context, message, EvteNor.getString(R.string.get_it), voiceDrawableId, voiceResId);
    }

    private Bell2AddDeviceDialog(Context context, String message, String btnName,  int voiceDrawableId, int voiceResId){
        this(context, message, btnName, voiceDrawableId, voiceResId, (View.OnClickListener) null);
    }

    /**
     * Leaves both voice ids at -1, so the voice icon is hidden and tapping does nothing.
     */
    private Bell2AddDeviceDialog(Context context, String message, String btnName, View.OnClickListener listener){
        mContext = context;
        mMessage = message;
        mBtnName = btnName;
        mListener = listener;
        initDialog();
    }

    private Bell2AddDeviceDialog(Context context, String message, String btnName, int voiceDrawableId, int voiceResId, View.OnClickListener listener){
        mContext = context;
        mMessage = message;
        mBtnName = btnName;
        mVoiceResId = voiceResId;
        mVoiceDrawableId = voiceDrawableId;
        mListener = listener;
        initDialog();
    }

    private void initDialog(){

        mDialog = new CustomDialog.Builder(mContext)
                .setTouchOutClose(false)
                .setSize(0.8, 0)
                .setView(R.layout.dialog_add_device)
                .build();

        mImgPlayVoice = mDialog.getView(R.id.img_play_voice);
        mTxtMsg = mDialog.getView(R.id.txt_msg);
        mBtnOk = mDialog.getView(R.id.btn_ok);

        mTxtMsg.setText(mMessage);
        mBtnOk.setText(mBtnName);
        // Visibility depends only on the drawable id. playVoice() also needs a sound id before
        // anything plays.
        mImgPlayVoice.setVisibility(mVoiceDrawableId == -1 ? View.GONE : View.VISIBLE);

        mImgPlayVoice.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
    }


    /**
     * Starts the frame animation and the clip together. The completion callback stops the
     * animation and swaps the icon back to a static image.
     */
    private void playVoice(){
        if(mVoiceDrawableId != -1 && mVoiceResId != -1){
            if(mAnimationDrawable == null){
                // The cast requires the drawable resource to be an animation list. Any other
                // drawable type throws a ClassCastException here.
                mAnimationDrawable = (AnimationDrawable)EvteNor.getDrawable(mVoiceDrawableId);
            }
            mImgPlayVoice.setImageDrawable(mAnimationDrawable);
            mAnimationDrawable.start();
            MediaPlayHelper.getInstance().play(mVoiceResId, mp -> {
                if(mAnimationDrawable != null){
                    mAnimationDrawable.stop();
                }
                if(mImgPlayVoice != null){
                    mImgPlayVoice.setImageResource(R.drawable.dian_ji2);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_play_voice:
                playVoice();
                break;
            // The caller's listener runs before the dialog closes, and it receives the button as
            // the clicked view.
            case R.id.btn_ok:
                if(mListener != null){
                    mListener.onClick(v);
                }
                dismiss();
                break;
        }
    }

    public Bell2AddDeviceDialog show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
        return this;
    }

    /**
     * Calls stop() on the shared MediaPlayHelper before closing, and does so only when a dialog
     * exists.
     */
    public void dismiss() {
        if (mDialog != null) {
            MediaPlayHelper.getInstance().stop();
            mDialog.dismiss();
        }
    }
}
