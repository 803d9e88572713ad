/*
 * Lets the user pick one of five lock delay levels, numbered 1 to 5, from a dialog of text
 * options. show(lockDelay) stores the current level and colours that option in the theme colour
 * and the rest in the normal text colour. Tapping any option records its level, passes it to the
 * listener and closes the dialog. The create factory attaches the listener after construction; the
 * public constructor alone leaves it null, so a selection only closes the dialog.
 */
package com.elderix.shix.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elderix.shix.R;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.ui.dialog.CustomDialog;

public class LockDelayLevelDialog implements View.OnClickListener {

    private TextView mTxtLevel1;
    private TextView mTxtLevel2;
    private TextView mTxtLevel3;
    private TextView mTxtLevel4;
    private TextView mTxtLevel5;
    public Context mContext;
    public CustomDialog mDialog;

    public IClickListener mListener = null;

    /**
     * Starts at 5 and is overwritten both by show() and by every option tap.
     */
    private int mLockDelay = 5;

    public LockDelayLevelDialog(Context context) {
        this.mContext = context;
        initDialog();
    }

    public static LockDelayLevelDialog create(Context context, IClickListener listener) {
        LockDelayLevelDialog lockDelayDialog = new LockDelayLevelDialog(context);
        lockDelayDialog.mListener = listener;
        return lockDelayDialog;
    }

    private void initDialog() {
        // Built with setTouchOutClose(true), so the dialog can close without a selection, and then
        // no callback is made.
        mDialog = new CustomDialog.Builder(mContext)
                .setTouchOutClose(true)
                .setSize(.80, 0)
                .setView(R.layout.dialog_lock_delay_level)
                .build();

        mTxtLevel1 = mDialog.getView(R.id.txt_dialog_lock_delay_1);
        mTxtLevel2 = mDialog.getView(R.id.txt_dialog_lock_delay_2);
        mTxtLevel3 = mDialog.getView(R.id.txt_dialog_lock_delay_3);
        mTxtLevel4 = mDialog.getView(R.id.txt_dialog_lock_delay_4);
        mTxtLevel5 = mDialog.getView(R.id.txt_dialog_lock_delay_5);

        mTxtLevel1.setOnClickListener(this);
        mTxtLevel2.setOnClickListener(this);
        mTxtLevel3.setOnClickListener(this);
        mTxtLevel4.setOnClickListener(this);
        mTxtLevel5.setOnClickListener(this);
    }

    /**
     * Each option is compared against the level on its own, so exactly one is highlighted for
     * levels 1 to 5; a value such as 0 or 6 leaves all five in the normal colour.
     */
    private void setSelectLevel(int delayLevel) {
        int colour1 = (delayLevel == 1 ? R.color.app_theme_color : R.color.text_black_3d);
        int colour2 = (delayLevel == 2 ? R.color.app_theme_color : R.color.text_black_3d);
        int colour3 = (delayLevel == 3 ? R.color.app_theme_color : R.color.text_black_3d);
        int colour4 = (delayLevel == 4 ? R.color.app_theme_color : R.color.text_black_3d);
        int colour5 = (delayLevel == 5 ? R.color.app_theme_color : R.color.text_black_3d);

        mTxtLevel1.setTextColor(EvteNor.getColor(colour1));
        mTxtLevel2.setTextColor(EvteNor.getColor(colour2));
        mTxtLevel3.setTextColor(EvteNor.getColor(colour3));
        mTxtLevel4.setTextColor(EvteNor.getColor(colour4));
        mTxtLevel5.setTextColor(EvteNor.getColor(colour5));
    }

    @Override
    public void onClick(View v) {
        // Each option id maps to its level; the default branch, reached only by a view with
        // another id, falls back to 5.
        switch (v.getId()) {
            case R.id.txt_dialog_lock_delay_1:
                mLockDelay = 1;
                break;
            case R.id.txt_dialog_lock_delay_2:
                mLockDelay = 2;
                break;
            case R.id.txt_dialog_lock_delay_3:
                mLockDelay = 3;
                break;
            case R.id.txt_dialog_lock_delay_4:
                mLockDelay = 4;
                break;
            case R.id.txt_dialog_lock_delay_5:
                mLockDelay = 5;
                break;
            default:
                mLockDelay = 5;
                break;
        }
        // The listener receives the chosen level even when it equals the current one, so it must
        // handle repeated values.
        if (mListener != null) {
            mListener.onItemClick(this, mLockDelay);
        }
        // The dialog closes after every tap, whether or not a listener is set.
        dismiss();
    }

    public LockDelayLevelDialog show(int lockDelay) {
        // When the dialog is already visible, the call is ignored entirely, including the new
        // level and the highlight.
        if (mDialog != null && !mDialog.isShowing()) {
            this.mLockDelay = lockDelay;
            // Highlighting happens each time the dialog opens, so a level passed as 3 colours the
            // third option even if another was chosen last time.
            setSelectLevel(lockDelay);
            mDialog.show();
        }

        return this;
    }


    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public interface IClickListener {
        /**
         * 当选择一项时的回调
         *
         * @param dialog
         * @param lockDelay 选中的锁延时级别：1 到 5
         */
        void onItemClick(LockDelayLevelDialog dialog, int lockDelay);
    }

}
