/*
 * Tests the main device screen against Doorbell devices, switches in the Switches registry, and
 * the DeviceRoutes and AlexaRoutes maps. Each test stores cameras in the app's database with
 * device(), launches the app and polls each row's name and state text. It then checks what reached
 * the devices and those maps. The static counter sCount gives each test its own user, user id and
 * device ids. logIn clears static lists and deletes every stored record, and exit ends all
 * activities and resets the RxJava computation hook that the heartbeat test replaces.
 */
package com.elderix.shix.main;

import static com.elderix.shix.Views.ringtone;
import static com.elderix.shix.Views.clickItem;
import static com.elderix.shix.Views.deviceRow;
import static com.elderix.shix.Views.nextStarted;
import static com.elderix.shix.Views.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.Stored;
import com.elderix.shix.Waits;
import com.elderix.shix.R;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.database.DeviceRecordsDBHelper;
import com.elderix.shix.ui.add.AddDeviceActivity;
import com.elderix.shix.ui.chat.ChatMessageActivity;
import com.elderix.shix.ui.chat.JWebSocketClientService;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.ui.main.DeviceMainAdapter;
import com.elderix.shix.ui.picture.Bell2PictureActivity;
import com.elderix.shix.ui.record.LocalRecordActivity;
import com.elderix.shix.ui.setting.AboutActivity;
import com.elderix.shix.ui.setting.SelectSoundActivity;
import com.elderix.shix.ui.setting.SmartLinkActivity;
import com.elderix.shix.ui.user.UserActivity;
import com.elderix.shix.ui.video.Bell2ListeningActivity;
import com.elderix.shix.ui.web.CommonWebActivity;
import com.elderix.shix.util.Bell2FileHelper;
import com.elderix.shix.util.BellHelper;
import com.elderix.shix.util.MediaPlayHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.device.Doorbell;
import standin.host.AppHost;
import standin.rest.AlexaRoutes;
import standin.rest.DeviceRoutes;
import standin.rest.Switches;

/** The main screen's device jobs, started as the app starts it, with stand-in doorbells. */
@RunWith(RobolectricTestRunner.class)
public class DeviceMainTest {

    /**
     * Counts the tests run in this class and is never reset. Each test therefore gets its own user
     * "mainN", id 100+N and dids "TEST-00000N-TAG", although the routes' maps are shared.
     */
    private static int sCount;
    private String mUser;
    private int mUserId;
    /**
     * Set by launch(). The row helpers read from it, so they can only be used after launch().
     */
    private Activity mMain;

    @BeforeClass
    public static void startStandIns() throws Exception {
        AppHost.startStandIns();
    }

    /** A logged-in user (logged in just now, so no new login runs) with the push token known. */
    @Before
    public void logIn() {
        sCount++;
        mUser = "main" + sCount;
        mUserId = 100 + sCount;
        Stored.loggedIn(mUser, "secret" + sCount, mUserId);
        SPUtils.getInstance("app_config").put("is_show_already_guide", false);
        // A push token is preset; the sync test expects this same "vivo-token" to be written on
        // the device when it registers for push.
        SPUtils.getInstance("app_config").put("push_vivo_token", "vivo-token");
        Constants.DEVICE_LIST.clear();
        // Both lists are static and would otherwise still hold an earlier test's devices when the
        // screen starts.
        DeviceMainActivity.mSwitchDeviceList.clear();
        for (String did : Stored.dids()) {
            // subscribe() starts each delete without waiting for it, so the wait below blocks
            // until the table really is empty.
            DeviceRecordsDBHelper.deleteDidRecord(did).subscribe();
        }
        waitFor(() -> Stored.dids().isEmpty(), 5000);
    }

    /** The system destroys the screen when the process ends. */
    @After
    public void exit() {
        AppHost.endAll();
        // Removes the TestScheduler hook so later tests' computation timers run on the normal
        // scheduler again.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @Test
    public void emptyListOffersToAdd() {
        launch();
        // With no stored records, the empty hint shows and the list is hidden.
        assertEquals(View.VISIBLE, mMain.findViewById(R.id.txt_device_main_empty).getVisibility());
        assertEquals(View.GONE, mMain.findViewById(R.id.rcy_device_main).getVisibility());
        assertTrue(AppHost.screen(mMain).contains("No devices yet. Tap + to add one."));
        mMain.findViewById(R.id.img_device_main_add).performClick();
        // nextStarted() takes the next started Intent, and the add button must aim it at
        // AddDeviceActivity.
        assertEquals(AddDeviceActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void listShowsCamerasAndBoundSwitchesWithTheirState() {
        // Both devices accept mUser and "123456", the credentials device() stores, so only the
        // online flag separates the two rows.
        Doorbell online = device("ONLINE", mUser, "123456");
        Doorbell offline = device("OFFLINE", mUser, "123456");
        offline.setOnline(false);
        Switches.Switch plug = Switches.register("code-" + sCount, "mac-" + sCount, Switches.TYPE_PLUG, "3.1");
        plug.name = "Kettle";
        // The plug is reported online and bound to mUserId, so it appears in the list. Its row is
        // expected to read "Kettle   Online-On".
        Switches.reportOnline(plug.code, true, 1, "3.1");
        Switches.bind(plug, mUserId);

        launch();
        waitFor(() -> "Online".equals(state(online.getDid())) && "Device is offline".equals(state(offline.getDid())), 20000);
        // Switch rows are found by the plug's mac, not by a did.
        waitFor(() -> "Kettle   Online-On".equals(rowName("mac-" + sCount)), 5000);
        // An online camera's state is drawn in text_black_3d and an offline one in red.
        assertEquals(mMain.getColor(R.color.text_black_3d), stateView(online.getDid()).getCurrentTextColor());
        assertEquals(mMain.getColor(R.color.red), stateView(offline.getDid()).getCurrentTextColor());

        // The add footer below the rows
        RecyclerView list = mMain.findViewById(R.id.rcy_device_main);
        ((DeviceMainAdapter) list.getAdapter()).getFooterLayout().getChildAt(0).performClick();
        // The footer under the rows opens the same add screen as the + button.
        assertEquals(AddDeviceActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void connectsRetriesOfflineAndReconnectsOnPull() {
        Doorbell first = device("FIRST", mUser, "123456");
        Doorbell late = device("LATE", mUser, "123456");
        // Offline from the start, so the first connect pass marks it "Device is offline".
        late.setOnline(false);
        launch();
        waitFor(() -> "Online".equals(state(first.getDid())) && "Device is offline".equals(state(late.getDid())), 20000);

        // The screen retries an offline device by itself
        late.setOnline(true);
        // No user action happens here, so the screen must retry by itself within 40 s.
        // connections() equal to 1 shows the retry left a single link.
        waitFor(() -> "Online".equals(state(late.getDid())), 40000);
        assertEquals(1, late.connections());

        // Pull to refresh connects every camera again
        int checks = first.received(100);
        SwipeRefreshLayout swipe = mMain.findViewById(R.id.swipe_device_main);
        // The spinner is turned on by hand and onRefresh called directly on the activity, which is
        // the listener. The spinner must be off again once the work ends.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) mMain).onRefresh();
        // The late device must have received more than one under 100, meaning at least one more
        // since the refresh.
        waitFor(() -> first.received(100) > checks && late.received(100) > 1, 20000);
        waitFor(() -> !swipe.isRefreshing() && "Online".equals(state(first.getDid())), 10000);
        // Still one connection after the refresh: reconnecting replaces the link instead of adding
        // a second one.
        assertEquals(1, first.connections());
    }

    @Test
    public void wrongPasswordAndUnknownUserShowAsSuch() {
        // The stored password "123456" does not match the device's "654321", which should show
        // "Wrong password". The second device belongs to another user, which should show "User
        // does not exist".
        Doorbell wrongPassword = device("PASSWORD", mUser, "654321");
        Doorbell otherUser = device("USER", "someone-else", "123456");
        launch();
        waitFor(() -> "Wrong password".equals(state(wrongPassword.getDid()))
                && "User does not exist".equals(state(otherUser.getDid())), 20000);
        assertEquals(mMain.getColor(R.color.red), stateView(wrongPassword.getDid()).getCurrentTextColor());
        // A device that refused the login must receive nothing under 116.
        assertEquals(0, wrongPassword.received(116));
    }

    @Test
    public void afterConnectSyncsTheDeviceAndBindsIt() {
        Doorbell doorbell = device("SYNC", mUser, "123456");
        // These values are set on the device only. The checks below expect them copied into the
        // row and the database after connecting.
        doorbell.set("deviceName", "Garden gate").set("alarmSwitch", 0).set("type", 7).set("power", 5);
        String did = doorbell.getDid();
        launch();
        waitFor(() -> AppHost.screen(mMain).contains("Garden gate"), 20000);

        // Name, PIR state and type from the device, the low battery warned
        DeviceRecords records = BellHelper.getDevice(did);
        // The device's alarmSwitch 0 and type 7 are expected as PIR state 0 and device type 7 in
        // the stored record.
        assertEquals(0, records.getPirstatu());
        assertEquals(7, records.getDeviceType());
        // The device reports power 5, and the row is expected to show "Battery low (10%)".
        waitFor(() -> AppHost.screen(mMain).contains("Battery low (10%)"), 5000);

        // The snapshot saved and shown
        waitFor(() -> records.getImageUpdateTime() > 0, 10000);
        assertTrue(new File(Bell2FileHelper.getDevicePicPath(did)).length() > 0);
        // The row's picture view gets a drawable once the saved snapshot is shown.
        waitFor(() -> ((ImageView) row(did).findViewById(R.id.img_item_device_pic)).getDrawable() != null, 5000);

        // Bound on the server, registered for push (old push and on the device), and in Alexa
        waitFor(() -> boundCamera(did) != null && DeviceRoutes.OLD_PUSH.containsKey(did)
                && alexa().containsKey(doorbell.get("webrtcSerno")), 10000);
        assertEquals("Garden gate", boundCamera(did).get("name"));
        assertEquals("Garden gate", alexa().get(doorbell.get("webrtcSerno")));
        assertEquals("vivo-token", doorbell.get("token"));
        // Push registration is remembered per did in the device_push_register preferences.
        assertTrue(SPUtils.getInstance("device_push_register").getBoolean(did));
    }

    @Test
    public void pirTogglesFromTheRow() {
        Doorbell doorbell = device("PIR", mUser, "123456");
        launch();
        // Waits until the device has received something under 1001. The 500 ms run then lets the
        // row settle before the tap.
        waitFor(() -> "Online".equals(state(doorbell.getDid())) && doorbell.received(1001) > 0, 20000);
        AppHost.run(500);
        // A tap on the PIR title turns detection off. Both switch values on the device and the
        // stored PIR state must end at 0.
        row(doorbell.getDid()).findViewById(R.id.txt_pir_title).performClick();
        waitFor(() -> doorbell.getInt("alarmSwitch") == 0, 5000);
        assertEquals(0, doorbell.getInt("pirenable"));
        assertEquals(0, BellHelper.getDevice(doorbell.getDid()).getPirstatu());
    }

    @Test
    public void swipeDeleteUnbindsAndForgetsTheCamera() {
        Doorbell doorbell = device("DELETE", mUser, "123456");
        String did = doorbell.getDid();
        String webRtcId = doorbell.get("webrtcSerno");
        launch();
        // Waits until everything the delete must undo is in place. Otherwise the later checks
        // could pass even without a delete.
        waitFor(() -> boundCamera(did) != null && alexa().containsKey(webRtcId) && "vivo-token".equals(doorbell.get("token"))
                && SPUtils.getInstance("device_push_register").getBoolean(did), 20000);

        row(did).findViewById(R.id.btn_device_delete).performClick();
        // The latest dialog is the confirmation shown by the delete button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.screen(mMain).contains("Delete this device?"));
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();

        // The confirmed delete undoes every step of the sync: the server binding, the old push
        // entry, the Alexa entry and this user on the device.
        waitFor(() -> boundCamera(did) == null && !DeviceRoutes.OLD_PUSH.containsKey(did) && !alexa().containsKey(webRtcId)
                && !doorbell.users().contains(mUser), 10000);
        assertEquals("", doorbell.get("token"));
        assertNull(BellHelper.getDevice(did));
        // The record and its did are gone, and the empty hint shows again.
        assertTrue(Stored.dids().isEmpty());
        assertEquals(View.VISIBLE, mMain.findViewById(R.id.txt_device_main_empty).getVisibility());
        // The link closes 3 s later
        waitFor(() -> doorbell.connections() == 0, 10000);
    }

    @Test
    public void heartbeatAndLowPowerLinksFollowTheForeground() {
        // The computation scheduler is swapped before launch, so the app's timers only move when
        // the test advances this clock.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Doorbell sleeper = device("HEART", mUser, "123456");
        // Type 1 makes this the sleeping camera that gets heartbeats. Type 7 below makes the
        // battery camera that gets none.
        sleeper.set("type", 1);
        Doorbell battery = device("BATTERY", mUser, "123456");
        battery.set("type", 7);
        launch();
        waitFor(() -> "Online".equals(state(sleeper.getDid())) && "Online".equals(state(battery.getDid())), 20000);
        AppHost.run(500);

        // Every 5 s a heartbeat to the sleeping camera only
        int beats = sleeper.received(102);
        // Thirteen seconds of test-clock time are expected to bring at least three more heartbeats
        // to the sleeping camera.
        clock.advanceTimeBy(13, TimeUnit.SECONDS);
        waitFor(() -> sleeper.received(102) >= beats + 3, 5000);
        assertEquals(0, battery.received(102));

        // In the background: no heartbeat, and the battery camera's link closes
        AppHost.controller(mMain).pause().stop();
        // Stopping the activity is expected to clear the shared foreground flag, and the checks
        // below follow from it.
        assertFalse(Constants.APP_ON_FOREGROUND);
        waitFor(() -> battery.connections() == 0, 5000);
        int stopped = sleeper.received(102);
        // Twenty seconds of test-clock time plus 1 s of app time pass in the background with no
        // new heartbeat.
        clock.advanceTimeBy(20, TimeUnit.SECONDS);
        AppHost.run(1000);
        assertEquals(stopped, sleeper.received(102));

        // Back in the foreground both come back
        AppHost.controller(mMain).start().resume();
        waitFor(() -> "Online".equals(state(battery.getDid())), 20000);
        // Each poll moves the test clock on by 1 s, since heartbeats only fire when that clock
        // moves.
        waitFor(() -> {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            return sleeper.received(102) > stopped;
        }, 5000);
    }

    @Test
    public void callOpensTheCallScreenAndInTheBackgroundNotifies() {
        Doorbell doorbell = device("CALL", mUser, "123456");
        launch();
        waitFor(() -> "Online".equals(state(doorbell.getDid())) && doorbell.received(1001) > 0, 20000);

        // In the background an alarm becomes a notification with the ringtone
        AppHost.controller(mMain).pause().stop();
        // Triggers an alarm on the device while the app is in the background; the returned value
        // must be 1.
        assertEquals(1, doorbell.alarm());
        // Whole-second time of the alarm, compared below before the call is made.
        long alarmSecond = System.currentTimeMillis() / 1000;
        NotificationManager notifications = (NotificationManager) mMain.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty(), 5000);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Doorbell", shadowOf(notification).getContentTitle().toString());
        assertEquals("Alarm from your device", shadowOf(notification).getContentText().toString());
        waitFor(() -> ringtone() != null && ringtone().isPlaying(), 5000);
        MediaPlayHelper.getInstance().stop();
        // In the background only a notification and the ringtone appear; no screen is started.
        assertNull(nextStarted());

        // In the foreground a call opens the incoming-call screen
        AppHost.controller(mMain).start().resume();
        // A call in the same second as the alarm would be taken for a repeat of it
        waitFor(() -> System.currentTimeMillis() / 1000 > alarmSecond, 10000);
        // The call is made only after the second has changed, so it is not mistaken for the alarm.
        assertEquals(1, doorbell.call());
        waitFor(() -> shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        Intent call = nextStarted();
        assertEquals(Bell2ListeningActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(doorbell.getDid(), call.getStringExtra("device_did"));
        assertEquals("Doorbell", call.getStringExtra("device_name"));
        assertEquals(mUser, call.getStringExtra("camera_user"));
        assertEquals("123456", call.getStringExtra("camera_pwd"));
        // The expected device_type and call_type extras are 2 and 1, and date_time must be
        // present.
        assertEquals(2, call.getIntExtra("device_type", -1));
        assertEquals(1, call.getIntExtra("call_type", -1));
        assertNotNull(call.getStringExtra("date_time"));
        // Starting the captured Intent must show the ringing text. The activity is then destroyed
        // so it does not outlive the test.
        Activity ringing = AppHost.start(call);
        assertTrue(AppHost.screen(ringing).contains("Someone is ringing the doorbell"));
        AppHost.controller(ringing).pause().stop().destroy();
    }

    @Test
    public void drawerOpensEachScreenAndDoubleBackExits() {
        Doorbell doorbell = device("DRAWER", mUser, "123456");
        launch();
        waitFor(() -> "Online".equals(state(doorbell.getDid())), 20000);

        // The title bar's left button opens the drawer.
        mMain.findViewById(R.id.iv_title_bar_left).performClick();
        // Each row pairs a drawer item with the screen it must start. Each Intent is taken by
        // nextStarted() before the next click, so the order does not matter.
        Object[][] items = {{R.id.sti_menu_user, UserActivity.class}, {R.id.sti_menu_pic, Bell2PictureActivity.class},
                {R.id.sti_menu_sound, SelectSoundActivity.class}, {R.id.sti_menu_support, ChatMessageActivity.class},
                {R.id.sti_menu_faq, CommonWebActivity.class}, {R.id.sti_menu_about, AboutActivity.class},
                {R.id.sti_menu_local_record, LocalRecordActivity.class}, {R.id.sti_menu_smart_link, SmartLinkActivity.class}};
        for (Object[] item : items) {
            clickItem(mMain.findViewById((Integer) item[0]));
            AppHost.run(300);
            Intent intent = nextStarted();
            assertEquals(((Class<?>) item[1]).getName(), intent.getComponent().getClassName());
            if (item[1] == CommonWebActivity.class) {
                // The FAQ item opens the web screen with a url containing "FAQ".
                assertTrue(intent.getStringExtra("url").contains("FAQ"));
            }
        }

        // The first back press only shows the toast. The second one finishes the screen.
        mMain.onBackPressed();
        AppHost.run(100);
        assertEquals("Press back again to exit", toast());
        assertFalse(mMain.isFinishing());
        mMain.onBackPressed();
        assertTrue(mMain.isFinishing());
        AppHost.controller(mMain).pause().stop().destroy();
        // Destroying the main screen must close the device links and stop JWebSocketClientService.
        waitFor(() -> doorbell.connections() == 0, 5000);
        Intent stopped = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(JWebSocketClientService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void alexaFollowsRenameAndRetriesFailedUnbinds() {
        // A camera whose unbind did not get through last time: still bound on the server and in Alexa
        String gone = did("GONE");
        // The map key is the server camera id, a space and the user, for example "gone-4 main4".
        // The HashMap copy makes the Map.of data mutable.
        DeviceRoutes.CAMERAS.put("gone-" + sCount + " " + mUser, new HashMap<>(Map.of("uuid", gone, "username", mUser, "name", "Old")));
        AlexaRoutes.DEVICES.computeIfAbsent(mUser, key -> new HashMap<>()).put("webrtc-gone", "Old");
        SPUtils.getInstance("server_cameraId").put(gone, "gone-" + sCount);
        SPUtils.getInstance("alexa_webRtcId").put(gone, "webrtc-gone");
        // alexa_delete_did holds comma-led dids whose unbind failed. After the retry it must be
        // "".
        SPUtils.getInstance("alexa_delete_fail").put("alexa_delete_did", "," + gone);

        Doorbell doorbell = device("ALEXA", mUser, "123456");
        String webRtcId = doorbell.get("webrtcSerno");
        launch();
        // On launch the earlier unbind is retried: the server binding and the Alexa entry for
        // "GONE" must disappear.
        waitFor(() -> !DeviceRoutes.CAMERAS.containsKey("gone-" + sCount + " " + mUser) && !alexa().containsKey("webrtc-gone"), 10000);
        assertEquals("", SPUtils.getInstance("alexa_delete_fail").getString("alexa_delete_did"));
        // The new camera appears in Alexa under the name the device reports, "Doorbell".
        waitFor(() -> "Doorbell".equals(alexa().get(webRtcId)), 20000);

        // Renamed on the device: the next connect renames it on the server and in Alexa
        doorbell.set("deviceName", "Back door");
        ((SwipeRefreshLayout.OnRefreshListener) mMain).onRefresh();
        // The refresh reconnects, and the device's new name must reach both Alexa and the server
        // binding.
        waitFor(() -> "Back door".equals(alexa().get(webRtcId)), 20000);
        assertEquals("Back door", boundCamera(doorbell.getDid()).get("name"));
        // Only the renamed camera remains in this user's Alexa map: the old one is removed and no
        // duplicate is added.
        assertEquals(1, alexa().size());
    }

    // ---- helpers ----

    private String did(String tag) {
        // Zero-pads the counter to six digits, for example sCount 3 and tag "SYNC" give
        // "TEST-000003-SYNC".
        return String.format("TEST-%06d-%s", sCount, tag);
    }

    /** A camera stored in the app's table (as the add screens store it) and its stand-in device. */
    private Doorbell device(String tag, String deviceUser, String devicePassword) {
        // The stored record always uses mUser and "123456". The device may be created with other
        // credentials, which is how the wrong-password and unknown-user rows arise.
        DeviceRecords records = new DeviceRecords();
        records.setDid(did(tag));
        records.setName("Camera " + tag);
        records.setUser(mUser);
        records.setPassword("123456");
        boolean[] done = {false};
        // The insert runs asynchronously. The one-element array lets the lambda record completion,
        // and the wait blocks until it has.
        DeviceRecordsDBHelper.insert(records).subscribe(isNew -> done[0] = true);
        waitFor(() -> done[0], 5000);
        // The device is created with the same did as the stored record, which links the row to
        // this device.
        return Doorbell.create(did(tag), deviceUser, devicePassword);
    }

    private void launch() {
        mMain = AppHost.launch();
        // logIn left a current login, so launching must land straight on the main screen.
        assertTrue(mMain instanceof DeviceMainActivity);
    }

    private static void waitFor(BooleanSupplier condition, long maxMillis) {
        Waits.until(condition, maxMillis);
    }

    /** The row of a device, scrolled into view. */
    private View row(String did) {
        return deviceRow(mMain, did);
    }

    private String rowName(String did) {
        View row = row(did);
        // Returns null while the row is absent, so waits read it as "not yet".
        return row == null ? null : ((TextView) row.findViewById(R.id.txt_item_device_name)).getText().toString();
    }

    private TextView stateView(String did) {
        View row = row(did);
        return row == null ? null : row.findViewById(R.id.txt_item_device_state);
    }

    private String state(String did) {
        TextView state = stateView(did);
        return state == null ? null : state.getText().toString();
    }

    private Map<String, String> boundCamera(String did) {
        return Stored.boundCamera(did, mUser);
    }

    private Map<String, String> alexa() {
        Map<String, String> devices = AlexaRoutes.DEVICES.get(mUser);
        // An empty map stands in for a user with no Alexa entries, so get and containsKey still
        // work.
        return devices == null ? new HashMap<>() : devices;
    }
}
