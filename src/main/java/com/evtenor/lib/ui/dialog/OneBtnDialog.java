/*
 * Single-button message dialog built on CustomDialog: it is 80% of the screen wide, its height
 * wraps the content, and neither an outside touch nor the back key closes it unless that is
 * changed. Its setters return this for chaining and skip views that were not found. The confirm
 * button has no handler of its own, so the dialog stays open after a tap unless the listener calls
 * dismiss.
 */
package com.evtenor.lib.ui.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evtenor.lib.R;

public class OneBtnDialog {
    public CustomDialog mDialog;

    public Context mContext;
    public TextView mTxtTitle;
    public TextView mTxtMessage;
    public Button mBtnConfirm;
    /**
     * -1 tells the builder to keep its default dialog style.
     */
    public int mStyle = -1;
    public View.OnClickListener mListener;

    public OneBtnDialog(Context context) {
        mContext = context;
        initDialog();
    }

    public OneBtnDialog(Context context, int style) {
        mContext = context;
        mStyle = style;
        initDialog();
    }

    /**
     * 初始化dialog
     */
    private void initDialog() {
        mDialog = new CustomDialog.Builder(mContext).setTouchOutClose(false).setClickBackClose(false)
                .setSize(0.8, 0).setView(R.layout.dialog_one).style(mStyle).build();
        mTxtTitle = mDialog.getView(R.id.txt_dialog_title);
        mTxtMessage = mDialog.getView(R.id.txt_dialog_message);
        mBtnConfirm = mDialog.getView(R.id.btn_dialog_confirm);
        // Lets a long message scroll within its text view.
        mTxtMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public OneBtnDialog setTitle(CharSequence title) {
        if (mTxtTitle != null) {
            mTxtTitle.setText(title);
            // The title is made visible whenever one is set, even if it is empty.
            mTxtTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }


    public OneBtnDialog setMessage(CharSequence hint) {
        if (mTxtMessage != null) {
            mTxtMessage.setText(hint);
        }
        return this;
    }

    public OneBtnDialog setMessage(CharSequence hint, int gravity) {
        if (mTxtMessage != null) {
            mTxtMessage.setText(hint);
            mTxtMessage.setGravity(gravity);
        }
        return this;
    }

    public OneBtnDialog setBtnName(CharSequence btnName) {
        if (mBtnConfirm != null) {
            mBtnConfirm.setText(btnName);
        }
        return this;
    }

    public OneBtnDialog setClickListener(View.OnClickListener clickListener) {
        mListener = clickListener;
        mBtnConfirm.setOnClickListener(mListener);
        return this;
    }

    public OneBtnDialog setTouchOutClose(boolean flag) {
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(flag);
        }
        return this;
    }

    public OneBtnDialog setClickBackClose(boolean flag) {
        if (mDialog != null) {
            // Takes effect immediately, since the key listener reads this flag on each back press.
            mDialog.isBackClose = flag;
        }
        return this;
    }

    public void show() {
        // The isShowing check keeps repeated show calls from showing the dialog again.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
