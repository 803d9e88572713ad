package com.elderix.shix.web;

import static com.elderix.shix.Views.clickItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.R;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.ui.setting.SmartLinkActivity;
import com.elderix.shix.ui.web.CommonWebActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.host.AppHost;

/** The web pages: the FAQ from the drawer and the Alexa help page from the smart link screen. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        AppHost.startStandIns();
    }

    /** Logged in just now (no new login runs), no cameras. */
    @Before
    public void loggedIn() {
        SPUtils.getInstance("app_config").clear();
        SPUtils.getInstance("app_config").put("is_show_already_guide", false);
        SPUtils user = SPUtils.getInstance("user_info");
        user.clear();
        user.put("is_login", true);
        user.put("login_time", System.currentTimeMillis());
        // nanoTime gives each test its own user name, so a value stored by one run under a fixed
        // name cannot carry over into the next.
        user.put("user_name", "web" + System.nanoTime());
        user.put("password", "Secret#123");
        // Both lists are static, so they live on across tests in the same JVM and must be emptied
        // here.
        Constants.DEVICE_LIST.clear();
        DeviceMainActivity.mSwitchDeviceList.clear();
    }

    @Test
    @Config(qualifiers = "de")
    public void faqOpensInThePhonesLanguageAndBackClosesIt() {
        Activity main = AppHost.launch();
        assertTrue(main instanceof DeviceMainActivity);
        main.findViewById(R.id.iv_title_bar_left).performClick();
        clickItem(main.findViewById(R.id.sti_menu_faq));
        Activity web = AppHost.settle(main, 300);

        assertTrue(web instanceof CommonWebActivity);
        assertEquals("https://www.brand.example/brand/FAQ/index.html?lang=de",
                shadowOf(((CommonWebActivity) web).getWebView()).getLastLoadedUrl());
        // This assertion means the FAQ page shows no toolbar of its own.
        assertEquals(View.GONE, web.findViewById(R.id.tb_common_web).getVisibility());
        web.onBackPressed();
        assertTrue(web.isFinishing());
        // The main activity is taken through pause, stop and destroy so it does not stay alive
        // after the test ends.
        AppHost.controller(main).pause().stop().destroy();
    }

    @Test
    public void alexaHelpOpensFromTheSmartLinkScreen() {
        Activity smartLink = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), SmartLinkActivity.class));
        clickItem(smartLink.findViewById(R.id.sti_setting_alexa_integration));
        Activity web = AppHost.settle(smartLink, 300);

        assertTrue(web instanceof CommonWebActivity);
        assertEquals("http://help.vendor.example/help/brand.html",
                shadowOf(((CommonWebActivity) web).getWebView()).getLastLoadedUrl());
        // Checking this first shows that the isFinishing result below comes from onBackPressed and
        // not from the launch.
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
