/*
 * A PIN dialog with its own numeric keypad that checks the entry against the password given at
 * creation. The system keyboard is suppressed, so only the keypad buttons edit the field. Every
 * key goes through handleInputShow, and confirm goes through handleInputPassword. Only a match
 * calls the listener and closes the dialog. The field is emptied on each show.
 */
package com.elderix.shix.dialog;

import android.app.Activity;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.evtenor.lib.ui.dialog.CustomDialog;

import java.lang.reflect.Method;
import java.util.Locale;

public class UnlockPwdInputDialog implements View.OnClickListener {
    private Activity                 mContext;
    private CustomDialog             mDialog;

    private IClickListener           mListener = null;
    /**
     * The expected password is fixed at construction; no member changes it afterwards.
     */
    private String mUnlockPwd;

    private EditText                 mEtPwd;

    public static UnlockPwdInputDialog create(Activity context, String initPwd, IClickListener listener){
        return new UnlockPwdInputDialog(context, initPwd, listener);
    }

    public UnlockPwdInputDialog(Activity context, String initPwd, IClickListener listener){
        mContext = context;
        mUnlockPwd = initPwd;
        mListener = listener;
        initDialog();
    }

    private void initDialog(){
        mDialog = new CustomDialog.Builder(mContext)
                .setTouchOutClose(true)
                .setSize(0.80, 0)
                .setView(R.layout.dialog_unlock_pwd_input)
                .build();

        mEtPwd = mDialog.getView(R.id.et_unlock_pwd);
        // The system keyboard is suppressed before the keys are wired, so the field can take focus
        // without the keyboard popping up.
        hideSoftInputMethod(mEtPwd);

        mDialog.getView(R.id.btn_keyboard_1).setOnClickListener(this);
        mDialog.getView(R.id.btn_keyboard_2).setOnClickListener(this);
        mDialog.getView(R.id.btn_keyboard_3).setOnClickListener(this);
        mDialog.getView(R.id.btn_keyboard_4).setOnClickListener(this);
        mDialog.getView(R.id.btn_keyboard_5).setOnClickListener(this);
        mDialog.getView(R.id.btn_keyboard_6).setOnClickListener(this);
        mDialog.getView(R.id.btn_keyboard_7).setOnClickListener(this);
        mDialog.getView(R.id.btn_keyboard_8).setOnClickListener(this);
        mDialog.getView(R.id.btn_keyboard_9).setOnClickListener(this);
        mDialog.getView(R.id.btn_keyboard_0).setOnClickListener(this);
        mDialog.getView(R.id.btn_keyboard_delete).setOnClickListener(this);
        mDialog.getView(R.id.btn_keyboard_reset).setOnClickListener(this);

        mDialog.getView(R.id.btn_dialog_cancel).setOnClickListener(this);
        mDialog.getView(R.id.btn_dialog_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Buttons map to key codes: the digits to 0–9, reset to 10 and delete to 11, which
        // handleInputShow interprets.
        switch (v.getId()){
            case R.id.btn_keyboard_0:
                handleInputShow(0);
                break;
            case R.id.btn_keyboard_1:
                handleInputShow(1);
                break;
            case R.id.btn_keyboard_2:
                handleInputShow(2);
                break;
            case R.id.btn_keyboard_3:
                handleInputShow(3);
                break;
            case R.id.btn_keyboard_4:
                handleInputShow(4);
                break;
            case R.id.btn_keyboard_5:
                handleInputShow(5);
                break;
            case R.id.btn_keyboard_6:
                handleInputShow(6);
                break;
            case R.id.btn_keyboard_7:
                handleInputShow(7);
                break;
            case R.id.btn_keyboard_8:
                handleInputShow(8);
                break;
            case R.id.btn_keyboard_9:
                handleInputShow(9);
                break;
            case R.id.btn_keyboard_reset:
                handleInputShow(10);
                break;
            case R.id.btn_keyboard_delete:
                handleInputShow(11);
                break;
            case R.id.btn_dialog_cancel:
                dismiss();
                break;
            case R.id.btn_dialog_confirm:
                // On a wrong or short entry the dialog stays open with a toast and the typed
                // digits remain.
                if(handleInputPassword()){
                    if(mListener != null){
                        mListener.onUnlockClick(this);
                    }

                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    // 10 clears the input, 11 deletes the last digit, anything else appends that digit
    private void handleInputShow(int keyIndex){
        // The field's text is rebuilt on each key; e.g. "12345" plus key 7 gives "123457", a
        // further digit is ignored, and delete on an empty field leaves it empty.
        String pwd = mEtPwd.getText().toString();
        switch (keyIndex){
            case 10:
                pwd = "";
                break;
            case 11:
                if(pwd.length() > 0){
                    pwd = pwd.substring(0, pwd.length() - 1);
                }
                break;
            default:
                // The six-digit cap matches the minimum length required by handleInputPassword, so
                // any full entry is exactly six digits.
                if(pwd.length() < 6){
                    pwd = String.format(Locale.getDefault(), "%s%d", pwd, keyIndex);
                }
                break;
        }

        mEtPwd.setText(pwd);
        // The caret is moved to the end after setText so the field's cursor stays after the last
        // digit.
        mEtPwd.setSelection(pwd.length());
    }


    /**
     * Returns true only if the entry has at least six characters and equals mUnlockPwd, with a
     * different toast for each failure. A null mUnlockPwd never matches.
     */
    private boolean handleInputPassword(){
        String inputPwd = mEtPwd.getText().toString();

        if(TextUtils.isEmpty(inputPwd) || inputPwd.length() < 6){
            ToastUtils.showShort(R.string.open_lock_input_hint);
            return false;
        }

        if(!inputPwd.equals(mUnlockPwd)){
            ToastUtils.showShort(R.string.lock_pwd_setting_unlock_err);
            return false;
        }

        return true;
    }

    public UnlockPwdInputDialog show(){
        if(mDialog == null || mDialog.isShowing()){
            return this;
        }

        // The field is cleared before showing so a previous attempt's digits are not shown again.
        mEtPwd.setText("");
        mDialog.show();

        return this;
    }

    public void dismiss(){
        if(mDialog != null){
            mDialog.dismiss();
        }
    }

    /**
     * Forces the host activity's window to keep the keyboard hidden, then turns off show-on-focus
     * for the field by reflection, using the method name that fits the SDK level. Below API 14, or
     * when the method is missing, the field falls back to TYPE_NULL input; other reflection
     * failures are only printed.
     */
    public void hideSoftInputMethod(EditText editText) {
        mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        int currentVersion = Build.VERSION.SDK_INT;
        String methodName = null;
        if (currentVersion >= 16) {
            methodName = "setShowSoftInputOnFocus";
        } else if (currentVersion >= 14) {
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            try {
                Method setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (NoSuchMethodException e) {
                editText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * IClickListener点击事件对外的借口
     */
    public interface IClickListener {
        /**
         * 确定按钮回调
         *
         * @param dialog
         */
        void onUnlockClick(UnlockPwdInputDialog dialog);
    }
}
