package com.elderix.shix.user;

import static com.elderix.shix.Views.dialog;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.constant.PushConfig;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

import standin.host.AppHost;
import standin.rest.Accounts;

/** What the account tests do as the user: fill, click, wait for the app; and the phone's state. */
final class Steps {

    private Steps() {
    }

    /** A phone past the guide with no one logged in. */
    static void freshPhone() {
        SPUtils.getInstance("user_info").clear();
        SPUtils.getInstance("app_config").clear();
        SPUtils.getInstance("oss_info").clear();
        SPUtils.getInstance("app_config").put("is_show_already_guide", false);
        PushConfig.VIVO_TOKEN = "";
        ShadowToast.reset();
    }

    /** The stored state of a login the given minutes ago, with a token the server issued. */
    static void loggedIn(Accounts.User user, String password, int minutesAgo) {
        SPUtils.getInstance("user_info").put("user_id", user.id);
        SPUtils.getInstance("user_info").put("user_name", user.username);
        SPUtils.getInstance("user_info").put("password", password);
        SPUtils.getInstance("user_info").put("bind_email", "");
        SPUtils.getInstance("user_info").put("token", Accounts.issueToken(user));
        SPUtils.getInstance("user_info").put("is_login", true);
        SPUtils.getInstance("user_info").put("login_time", System.currentTimeMillis() - minutesAgo * 60000L);
    }

    /** The phone has a push token (the vivo service gave one) and the server holds it for the user. */
    static void pushTokenBound(Accounts.User user, String token) {
        SPUtils.getInstance("app_config").put("push_vivo_token", token);
        Accounts.bindPushToken(token, PushConfig.PUSH_TYPE_VIVO, user.id, null);
    }

    static void fill(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** A tap; the app ignores a second tap until its looper has run once. */
    static void click(View view) {
        view.performClick();
        AppHost.run(100);
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Runs the app, starting the activities it asks for, until the condition holds (10 s bound). */
    static Activity until(Activity current, BooleanSupplier condition) {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            current = AppHost.settle(current, 200);
        }
        return current;
    }

    /** Runs the app until it shows the screen (10 s bound). */
    static Activity untilScreen(Activity current, Class<? extends Activity> screen) {
        for (int i = 0; i < 50 && !screen.isInstance(current); i++) {
            current = AppHost.settle(current, 200);
        }
        return current;
    }

    static View dialogView() {
        Dialog dialog = dialog();
        return dialog == null ? null : dialog.getWindow().getDecorView();
    }

    /** Waits for a dialog holding the view, and returns the dialog's root. */
    static View awaitDialog(Activity current, int id) {
        until(current, () -> dialogView() != null && dialogView().findViewById(id) != null);
        return dialogView();
    }
}
