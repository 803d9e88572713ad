/*
 * Builds one-button confirmation dialogs on top of OneBtnDialog, plus a prompt that forces the
 * user to log in again.
 */
package com.elderix.shix.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.R;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.ui.user.LoginNewActivity;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.ui.dialog.OneBtnDialog;

public class PopupManager {

    public static OneBtnDialog showOneBtn(Context context, String title, String message, View.OnClickListener onClickListener) {
        // Defaults to cancelable, so touching outside the dialog or pressing back closes it.
        return showOneBtn(context, title, message, true, onClickListener);
    }

    public static OneBtnDialog showOneBtn(Context context, String title, String message, boolean isCancel, View.OnClickListener onClickListener) {
        OneBtnDialog dialog = new OneBtnDialog(context);
        // isCancel drives both outside-touch and back-key closing; the dialog is shown before it
        // is returned.
        dialog.setTitle(title)
                .setMessage(message)
                .setBtnName(EvteNor.getString(R.string.confirm))
                .setTouchOutClose(isCancel)
                .setClickBackClose(isCancel)
                .setClickListener(onClickListener)
                .show();
        return dialog;
    }

    public static void showTwoBtn() {

    }

    public static void showRestLogin(Context context,String title, String message){
        // The listener clears both Constants flags, marks the user logged out and blanks the saved
        // password in "user_info", then opens LoginNewActivity.
        PopupManager.showOneBtn(context, title, message, view -> {
            Constants.IS_PLAY_RUN = false;
            Constants.IS_HOST_POT = false;
            SPUtils.getInstance("user_info").put("is_login", false);
            SPUtils.getInstance("user_info").put("password", "");
            Intent intent = new Intent(context, LoginNewActivity.class);
            context.startActivity(intent);
        });
    }

}
