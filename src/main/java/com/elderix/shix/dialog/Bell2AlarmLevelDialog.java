/*
 * Offers three alarm levels, high, center and low, stored as 3, 2 and 1, and reports the tapped
 * one to a listener. show() highlights the current level in the theme color. A tap on any level
 * picks it, notifies the listener and closes the dialog in one step, so there is no separate
 * confirm button.
 */
package com.elderix.shix.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elderix.shix.R;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.ui.dialog.CustomDialog;

public class Bell2AlarmLevelDialog implements View.OnClickListener{


    public Context mContext;
    public IClickListener mListener = null;
    public CustomDialog mDialog;

    private TextView mTxtHigh;
    private TextView mTxtCenter;
    private TextView mTxtLow;

    /**
     * Starts at 1. show() and each click overwrite it.
     */
    private int    mAlarmLevel = 1;

    public Bell2AlarmLevelDialog(Context context){
        mContext = context;
        initDialog();
    }

    public static Bell2AlarmLevelDialog create(Context context, IClickListener listener){
        Bell2AlarmLevelDialog dialog = new Bell2AlarmLevelDialog(context);
        dialog.mListener = listener;
        return dialog;
    }

    private void initDialog(){
        mDialog = new CustomDialog.Builder(mContext)
                .setTouchOutClose(true)
                .setSize(0.8, 0)
                .setView(R.layout.dialog_alarm_level_bell2)
                .build();
        mTxtHigh =  mDialog.getView(R.id.txt_dialog_alarm_high);
        mTxtCenter =  mDialog.getView(R.id.txt_dialog_alarm_center);
        mTxtLow =  mDialog.getView(R.id.txt_dialog_alarm_low);


        mTxtHigh.setOnClickListener(this);
        mTxtCenter.setOnClickListener(this);
        mTxtLow.setOnClickListener(this);
    }


    /**
     * For a level of 1 to 3, exactly one label takes the theme color. Any other value leaves all
     * three labels in the default color.
     */
    private void setSelectLevel(int level){
        int highColor = level == 3 ? R.color.app_theme_color : R.color.text_black_3d;
        int centerColor = level == 2 ? R.color.app_theme_color : R.color.text_black_3d;
        int lowColor = level == 1 ? R.color.app_theme_color : R.color.text_black_3d;

        mTxtHigh.setTextColor(EvteNor.getColor(highColor));
        mTxtCenter.setTextColor(EvteNor.getColor(centerColor));
        mTxtLow.setTextColor(EvteNor.getColor(lowColor));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txt_dialog_alarm_high:
                mAlarmLevel = 3;
                break;
            case R.id.txt_dialog_alarm_center:
                mAlarmLevel = 2;
                break;
            case R.id.txt_dialog_alarm_low:
                mAlarmLevel = 1;
                break;
            // Any other view falls back to level 1.
            default:
                mAlarmLevel = 1;
        }
        // The listener runs before dismiss and receives this dialog and the chosen level.
        if(mListener != null){
            mListener.onItemClick(this, mAlarmLevel);
        }
        dismiss();
    }


    /**
     * The level and the highlight are set only when the dialog actually opens. While it is already
     * showing, the call just returns this.
     */
    public Bell2AlarmLevelDialog show(int level) {
        if (mDialog != null && !mDialog.isShowing()) {
            mAlarmLevel = level;
            setSelectLevel(level);
            mDialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public interface IClickListener{
        void onItemClick(Bell2AlarmLevelDialog dialog, int level);
    }
}
