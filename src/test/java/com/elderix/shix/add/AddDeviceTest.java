/*
 * Walks every add-device flow screen by screen: the add menu, the model and step screens, AP and
 * QR modes with the target Wi-Fi, the LAN search, test mode, code scanning, and sending the home
 * Wi-Fi to a device added over its hotspot. Doorbell and SmartSocket devices, an account and
 * switch server, and an MQTT broker are started once for the class. Before each test a new user is
 * logged in with a token, static app state and the device table are cleared, and the phone joins
 * HOME. Screens are driven through click, which runs the looper after each tap, and through follow
 * and waitFor, which let app time pass until a screen or condition appears. Each intent the app
 * starts is read once through nextStarted.
 */
package com.elderix.shix.add;

import static com.elderix.shix.Views.ringtone;
import static com.elderix.shix.Views.nextStarted;
import static com.elderix.shix.Views.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.shix.R;
import com.elderix.shix.Stored;
import com.elderix.shix.bean.Bell2DeviceBean;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.database.DeviceRecordsDBHelper;
import com.elderix.shix.ui.SearchAutoAddActivity;
import com.elderix.shix.ui.SearchDeviceActivity;
import com.elderix.shix.ui.add.AddDeviceActivity;
import com.elderix.shix.ui.add.AddDeviceDetailActivity;
import com.elderix.shix.ui.add.Bell2AddModeActivity;
import com.elderix.shix.ui.add.Bell2AddVP706Activity;
import com.elderix.shix.ui.add.Bell2DeviceDidActivity;
import com.elderix.shix.ui.add.Bell2DeviceQrCodeActivity;
import com.elderix.shix.ui.add.Bell2ResetActivity;
import com.elderix.shix.ui.add.Bell2SelectDeviceActivity;
import com.elderix.shix.ui.add.Bell2SetTargetWifiActivity;
import com.elderix.shix.ui.add.Bell2StartResetActivity;
import com.elderix.shix.ui.add.Bell2StartUpActivity;
import com.elderix.shix.ui.add.Bell2WifiDescActivity;
import com.elderix.shix.ui.add.ScanQRCodeActivity;
import com.elderix.shix.ui.add.WifiUsedHelpActivity;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.util.MediaPlayHelper;
import com.evtenor.lib.ui.TitleBar;
import com.evtenor.lib.util.callback.CallbackManager;
import com.evtenor.lib.util.callback.CallbackType;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import me.dm7.barcodescanner.zbar.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.device.DeviceNetwork;
import standin.device.Doorbell;
import standin.host.AppHost;
import standin.mqtt.Broker;
import standin.rest.Accounts;
import standin.rest.Switches;
import standin.socket.SmartSocket;
import standin.socket.SwitchHotspot;

/** Every way of adding a device, from its screen, with stand-in devices on the phone's LAN. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {

    /**
     * The phone's home network; saveTargetWifi stores it with HOME_PASSWORD as the target Wi-Fi
     * the flows hand to devices.
     */
    private static final String HOME = "HomeNet";
    private static final String HOME_PASSWORD = "homepass";

    /**
     * Static, so it keeps counting across the tests of this class; it goes into user names, DIDs,
     * hotspot names and switch codes so each test's devices differ from earlier ones.
     */
    private static int sCount;
    private Accounts.User mUser;

    @BeforeClass
    public static void startStandIns() throws Exception {
        AppHost.startStandIns();
    }

    /** A logged-in user whose phone is on the home Wi-Fi, with no devices yet (none on the LAN either). */
    @Before
    public void logIn() {
        sCount++;
        DeviceNetwork.shared().clear();
        // The counter plus a time-derived suffix keeps the user name apart from users earlier
        // tests created on the server; for sCount 3 the name starts adder3x.
        mUser = Accounts.add("adder" + sCount + "x" + System.nanoTime() % 100000, "secret1", null, true);
        SPUtils.getInstance("user_info").clear();
        // A user logged in just now, carrying a token the server issued, so the screens skip login
        // and can call the REST routes.
        Stored.loggedIn(mUser.username, "secret1", mUser.id).put("token", Accounts.issueToken(mUser));
        SPUtils.getInstance("app_config").clear();
        SPUtils.getInstance("app_config").put("is_show_already_guide", false);
        Constants.DEVICE_LIST.clear();
        // Static fields outlive a test; the add flow's DID, model type, hotspot flag and switch
        // list go back to their starting values here.
        Constants.ADD_DEVICE_DID = null;
        Constants.ADD_DEVICE_TYPE = 2;
        Constants.IS_HOST_POT = false;
        DeviceMainActivity.mSwitchDeviceList.clear();
        // Drops any scan callback an earlier test left registered, so a scan result cannot reach a
        // screen from that test.
        CallbackManager.getInstance().removeCallback(CallbackType.ON_SCAN);
        // Empties the device table one record at a time, awaiting each delete before the next.
        for (DeviceRecords records : stored()) {
            await(DeviceRecordsDBHelper.deleteDidRecord(records.getDid()));
        }
        // Joins HOME last, after all state is reset, so screens that read the current network see
        // the home Wi-Fi.
        Phone.joins(HOME);
    }

    @After
    public void end() {
        // Ends the activities, stops any prompt sound, and removes the TestScheduler hook so later
        // tests get the normal computation scheduler again.
        AppHost.endAll();
        MediaPlayHelper.getInstance().stop();
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    // ---- the add method ----

    @Test
    public void addScreenOffersNewDeviceScanAndWifiSearch() {
        // Each tile's target is checked by the next intent the app asked to start; nothing is
        // actually opened.
        Activity add = AppHost.start(intent(AddDeviceActivity.class));
        click(add.findViewById(R.id.ll_add_new_devices));
        assertEquals(Bell2SelectDeviceActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(add.findViewById(R.id.ll_wifi_search));
        Intent search = nextStarted();
        assertEquals(SearchDeviceActivity.class.getName(), search.getComponent().getClassName());
        // The search screen is opened in add mode through this extra.
        assertTrue(search.getBooleanExtra("add_device_search", false));

        // Scanning first says which account the device joins
        click(add.findViewById(R.id.ll_scan_code));
        assertTrue(AppHost.screen(add).contains("The device will be added to your account " + mUser.username + "."));
        Dialog hint = ShadowDialog.getLatestDialog();
        // Confirming the account hint closes it, and only then does the scanner start.
        click(hint.findViewById(R.id.btn_dialog_confirm));
        assertFalse(hint.isShowing());
        assertEquals(ScanQRCodeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- the model and its power-up and reset steps ----

    @Test
    public void modelStepsPlayTheirPromptsShowHelpAndLeadOn() {
        Activity select = AppHost.start(intent(Bell2SelectDeviceActivity.class));
        // Taps the model's tile and follows the app into its power-up and reset steps.
        Activity steps = clickModel(select, "HC-002");
        // This model sets the add type to 2.
        assertEquals(2, Constants.ADD_DEVICE_TYPE);
        assertTrue(steps instanceof Bell2StartResetActivity);
        String screen = AppHost.screen(steps);
        assertTrue(screen, screen.contains("1. Connect the camera to power and wait for it to start"));
        assertTrue(screen, screen.contains("2. Press and hold the reset button for 5 seconds until you hear the prompt"));
        // getCreatedFromResId tells which drawable the step image was loaded from.
        assertEquals(R.drawable.device_hc_002, shadowOf(((ImageView) steps.findViewById(R.id.img_start_up)).getDrawable()).getCreatedFromResId());

        // Each step's speaker plays its prompt with the animation, which stops when it ends (3 s)
        ImageView startUp = steps.findViewById(R.id.img_start_up_icon);
        click(startUp);
        // ringtone reads MediaPlayHelper's private player; a playing player means the prompt
        // started.
        assertTrue(ringtone().isPlaying());
        assertTrue(((AnimationDrawable) startUp.getDrawable()).isRunning());
        ImageView reset = steps.findViewById(R.id.img_device_reset_icon);
        click(reset);
        assertTrue(reset.getDrawable() instanceof AnimationDrawable);
        // The helper's player becomes null when the prompt ends; up to 5 s of app time, and the
        // reset animation must be gone by then.
        waitFor(() -> ringtone() == null, 5000);
        assertFalse(reset.getDrawable() instanceof AnimationDrawable);

        click(steps.findViewById(R.id.btn_start_up_help));
        assertTrue(AppHost.screen(steps).contains("If the camera does not start, check its power supply"));
        ShadowDialog.getLatestDialog().dismiss();

        // Next from the camera steps opens the mode screen with add_mode 1, the same value the AP
        // tile passes on later.
        click(steps.findViewById(R.id.btn_start_up_next));
        Intent mode = nextStarted();
        assertEquals(Bell2AddModeActivity.class.getName(), mode.getComponent().getClassName());
        assertEquals(1, mode.getIntExtra("add_mode", 0));

        // A switch panel: its steps are lights (nothing to play, no help) and it goes straight to the Wi-Fi
        Activity panelSteps = clickModel(AppHost.start(intent(Bell2SelectDeviceActivity.class)), "SP-N01L");
        // The switch-panel model sets the add type to 100.
        assertEquals(100, Constants.ADD_DEVICE_TYPE);
        assertEquals(View.INVISIBLE, panelSteps.findViewById(R.id.btn_start_up_help).getVisibility());
        click(panelSteps.findViewById(R.id.img_start_up_icon));
        // No player exists because the panel's step has nothing to play.
        assertNull(ringtone());
        click(panelSteps.findViewById(R.id.btn_start_up_next));
        // The panel skips the mode screen and opens the target Wi-Fi screen directly.
        assertEquals(Bell2SetTargetWifiActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- AP or QR mode, then the target Wi-Fi ----

    @Test
    public void targetWifiIsTheCurrentOneWithItsPasswordSavedForEitherMode() {
        // Location off, with no saved target, makes the Wi-Fi screen ask for location first.
        Phone.location(false);
        Activity mode = AppHost.start(intent(Bell2AddModeActivity.class));
        click(mode.findViewById(R.id.ll_add_mode_ap));
        Intent apIntent = nextStarted();
        // AP mode is marked by add_mode 1; the QR tile below sends no add_mode at all.
        assertEquals(1, apIntent.getIntExtra("add_mode", 0));
        Activity ap = AppHost.start(apIntent);

        // Nothing saved yet and location off: the prompt leads to the location settings
        assertTrue(AppHost.screen(ap).contains("Please turn on location services to read the Wi-Fi name."));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", nextStarted().getAction());
        // Even behind the location prompt the current network name reads HOME.
        assertEquals(HOME, ((TextView) ap.findViewById(R.id.txt_wifi_name)).getText().toString());

        // The eye shows and hides the password
        EditText password = ap.findViewById(R.id.et_wifi_pwd);
        click(ap.findViewById(R.id.img_password_see));
        // The first tap shows the password in plain text; the second hides it again.
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(ap.findViewById(R.id.img_password_see));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        // An empty password is confirmed first, then saved; AP mode goes on to the hotspot steps
        click(ap.findViewById(R.id.btn_set_wifi_next));
        assertTrue(AppHost.screen(ap).contains("The Wi-Fi password is empty. Continue?"));
        // Nothing starts until the empty password is confirmed.
        assertNull(nextStarted());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm));
        // Confirming saves the current network name and the empty password as the target.
        assertEquals(HOME, SPUtils.getInstance("app_config").getString("wifi_target_name"));
        assertEquals("", SPUtils.getInstance("app_config").getString("wifi_target_pwd"));
        assertEquals(Bell2WifiDescActivity.class.getName(), nextStarted().getComponent().getClassName());

        // QR mode: the saved name fills the form (no prompt), the password is saved as typed
        click(mode.findViewById(R.id.ll_add_mode_qr));
        Intent qrIntent = nextStarted();
        // The QR tile sends no add_mode, which sends its next step to the QR screen instead of the
        // hotspot steps.
        assertFalse(qrIntent.hasExtra("add_mode"));
        Activity qr = AppHost.start(qrIntent);
        ((EditText) qr.findViewById(R.id.et_wifi_pwd)).setText(" " + HOME_PASSWORD + " ");
        click(qr.findViewById(R.id.btn_set_wifi_next));
        // The leading and trailing spaces are kept: the password is saved exactly as typed.
        assertEquals(" " + HOME_PASSWORD + " ", SPUtils.getInstance("app_config").getString("wifi_target_pwd"));
        assertEquals(Bell2DeviceQrCodeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void targetWifiMustBeAWifiAndNotTheDevicesHotspot() {
        // With Wi-Fi off there is no network to offer as a target, so Next only shows the hint.
        Phone.wifiOff();
        Activity wifi = AppHost.start(intent(Bell2SetTargetWifiActivity.class));
        click(wifi.findViewById(R.id.btn_set_wifi_next));
        assertTrue(AppHost.screen(wifi).contains("Connect your phone to the Wi-Fi network you want the device to use."));
        ShadowDialog.getLatestDialog().dismiss();

        // The device's own hotspot is no target for the QR code
        Phone.joins("BELL-" + sCount);
        // Refresh rereads the current network, now the device's own hotspot.
        click(wifi.findViewById(R.id.img_wifi_refresh));
        assertEquals("BELL-" + sCount, ((TextView) wifi.findViewById(R.id.txt_wifi_name)).getText().toString());
        ((EditText) wifi.findViewById(R.id.et_wifi_pwd)).setText(HOME_PASSWORD);
        click(wifi.findViewById(R.id.btn_set_wifi_next));
        // Refused: a dialog shows, nothing starts, and the name stays empty after the preferences
        // were cleared in logIn.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted());
        assertEquals("", SPUtils.getInstance("app_config").getString("wifi_target_name"));
    }

    // ---- QR mode ----

    @Test
    public void qrCodeCarriesTheWifiAndTheNewDeviceFoundLeadsToTheSearchList() throws Exception {
        saveTargetWifi();
        // known is in the table and the list; fresh is created but stays offline.
        Doorbell known = stored(Doorbell.create(did("KNOWN"), mUser.username, "123456"));
        Doorbell fresh = Doorbell.create(did("FRESH"), mUser.username, "123456");
        fresh.setOnline(false); // not on any network until it reads the code
        // An empty ADD_DEVICE_DID means no particular device was named, the same value the skip
        // button sets, so any new device may answer.
        Constants.ADD_DEVICE_DID = "";
        Activity qr = AppHost.start(intent(Bell2DeviceQrCodeActivity.class));

        // The known camera answers the search, but the screen waits for a new one
        AppHost.run(3000);
        // known answers the search, but as a stored device it does not move the screen on.
        assertTrue(known.isOnline());
        assertNull(nextStarted());

        // The new camera reads the code off the screen, joins the Wi-Fi and answers
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.img_device_scan)).getDrawable()).getBitmap();
        // decode reads the shown QR bitmap with ZXing; the text is JSON carrying ssid and
        // password.
        String text = decode(code);
        JsonObject wifi = JsonParser.parseString(text).getAsJsonObject();
        assertEquals(HOME, wifi.get("ssid").getAsString());
        assertEquals(HOME_PASSWORD, wifi.get("password").getAsString());
        // readWifiCode makes fresh take that Wi-Fi and come online, so the next search finds it.
        assertTrue(fresh.readWifiCode(text));
        assertEquals(HOME, fresh.get("ssid"));

        // A new device answering opens the search list, finishes the QR screen and sets
        // ADD_DEVICE_DID back to null.
        Activity search = follow(qr, SearchDeviceActivity.class, 10000);
        assertTrue(qr.isFinishing());
        assertNull(Constants.ADD_DEVICE_DID);
        // The new device must appear as a row in the search list within 10 s.
        waitFor(() -> row(search, fresh.getDid()) != null, 10000);
    }

    @Test
    public void qrSearchTimesOutToTheHotspotSteps() {
        // Rx computation timers now run on this TestScheduler, so the countdown moves only when
        // the test advances it; end() removes the hook.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        saveTargetWifi();
        Activity qr = AppHost.start(intent(Bell2DeviceQrCodeActivity.class));
        TitleBar title = qr.findViewById(R.id.tb_device_scan);
        // The countdown starts at 120 s.
        assertEquals("120 s", title.mTxtRight.getText().toString());
        // The countdown starts on a worker thread; a tick every second
        waitFor(() -> {
            // The countdown subscribes on a worker thread, so each round moves the clock one
            // second and lets the looper run until the first tick shows on the title.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            return !"120 s".equals(title.mTxtRight.getText().toString());
        }, 5000);
        // A running countdown opens nothing by itself.
        assertNull(nextStarted());

        // 125 s is more than is left, so the countdown reaches 0 s and ends the screen.
        clock.advanceTimeBy(125, TimeUnit.SECONDS);
        waitFor(() -> qr.isFinishing(), 2000);
        assertEquals("0 s", title.mTxtRight.getText().toString());
        // On timeout the QR screen falls back to the hotspot steps.
        assertEquals(Bell2WifiDescActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void qrScreenLeftBeforeTheCameraAnswersOpensNothingLater() throws Exception {
        saveTargetWifi();
        Doorbell fresh = Doorbell.create(did("LATE"), mUser.username, "123456");
        fresh.setOnline(false);
        Constants.ADD_DEVICE_DID = "";
        Activity qr = AppHost.start(intent(Bell2DeviceQrCodeActivity.class));
        String text = decode(((BitmapDrawable) ((ImageView) qr.findViewById(R.id.img_device_scan)).getDrawable()).getBitmap());

        // Back ends the screen and its search: the camera that joins afterwards opens nothing
        click(((TitleBar) qr.findViewById(R.id.tb_device_scan)).mImgLeft);
        // Back is followed by the full lifecycle through destroy, so the screen's search must be
        // stopped by the time the camera joins.
        AppHost.controller(qr).pause().stop().destroy();
        assertTrue(fresh.readWifiCode(text));
        AppHost.run(3000);
        // Three seconds after the camera joined, still no screen has been started.
        assertNull(nextStarted());
    }

    // ---- AP mode ----

    @Test
    public void onTheDevicesHotspotTheAppAddsThatDevice() {
        saveTargetWifi();
        Doorbell doorbell = Doorbell.create(did("AP"), mUser.username, "123456");
        Activity desc = AppHost.start(intent(Bell2WifiDescActivity.class));

        click(desc.findViewById(R.id.btn_wifi_desc_help));
        // The help screen opens from the hotspot steps; its back arrow returns to desc within 500
        // ms.
        Activity help = follow(desc, WifiUsedHelpActivity.class, 2000);
        click(help.findViewById(R.id.iv_title_bar_left));
        assertEquals(desc, AppHost.settle(help, 500));

        // The user joins the device's hotspot in the system's Wi-Fi settings and comes back
        click(desc.findViewById(R.id.btn_wifi_desc_next));
        // Next sends the user to the system Wi-Fi settings.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted().getAction());
        // Mimics the trip to settings: the screen is paused and stopped, the network drops with a
        // CONNECTING broadcast, then the screen comes back before the phone joins the device
        // hotspot.
        AppHost.controller(desc).pause().stop();
        Phone.offline();
        Phone.broadcast(NetworkInfo.State.CONNECTING);
        AppHost.controller(desc).restart().resume();
        Phone.joins("BELL-" + sCount);
        // The CONNECTED broadcast on the device hotspot is what the screen answers by starting the
        // auto-add screen.
        Phone.broadcast(NetworkInfo.State.CONNECTED);

        Intent autoAdd = nextStarted();
        assertEquals(SearchAutoAddActivity.class.getName(), autoAdd.getComponent().getClassName());
        Activity auto = AppHost.start(autoAdd);
        // The auto-add screen marks the phone as being on a device's hotspot.
        assertTrue(Constants.IS_HOST_POT);
        follow(auto, DeviceMainActivity.class, 10000);
        DeviceRecords added = storedDevice(doorbell.getDid());
        assertEquals(mUser.username, added.getUser());
        assertEquals("123456", added.getPassword());
        // The stored record takes the current user, password 123456 and the name Doorbell.
        assertEquals("Doorbell", added.getName());
    }

    // ---- Wi-Fi search ----

    @Test
    public void searchListsMarksKnownRefreshesAndAddsWithTheDefaultPassword() {
        saveTargetWifi();
        Doorbell known = stored(Doorbell.create(did("KNOWN"), mUser.username, "123456"));
        Doorbell fresh = Doorbell.create(did("FRESH"), mUser.username, "123456");
        fresh.set("deviceName", "Front door");
        // Opened in add mode; the known and fresh devices are both on the LAN.
        Activity search = AppHost.start(intent(SearchDeviceActivity.class).putExtra("add_device_search", true));
        waitFor(() -> row(search, known.getDid()) != null && row(search, fresh.getDid()) != null, 10000);
        // The search handed the devices the target Wi-Fi
        assertEquals(HOME_PASSWORD, fresh.get("password"));

        View knownRow = row(search, known.getDid());
        // The added label is visible only on the stored device; isShown on the other row is false
        // because its label is hidden.
        assertEquals(View.VISIBLE, knownRow.findViewById(R.id.txt_search_device_added).getVisibility());
        assertFalse(row(search, fresh.getDid()).findViewById(R.id.txt_search_device_added).isShown());
        click(knownRow);
        // Tapping a stored device only shows a toast and starts nothing.
        assertEquals("This device has already been added", toast());
        assertNull(nextStarted());

        // Refresh once the search has ended: the list is built again
        TitleBar title = search.findViewById(R.id.tb_search);
        // The refresh icon stays disabled while a search runs; this waits up to 60 s for the first
        // search to end.
        waitFor(() -> title.mImgRight.isEnabled(), 60000);
        // late appears only after the first search, so only the refresh can find it.
        Doorbell late = Doorbell.create(did("LATE"), mUser.username, "123456");
        click(title.mImgRight);
        // The tap starts a new search, which disables the icon again.
        assertFalse(title.mImgRight.isEnabled());
        waitFor(() -> row(search, late.getDid()) != null, 10000);

        click(row(search, fresh.getDid()));
        follow(search, DeviceMainActivity.class, 5000);
        DeviceRecords added = storedDevice(fresh.getDid());
        // fresh is stored under the name it sent, with the user and password 123456; its DID stays
        // in ADD_DEVICE_DID, and it is also in the in-memory list.
        assertEquals("Front door", added.getName());
        assertEquals(mUser.username, added.getUser());
        assertEquals("123456", added.getPassword());
        assertEquals(fresh.getDid(), Constants.ADD_DEVICE_DID);
        assertNotNull(findDevice(fresh.getDid()));
    }

    @Test
    public void switchAtItsAccessPointIsBoundOnceThePhoneIsBackOnline() throws Exception {
        saveTargetWifi();
        // The plug can reach HOME with HOME_PASSWORD, so it can join once the app hands it that
        // Wi-Fi.
        SmartSocket plug = socket().sees(HOME, -40, HOME_PASSWORD);
        SwitchHotspot hotspot = SwitchHotspot.open(plug);
        // The phone sits on the switch's own network when the search starts.
        Phone.joins("SWITCH-" + sCount);
        Activity search = AppHost.start(intent(SearchDeviceActivity.class).putExtra("add_device_search", true));

        // Found at 192.168.4.1, it takes the home Wi-Fi and goes online; the phone leaves its hotspot
        waitFor(() -> !Phone.isNetworkEnabled(), 10000);
        // The switch's row shows the fixed address of its access point.
        assertEquals(SwitchHotspot.IP, ((TextView) row(search, plug.code()).findViewById(R.id.txt_search_ip)).getText().toString());
        // Having joined HOME, the switch closed its access point and the server marks it online.
        assertFalse(hotspot.isOpen());
        assertTrue(Switches.byCode(plug.code()).online);
        Phone.offline();
        AppHost.run(5000);
        // With the phone offline for five seconds no bind reaches the server, so the switch has no
        // users yet.
        assertTrue(Switches.usersOf(Switches.byCode(plug.code())).isEmpty());

        // Back on the home Wi-Fi the bind goes through
        Phone.joins(HOME);
        follow(search, DeviceMainActivity.class, 10000);
        // Back on HOME the bind lands: the user's entry for the switch is 1, the search gives way
        // to the main screen, and a Success toast shows.
        assertEquals(Integer.valueOf(1), Switches.usersOf(Switches.byCode(plug.code())).get(mUser.id));
        assertEquals("Success", toast());
    }

    @Test
    public void switchThatNeverGetsOnlineIsGivenUpAfterTheRetries() throws Exception {
        saveTargetWifi();
        // With the wrong password the plug cannot join HOME, so it never comes online and keeps
        // its access point open.
        SmartSocket plug = socket().sees(HOME, -40, "another password");
        SwitchHotspot hotspot = SwitchHotspot.open(plug);
        Phone.joins("SWITCH-" + sCount);
        Activity search = AppHost.start(intent(SearchDeviceActivity.class).putExtra("add_device_search", true));
        waitFor(() -> !Phone.isNetworkEnabled(), 10000);
        // The phone returns to HOME so the bind requests can reach the server.
        Phone.joins(HOME);

        // Each bind is refused (not online), 30 tries a second apart
        waitFor(() -> "Failed".equals(toast()), 60000);
        assertTrue(hotspot.isOpen());
        assertTrue(Switches.usersOf(Switches.byCode(plug.code())).isEmpty());
        // After the last refusal the search screen stays open and nothing is started.
        assertFalse(search.isFinishing());
        assertNull(nextStarted());
    }

    // ---- test mode ----

    @Test
    public void testModeAddsByHand() {
        Doorbell doorbell = Doorbell.create(did("HAND"), mUser.username, "123456");
        Activity search = AppHost.start(intent(SearchDeviceActivity.class).putExtra("add_device_search", true));
        waitFor(() -> row(search, doorbell.getDid()) != null, 10000);

        // Six taps on the title turn test mode on
        TitleBar title = search.findViewById(R.id.tb_search);
        for (int i = 0; i < 6; i++) {
            title.mTxtTitle.performClick();
        }
        // Test mode is saved in app_config under app_mode_test, so it lasts beyond this screen.
        assertTrue(SPUtils.getInstance("app_config").getBoolean("app_mode_test"));

        click(row(search, doorbell.getDid()));
        // In test mode a tap opens the manual form instead of adding straight away.
        Activity detail = follow(search, AddDeviceDetailActivity.class, 2000);
        // The form comes filled with the DID, the user and password 123456.
        assertEquals(doorbell.getDid(), ((EditText) detail.findViewById(R.id.et_dev_did)).getText().toString());
        assertEquals(mUser.username, ((EditText) detail.findViewById(R.id.et_dev_user)).getText().toString());
        assertEquals("123456", ((EditText) detail.findViewById(R.id.et_dev_pwd)).getText().toString());
        ((EditText) detail.findViewById(R.id.et_dev_name)).setText("Garage");
        ((EditText) detail.findViewById(R.id.et_dev_pwd)).setText("654321");
        // The title bar's right text saves the values as edited.
        click(((TitleBar) detail.findViewById(R.id.tb_add_device_test)).mTxtRight);

        follow(detail, DeviceMainActivity.class, 5000);
        DeviceRecords added = storedDevice(doorbell.getDid());
        assertEquals("Garage", added.getName());
        assertEquals(mUser.username, added.getUser());
        assertEquals("654321", added.getPassword());
    }

    // ---- scan a code ----

    @Test
    public void scannedCameraIsStoredAndScannedSwitchIsBound() throws Exception {
        ScanQRCodeActivity scan = (ScanQRCodeActivity) AppHost.start(intent(ScanQRCodeActivity.class));
        // handleResult is called directly with a Result built by result, with no camera involved.
        scan.handleResult(result("ABCD123456EFGHI"));
        follow(scan, DeviceMainActivity.class, 5000);
        // A bare 15-character id is stored dashed 4-6-5: ABCD123456EFGHI becomes
        // ABCD-123456-EFGHI.
        DeviceRecords camera = storedDevice("ABCD-123456-EFGHI");
        // A scanned camera gets IKBELL as its name, the user's name and password 123456.
        assertEquals("IKBELL", camera.getName());
        assertEquals(mUser.username, camera.getUser());
        assertEquals("123456", camera.getPassword());

        SmartSocket plug = socket();
        ScanQRCodeActivity scanSwitch = (ScanQRCodeActivity) AppHost.start(intent(ScanQRCodeActivity.class));
        // Text made of a fixed prefix, a model part and the plug's code binds that switch to the
        // user.
        scanSwitch.handleResult(result("evtenor_TV-01_" + plug.code()));
        follow(scanSwitch, DeviceMainActivity.class, 5000);
        assertEquals(Integer.valueOf(1), Switches.usersOf(Switches.byCode(plug.code())).get(mUser.id));
        assertEquals("Success", toast());

        ScanQRCodeActivity scanOther = (ScanQRCodeActivity) AppHost.start(intent(ScanQRCodeActivity.class));
        scanOther.handleResult(result("https://example.com/"));
        // Any other text finishes the scanner with an invalid-ID toast.
        assertTrue(scanOther.isFinishing());
        assertEquals("Invalid device ID", toast());
    }

    // ---- the home Wi-Fi for a device added over its hotspot ----

    @Test
    public void mainScreenSendsTheHomeWifiToTheDeviceAddedOverItsHotspot() {
        saveTargetWifi();
        Doorbell doorbell = Doorbell.create(did("SEND"), mUser.username, "123456");
        // The doorbell's Wi-Fi is blank, so the app must send it the home network.
        doorbell.set("ssid", "").set("password", "");
        // The app launches while the phone is on the device's hotspot.
        Phone.joins("BELL-" + sCount);

        // Started on the hotspot, the app adds the device there and then connects to it
        Activity main = AppHost.launch();
        main = follow(main, DeviceMainActivity.class, 10000);
        assertNotNull(storedDevice(doorbell.getDid()));
        // The Wi-Fi dialog is found by its name view; up to 40 s for the app to connect and show
        // it.
        waitFor(() -> shownDialogWith(R.id.txt_wifi_name) != null, 40000);
        Dialog dialog = shownDialogWith(R.id.txt_wifi_name);
        // The dialog is filled from the saved target Wi-Fi, and ADD_DEVICE_DID is null by then.
        assertEquals(HOME, ((TextView) dialog.findViewById(R.id.txt_wifi_name)).getText().toString());
        assertEquals(HOME_PASSWORD, ((EditText) dialog.findViewById(R.id.et_wifi_pwd)).getText().toString());
        assertNull(Constants.ADD_DEVICE_DID);

        click(dialog.findViewById(R.id.btn_dialog_confirm));
        assertFalse(dialog.isShowing());
        // Confirming sends HOME and its password to the doorbell, which the doorbell then reports
        // back.
        waitFor(() -> HOME.equals(doorbell.get("ssid")), 10000);
        assertEquals(HOME_PASSWORD, doorbell.get("password"));
    }

    // ---- the step screens nothing starts yet ----

    @Test
    public void startUpAndResetStepsLeadToTheAddMode() {
        Activity startUp = AppHost.start(intent(Bell2StartUpActivity.class));
        // Half a second lets the power-on hint dialog appear before the screen text is read.
        AppHost.run(500);
        assertTrue(AppHost.screen(startUp).contains("Power on the device and wait for the voice prompt."));
        ShadowDialog.getLatestDialog().dismiss();
        click(startUp.findViewById(R.id.img_start_up_voice));
        assertTrue(ringtone().isPlaying());
        click(startUp.findViewById(R.id.btn_start_up_next));
        Activity reset = follow(startUp, Bell2ResetActivity.class, 2000);
        // Moving on to the reset step stops the power-on prompt.
        assertNull(ringtone());
        assertTrue(AppHost.screen(reset).contains("Press and hold the reset button for 5 seconds until you hear the prompt"));
        click(reset.findViewById(R.id.img_reset_voice));
        assertTrue(ringtone().isPlaying());
        click(reset.findViewById(R.id.btn_reset_next));
        assertEquals(Bell2AddModeActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A switch panel has no prompt and goes on to the hotspot steps
        Constants.ADD_DEVICE_TYPE = 100;
        Activity panelReset = AppHost.start(intent(Bell2ResetActivity.class));
        assertEquals(View.GONE, panelReset.findViewById(R.id.img_reset_voice).getVisibility());
        click(panelReset.findViewById(R.id.btn_reset_next));
        assertEquals(Bell2WifiDescActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void deviceIdIsEnteredScannedOrSkippedAndTheModelScreenScans() {
        Activity didScreen = AppHost.start(intent(Bell2DeviceDidActivity.class));
        click(didScreen.findViewById(R.id.ll_device_did_manual));
        Dialog input = ShadowDialog.getLatestDialog();
        EditText field = input.findViewById(R.id.et_dialog_message);
        field.setText("12345");
        click(input.findViewById(R.id.btn_dialog_confirm));
        // A five-character id is refused with a toast, and the dialog stays open for another try.
        assertEquals("Invalid device ID", toast());
        assertTrue(input.isShowing());
        field.setText("ABCD123456EFGHI");
        click(input.findViewById(R.id.btn_dialog_confirm));
        // A valid id is stored dashed and opens the QR screen.
        assertEquals("ABCD-123456-EFGHI", Constants.ADD_DEVICE_DID);
        assertEquals(Bell2DeviceQrCodeActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(didScreen.findViewById(R.id.ll_device_did_skip));
        // Skip stores the empty DID that the QR screen takes as any new device.
        assertEquals("", Constants.ADD_DEVICE_DID);
        assertEquals(Bell2DeviceQrCodeActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A scanned id goes back to this screen, which moves on with it
        click(didScreen.findViewById(R.id.ll_device_did_scan));
        ScanQRCodeActivity scan = (ScanQRCodeActivity) AppHost.start(nextStarted());
        scan.handleResult(result("EFGH-654321-ABCDE"));
        assertTrue(scan.isFinishing());
        // An id scanned already dashed is kept as it is; this route only sets the DID and stores
        // no device.
        assertEquals("EFGH-654321-ABCDE", Constants.ADD_DEVICE_DID);
        assertEquals(Bell2DeviceQrCodeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(stored().isEmpty());

        Activity vp = AppHost.start(intent(Bell2AddVP706Activity.class));
        click(vp.findViewById(R.id.btnNext));
        // This model's Next goes straight to the scanner.
        assertEquals(ScanQRCodeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- helpers ----

    private static String did(String tag) {
        // For sCount 4 and tag KNOWN this gives ADDT-000004-KNOWN: the 4-6-5 DID shape, different
        // in each test.
        return String.format("ADDT-%06d-%s", sCount, tag);
    }

    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** A tap, then the looper runs (the app ignores a second tap before that). */
    private static void click(View view) {
        // performClick returns false when no listener took the tap, which fails the test here
        // instead of later.
        assertTrue(view.performClick());
        AppHost.run(100);
    }

    /** Runs the app, starting the screens it asks for, until the given one is on top. */
    private static Activity follow(Activity current, Class<? extends Activity> screen, long maxMillis) {
        // Each round lets 200 ms of app time pass and takes whatever activity is then on top; it
        // stops at the wanted screen or when the time runs out.
        for (long t = 0; t < maxMillis && !screen.isInstance(current); t += 200) {
            current = AppHost.settle(current, 200);
        }
        // On failure the message shows the text of the screen that was reached instead.
        assertTrue("on " + AppHost.screen(current), screen.isInstance(current));
        return current;
    }

    private static void waitFor(BooleanSupplier condition, long maxMillis) {
        // Counts app time only: 5000 ms means 50 rounds of 100 ms, unlike Waits.until, which also
        // waits on the wall clock.
        for (long t = 0; t < maxMillis && !condition.getAsBoolean(); t += 100) {
            AppHost.run(100);
        }
        assertTrue("not reached in " + maxMillis + " ms", condition.getAsBoolean());
    }

    private void saveTargetWifi() {
        SPUtils.getInstance("app_config").put("wifi_target_name", HOME);
        SPUtils.getInstance("app_config").put("wifi_target_pwd", HOME_PASSWORD);
    }

    /** A device already in the app's table and list, as the main screen loaded it. */
    private Doorbell stored(Doorbell doorbell) {
        // The record goes into both the table and DEVICE_LIST, so code reading either sees the
        // device as stored.
        DeviceRecords records = new DeviceRecords();
        records.setDid(doorbell.getDid());
        records.setName("Camera");
        records.setUser(mUser.username);
        records.setPassword("123456");
        assertTrue(await(DeviceRecordsDBHelper.insert(records)));
        Constants.DEVICE_LIST.add(records);
        return doorbell;
    }

    /** A smart plug its maker registered with the server, not plugged in. */
    private static SmartSocket socket() throws Exception {
        // For sCount 7 and a time remainder of 42 the code is SWADD000742; the second field is the
        // same code prefixed with AC:.
        String code = String.format("SWADD%04d%d", sCount, System.nanoTime() % 1000);
        return new SmartSocket(Broker.shared().url(), code, "AC:" + code, Switches.TYPE_PLUG, "3.2");
    }

    /** Taps the model's tile and runs the app into the next screen. */
    private static Activity clickModel(Activity select, String model) {
        RecyclerView list = select.findViewById(R.id.rcy_common);
        List<?> items = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            // Only Bell2DeviceBean items whose name matches count; the list may hold other item
            // types.
            if (items.get(i) instanceof Bell2DeviceBean && model.equals(((Bell2DeviceBean) items.get(i)).name)) {
                list.scrollToPosition(i);
                AppHost.run(100);
                // Scrolling and running the looper first makes the holder exist; a row that is not
                // laid out has no holder.
                click(list.findViewHolderForAdapterPosition(i).itemView);
                return follow(select, Bell2StartResetActivity.class, 2000);
            }
        }
        throw new AssertionError("no model " + model);
    }

    /** The search list's row of the device, scrolled into view. */
    private static View row(Activity search, String did) {
        RecyclerView list = search.findViewById(R.id.rcy_search);
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            // The first row with the DID is used, even if the device answered more than once.
            if (did.equals(((com.p2p.bean.SearchDeviceBean) rows.get(i)).did)) {
                list.scrollToPosition(i);
                AppHost.run(50);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                // null while the row is not laid out, so waitFor callers keep polling.
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    private static List<DeviceRecords> stored() {
        return await(DeviceRecordsDBHelper.queryBell2AllDevice());
    }

    private static DeviceRecords storedDevice(String did) {
        for (DeviceRecords records : stored()) {
            if (did.equals(records.getDid())) {
                return records;
            }
        }
        // Throws instead of returning null, so a missing record fails with its DID.
        throw new AssertionError("not stored: " + did);
    }

    private static DeviceRecords findDevice(String did) {
        for (DeviceRecords records : Constants.DEVICE_LIST) {
            if (did.equals(records.getDid())) {
                return records;
            }
        }
        return null;
    }

    /** The first value, delivered on the main thread as the app receives it. */
    private static <T> T await(io.reactivex.Observable<T> observable) {
        List<T> values = new ArrayList<>();
        observable.subscribe(values::add);
        // Up to 5 s of app time for the first value; if none arrives, waitFor fails the test
        // before get is reached.
        waitFor(() -> !values.isEmpty(), 5000);
        return values.get(0);
    }

    /** What the scanner view hands the screen for a code. */
    private static Result result(String text) {
        Result result = new Result();
        result.setContents(text);
        return result;
    }

    /** The text of a QR code, as a camera reads it. */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The ARGB pixels feed ZXing's luminance source; HybridBinarizer and QRCodeReader then
        // decode it, throwing when no code is found.
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static Dialog shownDialogWith(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing that contain the view count, and the first one in shown
            // order is returned.
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }
}
