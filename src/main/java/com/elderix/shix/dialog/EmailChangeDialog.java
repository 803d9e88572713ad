/*
 * Collects an email address and a password in a custom dialog and passes the two input fields
 * themselves to a listener, leaving reading, validation and closing to the caller. The create
 * factory attaches the listener after construction, so a dialog made with the public constructor
 * alone ignores confirm and cancel taps. Each show() from a hidden state clears both fields. An
 * eye icon switches the password between masked and plain text, and SimpleClickListener supplies a
 * cancel handler that just closes the dialog.
 */
package com.elderix.shix.dialog;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.elderix.shix.R;
import com.evtenor.lib.ui.dialog.CustomDialog;

/**
 * describe: 弹窗
 */
public class EmailChangeDialog implements View.OnClickListener {

    public Context mContext;
    public CustomDialog mDialog;

    public EditText mEtEmail;
    public EditText mEtPwd;
    public Button mBtnNo;
    public Button mBtnOK;
    private ImageView mImgPwdSee;
    public IClickListener mListener = null;

    /**
     * This is not reset by show(), so the icon and the masking state carry over when the dialog is
     * reopened.
     */
    private boolean mIsShowPwd = false;

    /**
     * The views and click handlers are wired here, but mListener stays null unless it is assigned
     * afterwards, as create does.
     */
    public EmailChangeDialog(Context context) {
        this.mContext = context;
        initDialog();
    }

    public static EmailChangeDialog create(Context context, IClickListener listener) {
        EmailChangeDialog emailChangeDialog = new EmailChangeDialog(context);
        emailChangeDialog.mListener = listener;
        return emailChangeDialog;
    }

    private void initDialog() {
        mDialog = new CustomDialog.Builder(mContext)
                .setTouchOutClose(false)
                .setSize(.86, 0)
                .setView(R.layout.dialog_email_change)
                .build();
        mEtEmail = mDialog.getView(R.id.et_dialog_email);
        mEtPwd = mDialog.getView(R.id.et_dialog_email_pwd);
        mBtnOK = mDialog.getView(R.id.btn_dialog_confirm);
        mImgPwdSee = mDialog.getView(R.id.img_password_see);
        mBtnNo = mDialog.getView(R.id.btn_dialog_cancel);

        mImgPwdSee.setOnClickListener(this);
        mBtnNo.setOnClickListener(this);
        mBtnOK.setOnClickListener(this);

    }

    public EmailChangeDialog show() {
        if (mDialog != null && !mDialog.isShowing()) {
            // The fields are cleared only when the dialog is hidden, so calling show() on a
            // visible dialog keeps what the user has typed.
            mEtEmail.setText("");
            mEtPwd.setText("");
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
        // Confirm does not dismiss; the listener must call dismiss() once the input is accepted,
        // which lets it keep the dialog open on bad input.
        if (v.getId() == R.id.btn_dialog_confirm) {
            if (mListener != null) {
                mListener.onRightBtnClick(this, mEtEmail, mEtPwd);
            }
        } else if (v.getId() == R.id.img_password_see) {
            // Each tap flips the flag, then the icon and the transformation method are both set
            // from it, so they stay in step.
            mIsShowPwd = !mIsShowPwd;
            mImgPwdSee.setImageResource(mIsShowPwd ? R.drawable.icon_password_open : R.drawable.icon_password_close);
            TransformationMethod transformationMethod = mIsShowPwd ?
                    HideReturnsTransformationMethod.getInstance() :
                    PasswordTransformationMethod.getInstance();
            mEtPwd.setTransformationMethod(transformationMethod);
            // Moves the cursor to the end of the password after the transformation is swapped.
            mEtPwd.setSelection(mEtPwd.getText().toString().length());
        } else if (v.getId() == R.id.btn_dialog_cancel) {
            if (mListener != null) {
                mListener.onLeftBtnClick(this);
            }
        }
    }

    /**
     * Subclasses need only implement onRightBtnClick; cancel defaults to dismissing the dialog it
     * is given, skipping a null one.
     */
    public abstract static class SimpleClickListener implements IClickListener {
        @Override
        public void onLeftBtnClick(EmailChangeDialog dialog) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    public interface IClickListener {

        void onLeftBtnClick(EmailChangeDialog dialog);

        /**
         * The live EditText views are passed, not their text, so the callee reads the values at
         * the moment of the tap.
         */
        void onRightBtnClick(EmailChangeDialog dialog, EditText etEmail, EditText etPwd);
    }

}
