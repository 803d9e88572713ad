package com.elderix.shix.user;

import static com.elderix.shix.Views.toast;
import static com.elderix.shix.user.Steps.awaitDialog;
import static com.elderix.shix.user.Steps.click;
import static com.elderix.shix.user.Steps.fill;
import static com.elderix.shix.user.Steps.until;
import static com.elderix.shix.user.Steps.untilScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.R;
import com.elderix.shix.constant.PushConfig;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.ui.user.LoginNewActivity;
import com.elderix.shix.ui.user.RegisterResultActivity;
import com.elderix.shix.ui.user.RegisterUserActivity;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.AppHost;
import standin.rest.Accounts;

/** The login screen's jobs: log in, register, forgot password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void standIns() throws Exception {
        AppHost.startStandIns();
    }

    /**
     * Before every test, clears the user_info, app_config and oss_info preference files and blanks
     * the static push token. It also resets Robolectric's toast record, so toast() only reads this
     * test's messages and no earlier login is stored.
     */
    @Before
    public void freshPhone() {
        Steps.freshPhone();
    }

    @Test
    public void logInStoresTheLoginRegistersThePushTokenAndOpensTheMainScreen() {
        // Creates an activated account (last argument true) with no email. The returned User is
        // compared later with the owner of the stored token and with the server's push-token list.
        Accounts.User user = Accounts.add("login1", "Secret#123", null, true);
        // Stores the push token in app_config before launch, after freshPhone has cleared it. The
        // test expects exactly this value and PUSH_TYPE_VIVO to reach the server for this user.
        SPUtils.getInstance("app_config").put("push_vivo_token", "vivo-login1");
        Activity login = AppHost.launch();
        assertEquals(LoginNewActivity.class, login.getClass());
        // The login button starts disabled. It becomes enabled only once both fields are filled
        // and the privacy icon has been tapped.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());

        fill(login.getWindow().getDecorView(), R.id.tv_username, "login1");
        fill(login.getWindow().getDecorView(), R.id.tv_password, "Secret#123");
        click(login, R.id.img_read_privacy_state);
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        click(login, R.id.btn_login);
        // Login completes asynchronously, so the app is settled until DeviceMainActivity is the
        // current screen.
        Activity main = untilScreen(login, DeviceMainActivity.class);
        assertEquals(DeviceMainActivity.class, main.getClass());

        SPUtils stored = SPUtils.getInstance("user_info");
        assertTrue(stored.getBoolean("is_login"));
        assertTrue(stored.getLong("login_time") > 0);
        assertEquals(user.id, stored.getInt("user_id"));
        assertEquals(user, Accounts.userOfToken(stored.getString("token")));
        // Push registration can finish after the main screen appears, so the server's token list
        // is polled before its first entry is read.
        until(main, () -> !Accounts.pushTokensOf(user.id).isEmpty());
        List<Accounts.PushToken> push = Accounts.pushTokensOf(user.id);
        assertEquals("vivo-login1", push.get(0).token);
        assertEquals(PushConfig.PUSH_TYPE_VIVO, push.get(0).type);
    }

    @Test
    public void loginShowsTheAppsMessagesForEmptyFieldsWrongPasswordAndUnknownUser() {
        Accounts.add("login2", "Secret#123", null, true);
        Activity login = AppHost.launch();
        View root = login.getWindow().getDecorView();
        // The checks for an empty name and a short password answer inside click's 100 ms run, so
        // they are asserted at once. Wrong-password and unknown-user errors come back from the
        // server and are polled with until.
        click(login, R.id.img_read_privacy_state);

        // The username is checked first: with both fields empty, only the account-format message
        // appears. Once a name is filled, the password message follows.
        click(login, R.id.btn_login);
        assertEquals("Incorrect account format", toast());
        fill(root, R.id.tv_username, "login2");
        click(login, R.id.btn_login);
        assertEquals("Password must be at least 6 characters", toast());

        fill(root, R.id.tv_password, "Wrong#123");
        click(login, R.id.btn_login);
        until(login, () -> "Wrong password".equals(toast()));
        assertEquals("Wrong password", toast());
        // Only the username changes and the wrong password stays filled, yet the server reports
        // the unknown user.
        fill(root, R.id.tv_username, "nobody2");
        click(login, R.id.btn_login);
        until(login, () -> "User does not exist".equals(toast()));
        assertEquals("User does not exist", toast());
        // Half a second after both failures the app still shows login and has stored no login.
        assertEquals(LoginNewActivity.class, AppHost.settle(login, 500).getClass());
        assertFalse(SPUtils.getInstance("user_info").getBoolean("is_login"));
    }

    @Test
    public void registerByEmailLeadsThroughTheResultBackToLoginAndWaitsForActivation() {
        Activity login = AppHost.launch();
        click(login, R.id.btn_registers);
        Activity register = untilScreen(login, RegisterUserActivity.class);
        View root = register.getWindow().getDecorView();
        click(register, R.id.img_read_privacy_state);

        // "new1" has no @, so it is refused as an account format. The length message also appears
        // for "secret12", which has eight characters, so that message covers more than length.
        fill(root, R.id.tv_register_username, "new1");
        click(register, R.id.btn_register_next);
        assertEquals("Incorrect account format", toast());
        fill(root, R.id.tv_register_username, "new1@mail.test");
        fill(root, R.id.tv_register_password, "secret12");
        click(register, R.id.btn_register_next);
        assertEquals("Password must be at least 6 characters", toast());
        // The repeat field must match before Next moves on to RegisterResultActivity.
        fill(root, R.id.tv_register_password, "Secret#123");
        fill(root, R.id.tv_repeat_password, "Secret#123");
        click(register, R.id.btn_register_next);
        Activity result = untilScreen(register, RegisterResultActivity.class);
        assertEquals(RegisterResultActivity.class, result.getClass());
        assertEquals("Registration successful", toast());

        Accounts.User user = Accounts.byName("new1@mail.test");
        assertEquals("Secret#123", user.password);
        assertFalse(user.activated);
        assertEquals("activate", Accounts.mailsTo("new1@mail.test").get(0).subject);

        // The title bar's back arrow on the result screen returns to login with the new email
        // already in the username field.
        click(result, R.id.iv_title_bar_left);
        login = untilScreen(result, LoginNewActivity.class);
        assertEquals("new1@mail.test", ((EditText) login.findViewById(R.id.tv_username)).getText().toString());
        click(login, R.id.img_read_privacy_state);
        click(login, R.id.btn_login);
        // startsWith is used because only the start of the not-activated message is fixed by the
        // test.
        until(login, () -> toast().startsWith("This account is not activated"));
        assertTrue(toast().startsWith("This account is not activated"));
    }

    @Test
    public void registerRefusesATakenName() {
        Accounts.add("taken1@mail.test", "Secret#123", "taken1@mail.test", true);
        Activity login = AppHost.launch();
        click(login, R.id.btn_registers);
        Activity register = untilScreen(login, RegisterUserActivity.class);
        View root = register.getWindow().getDecorView();
        click(register, R.id.img_read_privacy_state);
        fill(root, R.id.tv_register_username, "taken1@mail.test");
        fill(root, R.id.tv_register_password, "Other#1234");
        fill(root, R.id.tv_repeat_password, "Other#1234");
        click(register, R.id.btn_register_next);
        until(register, () -> "This account already exists".equals(toast()));
        assertEquals("This account already exists", toast());
        // The stored password is unchanged, so the refused registration did not overwrite the
        // existing account.
        assertEquals("Secret#123", Accounts.byName("taken1@mail.test").password);
    }

    @Test
    public void testModeRegistersASimpleAccountAndReturnsToLogin() {
        Activity login = AppHost.launch();
        // Six taps on the version text turn on test mode, stored as app_config's app_mode_test.
        // freshPhone cleared that flag before the test.
        for (int i = 0; i < 6; i++) {
            click(login, R.id.tv_cur_version);
        }
        assertTrue(SPUtils.getInstance("app_config").getBoolean("app_mode_test"));
        click(login, R.id.btn_registers);
        Activity register = untilScreen(login, RegisterUserActivity.class);
        View root = register.getWindow().getDecorView();
        click(register, R.id.img_read_privacy_state);
        // In test mode a name without @ is accepted, and registration goes straight back to login
        // without RegisterResultActivity.
        fill(root, R.id.tv_register_username, "simple1");
        fill(root, R.id.tv_register_password, "123456");
        fill(root, R.id.tv_repeat_password, "123456");
        click(register, R.id.btn_register_next);
        login = untilScreen(register, LoginNewActivity.class);
        assertEquals(LoginNewActivity.class, login.getClass());

        // A test-mode account is activated at once, and its name is prefilled on the login screen.
        Accounts.User user = Accounts.byName("simple1");
        assertTrue(user.activated);
        assertEquals("123456", user.password);
        assertEquals("simple1", ((EditText) login.findViewById(R.id.tv_username)).getText().toString());
    }

    @Test
    public void forgotPasswordBindsAnEmailFirstThenSendsTheResetMail() {
        Accounts.User user = Accounts.add("forgot1", "Secret#123", null, true);
        Activity login = AppHost.launch();
        View root = login.getWindow().getDecorView();
        // Forgot-password first checks the typed name with the server, so an unknown name only
        // gets a toast.
        fill(root, R.id.tv_username, "nobody3");
        click(login, R.id.tv_forget_password);
        until(login, () -> "User does not exist".equals(toast()));
        assertEquals("User does not exist", toast());

        fill(root, R.id.tv_username, "forgot1");
        click(login, R.id.tv_forget_password);
        // For an account with no email the app first opens a dialog with an input field.
        // awaitDialog polls until the latest dialog holds that view and returns the dialog's root.
        View bind = awaitDialog(login, R.id.et_dialog_message);
        fill(bind, R.id.et_dialog_message, "forgot1@mail.test");
        click(bind.findViewById(R.id.btn_dialog_confirm));
        // A second dialog, with a message text, follows the binding. By then the User object
        // returned by Accounts.add already holds the bound email.
        View confirm = awaitDialog(login, R.id.txt_dialog_message);
        assertNotNull(confirm);
        assertEquals("forgot1@mail.test", user.email);
        // Confirming the second dialog sends the reset mail, which is the first mail to the bound
        // address.
        click(confirm.findViewById(R.id.btn_dialog_confirm));
        until(login, () -> toast().startsWith("Reset email sent"));

        assertEquals("reset password", Accounts.mailsTo("forgot1@mail.test").get(0).subject);
        assertTrue(toast().startsWith("Reset email sent"));
    }
}
