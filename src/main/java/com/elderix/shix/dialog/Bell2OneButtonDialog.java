/*
 * Shows a one-button notice dialog built from a custom layout, with an optional title, a message
 * and a single confirm button. Every static factory goes through the private constructor, which
 * stores the texts and listener and then builds the views in initDialog, so the texts are applied
 * once and cannot be changed later. Tapping the button runs the caller's listener, if any, and
 * then always dismisses the dialog. The remaining methods are chainable wrappers that check for a
 * null dialog and then forward to the underlying CustomDialog.
 */
package com.elderix.shix.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elderix.shix.R;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.ui.dialog.CustomDialog;

public class Bell2OneButtonDialog implements View.OnClickListener {

    private Button mBtnOk;
    private TextView mTxtTitle;
    private TextView mTxtMsg;

    private String mTitle = "";
    private String mMessage = "";
    private String mBtnName = "";

    public Context mContext;
    private View.OnClickListener mListener = null;

    public CustomDialog mDialog;


    /**
     * With only a message, the title is null, so the title view is hidden and the button falls
     * back to the default string.
     */
    public static Bell2OneButtonDialog create(Context context,String message) {
        return new Bell2OneButtonDialog(context,null,message,null,null);
    }

    public static Bell2OneButtonDialog create(Context context, String message, View.OnClickListener listener) {
        return new Bell2OneButtonDialog(context,null,message,null,listener);
    }

    public static Bell2OneButtonDialog create(Context context, String msg, String btnName) {
        return new Bell2OneButtonDialog(context,null,msg,btnName,null);
    }

    public static Bell2OneButtonDialog create(Context context, String title, String msg, String btnName) {
        return new Bell2OneButtonDialog(context,title,msg,btnName,null);
    }

    /**
     * This is the only factory that sets every field; the others pass null for the parts they
     * omit, and initDialog treats null the same as an empty string.
     */
    public static Bell2OneButtonDialog create(Context context, String title, String msg, String btnName, View.OnClickListener listener) {
        return new Bell2OneButtonDialog(context,title,msg,btnName,listener);
    }

    private Bell2OneButtonDialog(Context context, String title, String msg, String btnName, View.OnClickListener listener) {
        this.mContext = context;
        this.mTitle = title;
        this.mMessage  = msg;
        this.mBtnName = btnName;
        this.mListener = listener;

        initDialog();
    }

    /**
     * This runs from the constructor, so all fields must already be assigned before it runs; the
     * view references it stores are what the later setters rely on.
     */
    private void initDialog() {
        mDialog = new CustomDialog.Builder(mContext)
                .setTouchOutClose(false)
                .setSize(.80, 0)
                .setView(R.layout.dialog_one_button_bell2)
                .build();
        mTxtTitle = mDialog.getView(R.id.txt_title);
        mTxtMsg = mDialog.getView(R.id.txt_msg);
        mBtnOk = mDialog.getView(R.id.btn_ok);

        mTxtMsg.setText(mMessage);

        // A null or empty button name is replaced with the get_it resource string, so the button
        // is never left blank.
        if (TextUtils.isEmpty(mBtnName)) {
            mBtnName = EvteNor.getString(R.string.get_it);
        }

        if (!TextUtils.isEmpty(mTitle)) {
            mTxtTitle.setText(mTitle);
        }
        mBtnOk.setText(mBtnName);
        // An empty or null title sets the view to GONE rather than INVISIBLE, so it takes no space
        // and the message moves up.
        mTxtTitle.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);


        mBtnOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            // The listener runs while the dialog is still open, before the dismissal that follows.
            if (mListener != null) {
                mListener.onClick(v);
            }
            dismiss();
        }
    }

    /**
     * The views already exist after construction, so gravity can be changed before or after
     * show().
     */
    public Bell2OneButtonDialog setMessageGravity(int gravity){
        if(mTxtMsg!=null){
            mTxtMsg.setGravity(gravity);
        }
        return this;
    }

    public Bell2OneButtonDialog show() {
        // The isShowing check makes repeated show() calls harmless instead of showing the same
        // dialog again.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }

        return this;
    }
    public Bell2OneButtonDialog setCanceledOnTouchOutside(boolean cancel) {
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(cancel);
        }
        return this;
    }

    public Bell2OneButtonDialog setCancelable(boolean cancel) {
        if (mDialog != null) {
            mDialog.setCancelable(cancel);
        }
        return this;
    }


    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
