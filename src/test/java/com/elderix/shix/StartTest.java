/*
 * Covers the app's start under Robolectric. Before each test both preference files and the static
 * device list are wiped, so each test starts from a first run. The tests check that a first run
 * opens the guide, whose last page leads to login; that a login without a stored login time routes
 * to login; and that a current login opens the main screen with the devices from the database. A
 * last test takes one record through insert, update, query and delete. Database calls return
 * RxJava Observables whose values arrive on the main looper, so await drives the looper until the
 * first value appears.
 */
package com.elderix.shix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.database.DeviceRecordsDBHelper;
import com.elderix.shix.ui.banner.GuidePagesActivity;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.ui.user.LoginNewActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.viewpager2.widget.ViewPager2;
import standin.host.AppHost;

/** The app's start: where Splash routes, the guide, and the device table it loads. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void standIns() throws Exception {
        // Started once for the class; AppHost also supplies the launch, run, settle and screen
        // calls used below.
        AppHost.startStandIns();
    }

    @Before
    public void freshPhone() {
        // Tests share one JVM, so leftover preferences or entries in the static DEVICE_LIST would
        // change where Splash routes.
        SPUtils.getInstance("app_config").clear();
        SPUtils.getInstance("user_info").clear();
        Constants.DEVICE_LIST.clear();
    }

    @Test
    public void firstRunShowsTheGuideWhoseLastPageLeadsToLogin() {
        Activity guide = AppHost.launch();
        assertEquals(GuidePagesActivity.class, guide.getClass());

        View ok = guide.findViewById(R.id.txt_banner_ok);
        // The confirm button starts hidden; jumping the pager straight to index 3 without
        // animation and letting 100 ms of app time pass is what shows it before the click.
        assertEquals(View.GONE, ok.getVisibility());
        ((ViewPager2) guide.findViewById(R.id.vp_banner)).setCurrentItem(3, false);
        AppHost.run(100);
        ok.performClick();
        assertEquals(LoginNewActivity.class, AppHost.settle(guide).getClass());
        // The default of true makes this pass only if the guide actually wrote false.
        assertTrue(!SPUtils.getInstance("app_config").getBoolean("is_show_already_guide", true));
    }

    @Test
    public void loggedOutUserGoesToLogin() {
        SPUtils.getInstance("app_config").put("is_show_already_guide", false);
        SPUtils.getInstance("user_info").put("is_login", true);
        // No login time stored: the login counts as none.
        assertEquals(LoginNewActivity.class, AppHost.launch().getClass());
    }

    @Test
    public void loggedInUserSeesStoredDevicesOnTheMainScreen() {
        SPUtils.getInstance("app_config").put("is_show_already_guide", false);
        SPUtils.getInstance("user_info").put("is_login", true);
        // A login time of now makes the stored login count as current, unlike
        // loggedOutUserGoesToLogin.
        SPUtils.getInstance("user_info").put("login_time", System.currentTimeMillis());
        // Inserted and awaited before launch so the main screen's first load already finds both
        // records.
        await(DeviceRecordsDBHelper.insert(camera("START-000001-ABCDE", "Front door")));
        await(DeviceRecordsDBHelper.insert(camera("START-000002-ABCDE", "Garden")));

        Activity main = AppHost.launch();
        assertEquals(DeviceMainActivity.class, main.getClass());
        String screen = AppHost.screen(main);
        // The rendered screen text is the failure message, so a miss shows what was actually
        // listed.
        assertTrue(screen, screen.contains("Front door") && screen.contains("Garden"));
    }

    @Test
    public void deviceTableRoundTripsARecord() {
        DeviceRecords record = camera("START-000003-ABCDE", "Hall");
        assertTrue(await(DeviceRecordsDBHelper.insert(record)));
        record.setName("Hallway");
        assertTrue(await(DeviceRecordsDBHelper.update(record)));
        // Read back through a full-table query rather than by key, so the check also covers what
        // the main screen would load.
        DeviceRecords stored = find(await(DeviceRecordsDBHelper.queryBell2AllDevice()), "START-000003-ABCDE");
        assertEquals("Hallway", stored.getName());
        assertEquals("admin", stored.getUser());
        assertTrue(await(DeviceRecordsDBHelper.deleteDidRecord("START-000003-ABCDE")));
        // After the delete no record matches the DID, so find returns null.
        assertEquals(null, find(await(DeviceRecordsDBHelper.queryBell2AllDevice()), "START-000003-ABCDE"));
    }

    /** The first value, delivered on the main thread as the app receives it. */
    private static <T> T await(Observable<T> observable) {
        List<T> values = new ArrayList<>();
        observable.subscribe(values::add);
        // Up to 100 rounds of 50 ms of app time, 5 s in all; if nothing arrives, values.get(0)
        // throws IndexOutOfBoundsException.
        for (int i = 0; i < 100 && values.isEmpty(); i++) {
            AppHost.run(50);
        }
        return values.get(0);
    }

    private static DeviceRecords camera(String did, String name) {
        DeviceRecords record = new DeviceRecords();
        record.setDid(did);
        record.setName(name);
        record.setUser("admin");
        record.setPassword("123456");
        record.setDeviceType(1);
        return record;
    }

    private static DeviceRecords find(List<DeviceRecords> records, String did) {
        for (DeviceRecords record : records) {
            // Calling equals on the argument keeps a record with a null DID from throwing.
            if (did.equals(record.getDid())) {
                return record;
            }
        }
        return null;
    }
}
