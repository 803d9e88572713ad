/*
 * Covers the account features reached by a logged-in user: recalling privacy consent, auto-login
 * at launch, binding and changing the email, changing the password, terminating the account, and
 * the update notice with the language choice. Each test creates a server account with Accounts.add
 * and logs it in with Steps.loggedIn. Results are checked on screen, in the user_info and oss_info
 * SPUtils stores, and on the Accounts record. Screens are reached by starting an Intent from
 * screen(), by AppHost.launch, or by tapping settings rows through clickItem.
 */
package com.elderix.shix.user;

import static com.elderix.shix.Views.toast;
import static com.elderix.shix.user.Steps.awaitDialog;
import static com.elderix.shix.user.Steps.click;
import static com.elderix.shix.user.Steps.fill;
import static com.elderix.shix.user.Steps.loggedIn;
import static com.elderix.shix.user.Steps.pushTokenBound;
import static com.elderix.shix.user.Steps.until;
import static com.elderix.shix.user.Steps.untilScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.R;
import com.elderix.shix.ui.language.SelectLanguageActivity;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.ui.setting.AboutActivity;
import com.elderix.shix.ui.user.LoginNewActivity;
import com.elderix.shix.ui.user.PrivacyPolicyActivity;
import com.elderix.shix.ui.user.UserActivity;
import com.elderix.shix.widget.SettingItemView;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.host.AppHost;
import standin.rest.Accounts;
import standin.rest.Releases;

/** The account jobs of a logged-in user: privacy, auto-login, the user screen, version and About. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @BeforeClass
    public static void standIns() throws Exception {
        AppHost.startStandIns();
    }

    @Before
    public void freshPhone() {
        Steps.freshPhone();
    }

    @Test
    public void recallingThePrivacyConsentLogsOutAndDropsThePushToken() {
        Accounts.User user = Accounts.add("privacy1", "Secret#123", null, true);
        loggedIn(user, "Secret#123", 0);
        // Binds a push token so the test can check that recalling consent drops it.
        pushTokenBound(user, "vivo-privacy1");
        Activity about = AppHost.start(screen(AboutActivity.class));
        clickItem(about, R.id.sti_about_privacy);
        Activity privacy = untilScreen(about, PrivacyPolicyActivity.class);
        click(privacy, R.id.btn_privacy_policy_recall);
        // The recall asks for confirmation; awaitDialog waits for the dialog holding that button
        // and returns its view.
        click(awaitDialog(privacy, R.id.btn_dialog_confirm).findViewById(R.id.btn_dialog_confirm));
        Activity login = untilScreen(privacy, LoginNewActivity.class);

        assertEquals(LoginNewActivity.class, login.getClass());
        assertFalse(SPUtils.getInstance("user_info").getBoolean("is_login"));
        // Token removal is waited on with until, so it may finish after the login screen appears.
        until(login, () -> Accounts.pushTokensOf(user.id).isEmpty());
        assertTrue(Accounts.pushTokensOf(user.id).isEmpty());
    }

    @Test
    public void autoLoginRenewsAnOldLoginAndFetchesStorageCredentialsButSkipsARecentOne() {
        Accounts.User user = Accounts.add("auto1", "Secret#123", null, true);
        loggedIn(user, "Secret#123", 3);
        String oldToken = SPUtils.getInstance("user_info").getString("token");
        // Launching with this stored login must replace its token and fetch storage credentials.
        Activity main = AppHost.launch();
        assertEquals(DeviceMainActivity.class, main.getClass());
        // An access key id in oss_info shows that the credential fetch has finished.
        until(main, () -> !SPUtils.getInstance("oss_info").getString("access_key_id").isEmpty());

        String token = SPUtils.getInstance("user_info").getString("token");
        assertNotEquals(oldToken, token);
        // The new token belongs to the same account on the server.
        assertEquals(user, Accounts.userOfToken(token));
        List<Accounts.OssCredentials> issued = Accounts.ossOf(user.id);
        // The stored id and expiration must match the most recently issued credentials, the last
        // entry of Accounts.ossOf.
        assertEquals(issued.get(issued.size() - 1).accessKeyId, SPUtils.getInstance("oss_info").getString("access_key_id"));
        assertEquals(issued.get(issued.size() - 1).expiration, SPUtils.getInstance("oss_info").getString("expiration"));

        // Opened again within two minutes of that login: only the credentials are fetched.
        int logins = Accounts.tokensOf(user).size();
        Activity again = AppHost.start(screen(DeviceMainActivity.class));
        // One more issued credential with an unchanged logins count shows a fetch without a second
        // login.
        until(again, () -> Accounts.ossOf(user.id).size() == issued.size() + 1);
        assertEquals(issued.size() + 1, Accounts.ossOf(user.id).size());
        assertEquals(logins, Accounts.tokensOf(user).size());
    }

    @Test
    public void autoLoginRefusedLeadsBackToLogin() {
        // The server holds Changed#123 while the phone logs in with Secret#123, so the auto-login
        // at launch is refused.
        Accounts.User user = Accounts.add("auto2", "Changed#123", null, true);
        // The password was changed on another phone.
        loggedIn(user, "Secret#123", 3);
        Activity main = AppHost.launch();
        View dialog = awaitDialog(main, R.id.btn_dialog_confirm);
        // The refusal arrives as a dialog with the server's message, and confirming it leads to
        // the login screen with is_login false.
        assertEquals("Wrong password", ((TextView) dialog.findViewById(R.id.txt_dialog_message)).getText().toString());
        click(dialog.findViewById(R.id.btn_dialog_confirm));

        assertEquals(LoginNewActivity.class, untilScreen(main, LoginNewActivity.class).getClass());
        assertFalse(SPUtils.getInstance("user_info").getBoolean("is_login"));
    }

    @Test
    public void userScreenFromTheDrawerBindsAndChangesTheEmailAndLogsOut() {
        Accounts.User user = Accounts.add("user1", "Secret#123", null, true);
        loggedIn(user, "Secret#123", 0);
        pushTokenBound(user, "vivo-user1");
        Activity main = AppHost.launch();
        // Opens the drawer with the title bar's left icon, then the user row inside it.
        click(main, R.id.iv_title_bar_left);
        clickItem(main, R.id.sti_menu_user);
        Activity screen = untilScreen(main, UserActivity.class);
        assertEquals(UserActivity.class, screen.getClass());

        clickItem(screen, R.id.sti_user_email);
        // With no email bound yet, the email row opens a single-field dialog.
        View bind = awaitDialog(screen, R.id.et_dialog_message);
        fill(bind, R.id.et_dialog_message, "user1@mail.test");
        click(bind.findViewById(R.id.btn_dialog_confirm));
        // The Success toast marks the bind, after which the server record and bind_email both hold
        // the new address.
        until(screen, () -> "Success".equals(toast()));
        assertEquals("user1@mail.test", user.email);
        assertEquals("user1@mail.test", SPUtils.getInstance("user_info").getString("bind_email"));

        clickItem(screen, R.id.sti_user_email);
        // Once an email is bound, the same row opens a different dialog that asks for the new
        // email and the password.
        View change = awaitDialog(screen, R.id.et_dialog_email);
        fill(change, R.id.et_dialog_email, "user1b@mail.test");
        fill(change, R.id.et_dialog_email_pwd, "Wrong#123");
        click(change.findViewById(R.id.btn_dialog_confirm));
        // The wrong password is turned back at once with a toast, without any wait, and the same
        // dialog stays open for the second try.
        assertEquals("Wrong password", toast());
        fill(change, R.id.et_dialog_email_pwd, "Secret#123");
        click(change.findViewById(R.id.btn_dialog_confirm));
        until(screen, () -> "user1b@mail.test".equals(user.email));
        assertEquals("user1b@mail.test", ((SettingItemView) screen.findViewById(R.id.sti_user_email)).mTxtRight.getText().toString());

        // Quitting logs out: is_login becomes false and the user's push tokens are removed.
        click(screen, R.id.btn_user_quit);
        assertEquals(LoginNewActivity.class, untilScreen(screen, LoginNewActivity.class).getClass());
        assertFalse(SPUtils.getInstance("user_info").getBoolean("is_login"));
        assertTrue(Accounts.pushTokensOf(user.id).isEmpty());
    }

    @Test
    public void changingThePasswordChecksTheOldOneThenLogsOut() {
        Accounts.User user = Accounts.add("user2", "Secret#123", null, true);
        loggedIn(user, "Secret#123", 0);
        Activity screen = AppHost.start(screen(UserActivity.class));
        clickItem(screen, R.id.sti_user_password);
        View dialog = awaitDialog(screen, R.id.et_old_pwd);
        fill(dialog, R.id.et_old_pwd, "Wrong#123");
        fill(dialog, R.id.et_new_pwd, "Newer#1234");
        fill(dialog, R.id.et_confirm_pwd, "Newer#1234");
        // The wrong old password is refused, and the server password stays Secret#123.
        click(dialog.findViewById(R.id.btn_dialog_confirm));
        until(screen, () -> "The old password is wrong".equals(toast()));
        assertEquals("The old password is wrong", toast());
        assertEquals("Secret#123", user.password);

        // Only the old field is refilled, because the new and confirm fields still hold Newer#1234
        // from the first try.
        fill(dialog, R.id.et_old_pwd, "Secret#123");
        click(dialog.findViewById(R.id.btn_dialog_confirm));
        Activity login = untilScreen(screen, LoginNewActivity.class);
        assertEquals(LoginNewActivity.class, login.getClass());
        // The accepted change stores the new password on the server and logs the phone out.
        assertEquals("Newer#1234", user.password);
        assertFalse(SPUtils.getInstance("user_info").getBoolean("is_login"));
    }

    @Test
    public void terminatingTheAccountDeletesItOnTheServer() {
        Accounts.User user = Accounts.add("user3", "Secret#123", null, true);
        loggedIn(user, "Secret#123", 0);
        Activity screen = AppHost.start(screen(UserActivity.class));
        // Terminating asks for confirmation, then the account is gone from the server (byName
        // returns null) and user_name is emptied.
        click(screen, R.id.btn_user_terminate);
        click(awaitDialog(screen, R.id.btn_dialog_confirm).findViewById(R.id.btn_dialog_confirm));
        Activity login = untilScreen(screen, LoginNewActivity.class);

        assertEquals(LoginNewActivity.class, login.getClass());
        assertNull(Accounts.byName("user3"));
        assertEquals("", SPUtils.getInstance("user_info").getString("user_name"));
    }

    @Test
    public void aNewerVersionShowsTheUpdateAndTheRedDotAndAboutChangesTheLanguage() {
        // Publishes release 9.9.9 for this test only; the finally block withdraws it and removes
        // the chosen locale, so other tests see neither.
        Releases.publish("1", "9.9.9", "Faster live view");
        try {
            Accounts.User user = Accounts.add("about1", "Secret#123", null, true);
            loggedIn(user, "Secret#123", 0);
            Activity main = AppHost.launch();
            // The update dialog at launch shows the published version and its notes, while the
            // About screen below reports the app itself as 1.0.
            View update = awaitDialog(main, R.id.txt_dialog_version);
            assertEquals("New version: 9.9.9", ((TextView) update.findViewById(R.id.txt_dialog_version)).getText().toString());
            assertEquals("Faster live view", ((TextView) update.findViewById(R.id.txt_dialog_content_info)).getText().toString());
            click(update.findViewById(R.id.btn_dialog_cancel));
            SettingItemView aboutItem = main.findViewById(R.id.sti_menu_about);
            // After the dialog is cancelled, the About menu row shows the point_red drawable.
            assertEquals(R.drawable.point_red, shadowOf(aboutItem.mImgRightIcon.getDrawable()).getCreatedFromResId());

            click(main, R.id.iv_title_bar_left);
            clickItem(main, R.id.sti_menu_about);
            Activity about = untilScreen(main, AboutActivity.class);
            assertEquals("1.0", ((SettingItemView) about.findViewById(R.id.sti_about_app)).mTxtRight.getText().toString());
            assertEquals("9.9.9", ((SettingItemView) about.findViewById(R.id.sti_about_version_new)).mTxtRight.getText().toString());

            clickItem(about, R.id.sti_about_language);
            Activity languages = untilScreen(about, SelectLanguageActivity.class);
            // Picking German restarts into DeviceMainActivity with the de locale, and the About
            // row's title then reads "Über".
            click(languages, R.id.txt_select_languages_de);
            Activity restarted = untilScreen(languages, DeviceMainActivity.class);
            assertEquals(DeviceMainActivity.class, restarted.getClass());
            assertEquals("de", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
            assertEquals("Über", ((SettingItemView) restarted.findViewById(R.id.sti_menu_about)).mTxtTitle.getText().toString());
        } finally {
            Releases.withdraw("1", "9.9.9");
            // The chosen language, kept in utilcode's own store
            SPUtils.getInstance("Utils").remove("KEY_LOCALE");
        }
    }

    /**
     * Builds an explicit intent for one of the app's screens, for AppHost.start.
     */
    private static Intent screen(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Taps a settings row. */
    private static void clickItem(Activity activity, int id) {
        // The tap goes to the row's cl_setting_item_root child rather than to the row view itself.
        click(activity.findViewById(id).findViewById(R.id.cl_setting_item_root));
    }
}
