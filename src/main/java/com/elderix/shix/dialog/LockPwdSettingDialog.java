/*
 * Shows a six-digit lock password change dialog that takes input from an on-screen numeric keypad
 * instead of the system keyboard. The constructor builds the dialog, looks up three password
 * fields, suppresses the soft keyboard on each, and routes every keypad, cancel and confirm button
 * to onClick. Digit, delete and reset keys edit the focused field through handleInputShow. Confirm
 * runs handleInputPassword, which checks the current password against the one given to the
 * constructor and, on success, stores the new password and closes the dialog. Callers read the
 * result through getNewPwd.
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

public class LockPwdSettingDialog implements View.OnClickListener {
    private Activity mContext;
    private CustomDialog mDialog;
    /**
     * Expected current password; the original field must equal it exactly for confirm to succeed.
     */
    private String mUnlockPwd;
    /**
     * Stays null until confirm passes every check, so getNewPwd returns null after a cancel or an
     * outside-touch close.
     */
    private String mNewPwd;
    private EditText mEtPwdOriginal, mEtPwdNew, mEtPwdNewConfirm;

    public String getNewPwd() {
        return mNewPwd;
    }

    public LockPwdSettingDialog(Activity context, String pwd) {
        this.mContext = context;
        this.mUnlockPwd = pwd;
        initDialog();
    }

    public static LockPwdSettingDialog create(Activity context, String pwd) {
        return new LockPwdSettingDialog(context, pwd);
    }

    /**
     * Outside-touch closing is enabled, so the dialog can close without going through confirm and
     * without setting mNewPwd.
     */
    private void initDialog() {
        mDialog = new CustomDialog.Builder(mContext)
                .setTouchOutClose(true)
                .setSize(0.8, 0)
                .setView(R.layout.dialog_lock_pwd_setting)
                .build();
        mEtPwdOriginal = mDialog.getView(R.id.et_pwd_original);
        mEtPwdNew = mDialog.getView(R.id.et_pwd_new);
        mEtPwdNewConfirm = mDialog.getView(R.id.et_pwd_new_confirm);

        // Keeps all three fields from bringing up the system keyboard when they gain focus, so
        // input comes from the keypad buttons wired below.
        hideSoftInputMethod(mEtPwdOriginal);
        hideSoftInputMethod(mEtPwdNew);
        hideSoftInputMethod(mEtPwdNewConfirm);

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

    /**
     * Key codes: 0 to 9 append that digit, 10 clears the field and 11 removes the last character.
     * The target is the new field if it has focus, else the confirm field if it has focus, else
     * the original field, so with no focus keys go to the original field.
     */
    private void handleInputShow(int key) {
        EditText editText;
        if (mEtPwdNew.isFocused()) {
            editText = mEtPwdNew;
        } else if (mEtPwdNewConfirm.isFocused()) {
            editText = mEtPwdNewConfirm;
        } else {
            editText = mEtPwdOriginal;
        }
        String txt = editText.getText().toString();
        if(key == 10) {
            // reset
            txt = "";
        }else {
            if (key != 11) {
                // 数字按键
                if (txt.length() < 6) {
                    txt = String.format(Locale.ROOT, "%s%d", txt, key);
                }
            } else {
                // backspace
                if (txt.length() > 0) {
                    txt = txt.substring(0, txt.length() - 1);
                }
            }
        }
        // Writing the text back and moving the cursor to its end keeps the caret after the last
        // digit for the next key.
        editText.setText(txt);
        editText.setSelection(txt.length());
    }


    @Override
    public void onClick(View v) {
        // Delete sends code 11 and reset sends code 10, matching the branches in handleInputShow.
        int id = v.getId();
        if (id == R.id.btn_dialog_confirm) {
            // On any validation failure the dialog stays open so the user can correct the entry.
            if (handleInputPassword()) {
                dismiss();
            }
        } else if (id == R.id.btn_dialog_cancel) {
            dismiss();
        } else if (id == R.id.btn_keyboard_1) {
            handleInputShow(1);
        } else if (id == R.id.btn_keyboard_2) {
            handleInputShow(2);
        } else if (id == R.id.btn_keyboard_3) {
            handleInputShow(3);
        } else if (id == R.id.btn_keyboard_4) {
            handleInputShow(4);
        } else if (id == R.id.btn_keyboard_5) {
            handleInputShow(5);
        } else if (id == R.id.btn_keyboard_6) {
            handleInputShow(6);
        } else if (id == R.id.btn_keyboard_7) {
            handleInputShow(7);
        } else if (id == R.id.btn_keyboard_8) {
            handleInputShow(8);
        } else if (id == R.id.btn_keyboard_9) {
            handleInputShow(9);
        } else if (id == R.id.btn_keyboard_0) {
            handleInputShow(0);
        } else if (id == R.id.btn_keyboard_delete) {
            handleInputShow(11);
        } else if (id == R.id.btn_keyboard_reset) {
            handleInputShow(10);
        }
    }

    /**
     * Checks in order the original field, the new field, the confirmation and their match,
     * stopping at the first failure with a toast. Lengths below six are rejected, and since the
     * keypad caps at six, keypad entries must be exactly six digits. Returns true only after
     * mNewPwd is set.
     */
    private boolean handleInputPassword() {
        String original = mEtPwdOriginal.getText().toString();
        String pwdNew = mEtPwdNew.getText().toString();
        String pwdNewConfirm = mEtPwdNewConfirm.getText().toString();

        if (TextUtils.isEmpty(original) || original.length() < 6) {
            ToastUtils.showShort(R.string.lock_pwd_setting_input_6_hint);
            return false;
        } else if (!original.equals(mUnlockPwd)) {
            ToastUtils.showShort(R.string.lock_pwd_setting_original_err);
            return false;
        }

        if (TextUtils.isEmpty(pwdNew) || pwdNew.length() < 6) {
            ToastUtils.showShort(R.string.lock_pwd_setting_input_6_hint);
            return false;
        } else if (TextUtils.isEmpty(pwdNewConfirm) || pwdNewConfirm.length() < 6) {
            ToastUtils.showShort(R.string.lock_pwd_setting_input_6_hint);
            return false;
        } else if (!pwdNew.equals(pwdNewConfirm)) {
            ToastUtils.showShort(R.string.lock_pwd_setting_new_err);
            return false;
        }

        mNewPwd = pwdNew;
        return true;
    }

    public LockPwdSettingDialog show() {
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

    /**
     * Sets the activity window to keep the soft keyboard hidden, then turns off keyboard-on-focus
     * for this field through an EditText setter found by reflection, whose name depends on the SDK
     * level.
     */
    public void hideSoftInputMethod(EditText ed) {
        mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        String methodName = null;
        if (Build.VERSION.SDK_INT >= 16) {
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= 14) {
            methodName = "setSoftInputShownOnFocus";
        }
        // Below SDK 14 no setter name is chosen, so the field falls back to the TYPE_NULL input
        // type; a missing method takes the same fallback.
        if (methodName == null) {
            ed.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method method;
            try {
                method = cls.getMethod(methodName, boolean.class);
                method.setAccessible(true);
                method.invoke(ed, false);
            } catch (NoSuchMethodException e) {
                ed.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
