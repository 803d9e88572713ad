/*
 * Two-button confirm dialog built on CustomDialog at 80% of the screen width with a wrapping
 * height, plus static create factories that fill in the message, title and button texts. Both
 * buttons are routed through this object's onClick, which dismisses the dialog and then tells the
 * IClickListener which side was tapped; the right button is the confirm one and the left is the
 * cancel one. Outside touches do not close it, while the back key does unless
 * setClickBackClose(false) is called.
 */
package com.evtenor.lib.ui.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtenor.lib.R;

public class TwoBtnDialog implements View.OnClickListener {
    public CustomDialog mDialog;

    public Context mContext;
    private TextView mTxtTitle;
    public TextView mTxtMessage;
    public Button mBtnOK;
    public Button mBtnNo;
    public ImageView mImgClose;
    public int mStyle = -1;
    /**
     * Set by the factories or directly; if it is left null, the buttons still dismiss the dialog
     * but report nothing.
     */
    public IClickListener mListener = null;


    public interface IClickListener {
        void onRightBtnClick(View view);

        void onLeftBtnClick(View view);
    }

    /**
     * Supplies an empty left-button handler so callers only implement onRightBtnClick.
     */
    public static abstract class SimpleClickListener implements IClickListener {
        @Override
        public void onLeftBtnClick(View view) {
        }
    }

    /**
     * Message-only variant: the title view is hidden and the buttons keep the layout's texts.
     */
    public static TwoBtnDialog create(Context context,
                                      String message,
                                      IClickListener listener) {
        TwoBtnDialog dialog = new TwoBtnDialog(context);
        dialog.mListener = listener;
        dialog.setMessage(message);
        dialog.mTxtTitle.setVisibility(View.GONE);
        return dialog;
    }

    /**
     * Shows a title above the message; the button texts stay those of the layout.
     */
    public static TwoBtnDialog create(Context context,
                                      String title,
                                      String message,
                                      IClickListener listener) {
        TwoBtnDialog dialog = new TwoBtnDialog(context);
        dialog.mListener = listener;
        dialog.setMessage(message);
        dialog.mTxtTitle.setVisibility(View.VISIBLE);
        dialog.mTxtTitle.setText(title);
        return dialog;
    }

    public static TwoBtnDialog create(Context context,
                                      String message,
                                      String cancelText,
                                      String submitText,
                                      IClickListener listener) {
        TwoBtnDialog dialog = new TwoBtnDialog(context);
        dialog.mListener = listener;
        dialog.mTxtTitle.setVisibility(View.GONE);
        dialog.setMessage(message);
        dialog.mBtnNo.setText(cancelText);
        dialog.mBtnOK.setText(submitText);
        return dialog;
    }

    /**
     * Resource-id variant: each id is resolved to a string through the application context, so
     * every id must name a string resource.
     */
    public static TwoBtnDialog create(Context context,
                                      int title,
                                      int message,
                                      int cancelText,
                                      int submitText,
                                      IClickListener listener) {
        TwoBtnDialog dialog = new TwoBtnDialog(context);
        dialog.mListener = listener;
        dialog.setTitle(context.getApplicationContext().getString(title));
        dialog.mTxtTitle.setVisibility(View.VISIBLE);
        dialog.setMessage(context.getApplicationContext().getString(message));
        dialog.mBtnNo.setText(context.getApplicationContext().getString(cancelText));
        dialog.mBtnOK.setText(context.getApplicationContext().getString(submitText));
        return dialog;
    }

    public static TwoBtnDialog create(Context context, String title, String message, String cancelText, String submitText, IClickListener listener) {
        TwoBtnDialog dialog = new TwoBtnDialog(context);
        dialog.mListener = listener;

        dialog.setTitle(title);
        dialog.mTxtTitle.setVisibility(View.VISIBLE);

        dialog.setMessage(message);
        dialog.mBtnNo.setText(cancelText);
        dialog.mBtnOK.setText(submitText);
        return dialog;
    }


    public TwoBtnDialog(Context context) {
        mContext = context;
        initDialog();
    }

    public TwoBtnDialog(Context context, int style) {
        mContext = context;
        mStyle = style;
        initDialog();
    }

    /**
     * 初始化dialog
     */
    private void initDialog() {
        // Unlike the one-button dialog, back-key closing is left at the builder default, so the
        // back key cancels this dialog.
        mDialog = new CustomDialog.Builder(mContext).setTouchOutClose(false).setSize(0.8, 0).setView(R.layout.dialog_two).style(mStyle).build();
        mTxtTitle = mDialog.getView(R.id.txt_dialog_title);
        mTxtMessage = mDialog.getView(R.id.txt_dialog_message);
        mBtnOK = mDialog.getView(R.id.btn_dialog_confirm);
        mBtnNo = mDialog.getView(R.id.btn_dialog_cancel);
        mTxtMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Both buttons share this handler until setLeftClickListener or setRightClickListener
        // replaces it.
        mBtnNo.setOnClickListener(this);
        mBtnOK.setOnClickListener(this);
    }

    /**
     * Only sets the text; the title's visibility is left to the caller or factory.
     */
    public TwoBtnDialog setTitle(String title) {
        if (mTxtTitle != null) {
            mTxtTitle.setText(title);
        }
        return this;
    }

    public TwoBtnDialog setMessage(String hint) {
        if (mTxtMessage != null) {
            mTxtMessage.setText(hint);
        }
        return this;
    }


    public TwoBtnDialog setLeftBtnText(String btnName) {
        if (mBtnNo != null) {
            mBtnNo.setText(btnName);
        }
        return this;
    }

    public TwoBtnDialog setRightBtnText(String btnName) {
        if (mBtnOK != null) {
            mBtnOK.setText(btnName);
        }
        return this;
    }


    public TwoBtnDialog setMessageGravity(int gravity) {
        if (mTxtMessage != null) {
            mTxtMessage.setGravity(gravity);
        }
        return this;
    }

    public TwoBtnDialog setTouchOutClose(boolean flag) {
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(flag);
        }
        return this;
    }

    public TwoBtnDialog setClickBackClose(boolean flag) {
        if (mDialog != null) {
            // Read by the dialog's key listener on each back press, so it takes effect even while
            // the dialog is shown.
            mDialog.isBackClose = flag;
        }
        return this;
    }


    /**
     * Replaces the shared handler for this button, so a tap no longer dismisses the dialog or
     * reaches mListener; the given listener must do both if needed.
     */
    public TwoBtnDialog setLeftClickListener(View.OnClickListener listener) {
        mBtnNo.setOnClickListener(listener);
        return this;
    }

    public TwoBtnDialog setRightClickListener(View.OnClickListener listener) {
        mBtnOK.setOnClickListener(listener);
        return this;
    }

    /**
     * Returns this so a factory call can be shown in one chain, for example create(context,
     * message, listener).show().
     */
    public TwoBtnDialog show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // For both buttons, the dialog is dismissed before the callback, so it is already closing
        // when the listener runs.
        if (id == R.id.btn_dialog_confirm) {
            mDialog.dismiss();
            if (mListener != null) {
                mListener.onRightBtnClick(v);
            }

        } else if (id == R.id.btn_dialog_cancel) {
            mDialog.dismiss();
            if (mListener != null) {
                mListener.onLeftBtnClick(v);
            }
        }
    }
}
