/*
 * Robolectric tests that open the smart link screen and check its Alexa row, whose right-hand text
 * shows Off or On depending on whether the current user is in the server's LINKED set. Before each
 * test a fresh user is logged in through the "user_info" preferences, and the hosts are started
 * once for the whole class. The first test covers enabling through a web page when no Alexa app is
 * installed. The second covers enabling through an ACTION_VIEW intent when the app is installed,
 * plus a failed disable and the no-network case. Asynchronous results are polled with waitFor, and
 * confirm answers each dialog after checking its question.
 */
package com.elderix.shix.alexa;

import static com.elderix.shix.Views.clickItem;
import static com.elderix.shix.Views.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.Waits;
import com.elderix.shix.R;
import com.elderix.shix.ui.setting.SmartLinkActivity;
import com.elderix.shix.ui.web.CommonWebActivity;
import com.elderix.shix.widget.SettingItemView;

import java.io.InputStream;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.host.AppHost;
import standin.rest.AlexaRoutes;
import standin.rest.RestServer;

/** The smart link screen: the Alexa skill's state, enable (Alexa app or web page) and disable. */
@RunWith(RobolectricTestRunner.class)
public class SmartLinkTest {

    private Application mApp;
    private String mUser;

    @BeforeClass
    public static void startStandIns() throws Exception {
        AppHost.startStandIns();
    }

    @Before
    public void loggedIn() {
        mApp = RuntimeEnvironment.getApplication();
        // A new name on each run keeps users linked by earlier tests in the shared LINKED set from
        // changing this test's starting state of Off.
        mUser = "alexa" + System.nanoTime();
        // Clearing first stops keys left by an earlier test from surviving into this login.
        SPUtils.getInstance("user_info").clear();
        SPUtils.getInstance("user_info").put("is_login", true);
        SPUtils.getInstance("user_info").put("user_name", mUser);
        SPUtils.getInstance("user_info").put("password", "Secret#123");
    }

    @Test
    public void withoutTheAlexaAppEnableOpensTheWebPageThenTheSkillShowsOnAndDisables() throws Exception {
        Activity smartLink = AppHost.start(new Intent(mApp, SmartLinkActivity.class));
        waitFor(() -> "Off".equals(state(smartLink)));

        confirm(smartLink, "The Alexa skill is not enabled. Enable it with this account?");
        waitFor(() -> shadowOf(mApp).peekNextStartedActivity() != null);
        Intent page = shadowOf(mApp).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        // The url is the failure message, so a mismatch prints it; the web client is marked by the
        // "&client=web" suffix.
        assertTrue(url, url.startsWith(RestServer.shared().url() + "/alexa/skill/link?state=") && url.endsWith("&client=web"));
        // Stopping the screen sends it to the background, the way opening the page would; the
        // later restart and resume bring it back.
        AppHost.controller(smartLink).pause().stop();
        CommonWebActivity web = (CommonWebActivity) AppHost.start(page);
        assertEquals(url, shadowOf(web.getWebView()).getLastLoadedUrl());
        assertFalse(AlexaRoutes.LINKED.contains(mUser));

        // The user confirms on that page, then comes back
        try (InputStream confirmed = new URL(url).openStream()) {
            // Fetching the link stands for the user confirming on the page, and the whole response
            // is read so the request finishes before the screen is resumed.
            confirmed.readAllBytes();
        }
        web.onBackPressed();
        AppHost.controller(web).pause().stop().destroy();
        // Coming back to the foreground makes the screen read the skill state again, which now
        // shows On.
        AppHost.controller(smartLink).restart().resume();
        waitFor(() -> "On".equals(state(smartLink)));

        confirm(smartLink, "The Alexa skill is enabled for this account. Disable it?");
        waitFor(() -> "Success".equals(toast()));
        assertEquals("Off", state(smartLink));
        assertFalse(AlexaRoutes.LINKED.contains(mUser));
    }

    @Test
    public void withTheAlexaAppEnableOpensItAndFailuresKeepTheState() {
        PackageInfo alexa = new PackageInfo();
        alexa.packageName = "com.amazon.dee.app";
        alexa.applicationInfo = new ApplicationInfo();
        alexa.applicationInfo.packageName = alexa.packageName;
        alexa.applicationInfo.enabled = true;
        // An enabled package with the Alexa app's name makes the enable step open the app instead
        // of the web page.
        shadowOf(mApp.getPackageManager()).installPackage(alexa);
        Activity smartLink = AppHost.start(new Intent(mApp, SmartLinkActivity.class));
        waitFor(() -> "Off".equals(state(smartLink)));

        confirm(smartLink, "The Alexa skill is not enabled. Enable it with this account?");
        waitFor(() -> shadowOf(mApp).peekNextStartedActivity() != null);
        Intent app = shadowOf(mApp).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertTrue(app.getDataString().endsWith("&client=app"));

        // Linked in the Alexa app, unlinked there again before the disable here
        AlexaRoutes.LINKED.add(mUser);
        // Pausing and resuming alone makes the screen reload the state, so adding the user
        // directly to LINKED is enough to show On.
        AppHost.controller(smartLink).pause().resume();
        waitFor(() -> "On".equals(state(smartLink)));
        // With the user already gone from LINKED, the disable request fails, so the toast says
        // Failed and the row keeps On.
        AlexaRoutes.LINKED.remove(mUser);
        confirm(smartLink, "The Alexa skill is enabled for this account. Disable it?");
        waitFor(() -> "Failed".equals(toast()));
        assertEquals("On", state(smartLink));

        // Without a network nothing is asked
        ShadowDialog.reset();
        shadowOf(mApp.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        clickItem(smartLink.findViewById(R.id.sti_setting_alexa));
        assertEquals("Network unavailable. Please check your connection.", toast());
        // This passes only because the dialogs were reset before the tap; otherwise the last
        // confirm dialog would still count as the latest.
        assertNull(ShadowDialog.getLatestDialog());
    }

    // ---- helpers ----

    /** Taps the skill row and confirms the dialog, which must ask the question. */
    private static void confirm(Activity smartLink, String question) {
        clickItem(smartLink.findViewById(R.id.sti_setting_alexa));
        // Throws a NullPointerException if the tap showed no dialog.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.txt_dialog_message)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();
    }

    private static String state(Activity smartLink) {
        return ((SettingItemView) smartLink.findViewById(R.id.sti_setting_alexa)).mTxtRight.getText().toString();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Every wait in these tests uses the same limit of 10000.
        Waits.until(condition, 10000);
    }
}
