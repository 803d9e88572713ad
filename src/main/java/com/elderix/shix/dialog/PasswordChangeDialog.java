/*
 * Shows a change-password form with old, new and confirmation fields, each with an eye icon that
 * switches between masked and plain text. initDialog looks up the views and routes every icon and
 * both buttons to onClick. The dialog does no checking of its own. Confirm hands the three fields
 * to the IClickListener and cancel calls onLeftBtnClick, so the dialog closes on either only when
 * the listener calls dismiss.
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

/*
* 修改密码
* */
public class PasswordChangeDialog implements View.OnClickListener {
    private Context mContext;
    private CustomDialog mDialog;
    /**
     * Public and set by create; a dialog made through the constructor alone has no listener, and
     * its buttons do nothing.
     */
    public IClickListener mListener = null;
    private EditText mEtOldPwd;
    private EditText mEtNewPwd;
    private EditText mEtConfirmPwd;
    private ImageView mImgOldPwdSee;
    private ImageView mImgNewPwdSee;
    private ImageView mImgConfirmPwdSee;
    /**
     * Visibility flags start false, meaning masked, and show does not reset them, so a field
     * switched to plain text stays plain when the dialog is reopened.
     */
    private boolean mIsShowOldPwd = false;
    private boolean mIsShowNewPwd = false;
    private boolean mIsShowConfirmPwd = false;
    private Button mBtnOK;
    private Button mBtnNo;

    public PasswordChangeDialog(Context context) {
        this.mContext = context;
        initDialog();
    }

    public static PasswordChangeDialog create(Context context, IClickListener listener) {
        PasswordChangeDialog dialog = new PasswordChangeDialog(context);
        dialog.mListener = listener;
        return dialog;
    }

    private void initDialog() {
        mDialog = new CustomDialog.Builder(mContext)
                .setTouchOutClose(false)
                .setSize(0.86, 0)
                .setView(R.layout.dialog_pwd_change)
                .build();
        mEtOldPwd = mDialog.getView(R.id.et_old_pwd);
        mEtNewPwd = mDialog.getView(R.id.et_new_pwd);
        mEtConfirmPwd = mDialog.getView(R.id.et_confirm_pwd);
        mImgOldPwdSee = mDialog.getView(R.id.img_old_pwd_see);
        mImgNewPwdSee = mDialog.getView(R.id.img_new_pwd_see);
        mImgConfirmPwdSee = mDialog.getView(R.id.img_confirm_pwd_see);
        mBtnOK = mDialog.getView(R.id.btn_dialog_confirm);
        mBtnNo = mDialog.getView(R.id.btn_dialog_cancel);
        mImgOldPwdSee.setOnClickListener(this);
        mImgNewPwdSee.setOnClickListener(this);
        mImgConfirmPwdSee.setOnClickListener(this);
        mBtnNo.setOnClickListener(this);
        mBtnOK.setOnClickListener(this);
    }

    /**
     * Clears all three fields only when the dialog is not already showing, so each fresh opening
     * starts empty.
     */
    public PasswordChangeDialog show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mEtOldPwd.setText("");
            mEtNewPwd.setText("");
            mEtConfirmPwd.setText("");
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
        if (id == R.id.btn_dialog_confirm) {
            if (mListener != null) {
                mListener.onRightBtnClick(this, mEtOldPwd, mEtNewPwd, mEtConfirmPwd);
            }
        } else if (id == R.id.img_old_pwd_see) {
            // The flag drives both the icon and the transformation: true gives icon_password_open
            // and plain text, false gives icon_password_close and masked text.
            mIsShowOldPwd = !mIsShowOldPwd;
            mImgOldPwdSee.setImageResource(mIsShowOldPwd ? R.drawable.icon_password_open : R.drawable.icon_password_close);
            TransformationMethod transformationMethod = mIsShowOldPwd ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance();
            mEtOldPwd.setTransformationMethod(transformationMethod);
            // Places the cursor after the last character once the display mode changes.
            mEtOldPwd.setSelection(mEtOldPwd.getText().toString().length());
        } else if (id == R.id.img_new_pwd_see) {
            // Same toggle as the old-password branch, applied to the new-password field and its
            // own flag.
            mIsShowNewPwd = !mIsShowNewPwd;
            mImgNewPwdSee.setImageResource(mIsShowNewPwd ? R.drawable.icon_password_open : R.drawable.icon_password_close);
            TransformationMethod transformationMethod = mIsShowNewPwd ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance();
            mEtNewPwd.setTransformationMethod(transformationMethod);
            mEtNewPwd.setSelection(mEtNewPwd.getText().toString().length());
        } else if (id == R.id.img_confirm_pwd_see) {
            // Same toggle again for the confirmation field, tracked by mIsShowConfirmPwd.
            mIsShowConfirmPwd = !mIsShowConfirmPwd;
            mImgConfirmPwdSee.setImageResource(mIsShowConfirmPwd ? R.drawable.icon_password_open : R.drawable.icon_password_close);
            TransformationMethod transformationMethod = mIsShowConfirmPwd ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance();
            mEtConfirmPwd.setTransformationMethod(transformationMethod);
            mEtConfirmPwd.setSelection(mEtConfirmPwd.getText().toString().length());
        } else if (id == R.id.btn_dialog_cancel) {
            if (mListener != null) {
                mListener.onLeftBtnClick(this);
            }
        }
    }

    /**
     * Default cancel handling dismisses the dialog; subclasses supply onRightBtnClick, where
     * validation and dismissal on success belong.
     */
    public abstract static class SimpleClickListener implements IClickListener {
        @Override
        public void onLeftBtnClick(PasswordChangeDialog dialog) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    public interface IClickListener {
        void onLeftBtnClick(PasswordChangeDialog dialog);

        void onRightBtnClick(PasswordChangeDialog dialog, EditText etOld, EditText etNew, EditText etConfirm);
    }
}
