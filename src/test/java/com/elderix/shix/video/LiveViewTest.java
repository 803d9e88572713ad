package com.elderix.shix.video;

import static com.elderix.shix.Views.field;
import static com.elderix.shix.Views.deviceRow;
import static com.elderix.shix.Views.nextStarted;
import static com.elderix.shix.Views.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.R;
import com.elderix.shix.Stored;
import com.elderix.shix.Waits;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.database.DeviceRecordsDBHelper;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.ui.setting.Bell2SettingActivity;
import com.elderix.shix.ui.video.Bell2ListeningActivity;
import com.elderix.shix.ui.video.Bell2ListeningPlayActivity;
import com.elderix.shix.ui.video.BellMoveFragment;
import com.elderix.shix.util.Bell2FileHelper;
import com.elderix.shix.util.DateUtil;
import com.elderix.shix.widget.SettingItemView;
import com.p2p.EvtenorBellP2P;
import com.shix.echo.SHIXAudioPlayerOrRecorder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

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

/** The live screen's jobs, opened from a camera row of the main screen, with stand-in doorbells. */
@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {

    /**
     * Incremented before every test and used to build that test's user, password and device ids,
     * so these never repeat within one run. For example, the third test uses user live3 and device
     * LIVE-000003-….
     */
    private static int sCount;
    /**
     * Set per test: the user owning the stored cameras, the launched main screen and the live
     * screen opened from it.
     */
    private String mUser;
    private Activity mMain;
    private Activity mLive;

    @BeforeClass
    public static void startStandIns() throws Exception {
        AppHost.startStandIns();
    }

    /** A logged-in user (logged in just now, so no new login runs) with no cameras stored. */
    @Before
    public void logIn() {
        // For example, the second test logs in as live2 with password secret2.
        sCount++;
        mUser = "live" + sCount;
        Stored.loggedIn(mUser, "secret" + sCount, 500 + sCount);
        SPUtils.getInstance("app_config").put("is_show_already_guide", false);
        // Both static device lists are emptied, and every stored doorbell row is deleted below, so
        // the main screen shows only the camera this test adds.
        Constants.DEVICE_LIST.clear();
        DeviceMainActivity.mSwitchDeviceList.clear();
        // The query runs asynchronously. The one-element array lets its lambda raise a flag after
        // it has subscribed a delete for each row, and waitFor blocks for up to 5 s on that flag.
        boolean[] done = {false};
        DeviceRecordsDBHelper.queryBell2AllDevice().subscribe(list -> {
            for (DeviceRecords records : list) {
                DeviceRecordsDBHelper.deleteDidRecord(records.getDid()).subscribe();
            }
            done[0] = true;
        });
        waitFor(() -> done[0], 5000);
    }

    /** The system ends the screens when the process ends. */
    @After
    public void exit() {
        // Setting the handler back to null restores RxJava's default computation scheduler, so a
        // TestScheduler installed by one test never drives the next.
        AppHost.endAll();
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @Test
    public void showsTheStreamSwitchesResolutionAndSavesTheCoverOnLeaving() throws IOException {
        Doorbell doorbell = device("OPEN");
        // Sampled before opening, so a later, larger count proves this test's stream was played as
        // audio.
        long played = SHIXAudioPlayerOrRecorder.playedBytes();
        openLive(doorbell);

        // Info and the stream (SD: the camera can switch) asked for; frames shown, audio played
        waitFor(() -> mLive.findViewById(R.id.view_video_loading).getVisibility() == View.GONE, 10000);
        // The device has received command 101 and holds one open stream at resolution 2. The
        // screen shows resolution 2 as "SD" and resolution 1 as "HD".
        assertTrue(doorbell.received(101) > 0);
        assertEquals(1, doorbell.stream().streams());
        assertEquals(2, doorbell.stream().resolution());
        waitFor(() -> renderedWidth() == 320 && SHIXAudioPlayerOrRecorder.playedBytes() > played, 10000);
        assertTrue(AppHost.screen(mLive).contains("SD"));

        // HD and back to SD
        mLive.findViewById(R.id.txt_play_resolution).performClick();
        waitFor(() -> renderedWidth() == 1280, 10000);
        assertEquals(1, doorbell.stream().resolution());
        assertTrue(AppHost.screen(mLive).contains("HD"));
        mLive.findViewById(R.id.txt_play_resolution).performClick();
        waitFor(() -> renderedWidth() == 320, 10000);
        assertEquals(2, doorbell.stream().resolution());

        // Leaving closes the stream and keeps the picture shown as the camera's cover
        DeviceRecords camera = Constants.SELECTED_DEVICE;
        long coverTime = camera.getImageUpdateTime();
        mLive.onBackPressed();
        waitFor(() -> mLive.isFinishing() && doorbell.stream().streams() == 0, 10000);
        waitFor(() -> camera.getImageUpdateTime() > coverTime, 10000);
        // The saved cover is 320 wide, the width of the last SD frame on screen.
        assertEquals(320, ImageIO.read(new File(Bell2FileHelper.getDevicePicPath(doorbell.getDid()))).getWidth());
        assertFalse(Constants.IS_PLAY_RUN);
    }

    @Test
    public void batteryDoorbellsTalkWhileTheButtonIsHeldAndSoundTheSiren() {
        Doorbell doorbell = device("HOLD");
        // With device type 7, the talk button works while held and the light button sounds the
        // siren.
        doorbell.set("type", 7);
        openLive(doorbell);
        waitFor(() -> mLive.findViewById(R.id.view_video_loading).getVisibility() == View.GONE, 10000);

        // Held: the device hears the phone, the phone plays nothing meanwhile
        View say = mLive.findViewById(R.id.btn_doorbell_say);
        // Raw down and up touches are used because talking here follows the hold, not a click.
        say.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        assertEquals(View.VISIBLE, mLive.findViewById(R.id.img_mic_running).getVisibility());
        waitFor(() -> doorbell.stream().talkFrames() > 2, 10000);
        // While talk is held, two more seconds of running add no played bytes.
        long played = SHIXAudioPlayerOrRecorder.playedBytes();
        AppHost.run(2000);
        assertEquals(played, SHIXAudioPlayerOrRecorder.playedBytes());

        // Released: talk stops, the device is heard again
        say.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10, 10));
        assertEquals(View.GONE, mLive.findViewById(R.id.img_mic_running).getVisibility());
        // The one-second run lets any pending talk frames arrive. After that the count must stay
        // fixed while device audio resumes.
        AppHost.run(1000);
        int frames = doorbell.stream().talkFrames();
        waitFor(() -> SHIXAudioPlayerOrRecorder.playedBytes() > played, 10000);
        assertEquals(frames, doorbell.stream().talkFrames());

        // Not a light or a lock: the button sounds the siren
        mLive.findViewById(R.id.btn_doorbell_light).performClick();
        waitFor(() -> doorbell.getInt("alarmSound") == 1, 10000);
    }

    @Test
    public void controlsAndPopupsSendTheirCommandsAndShowTheDevicesValues() {
        Doorbell doorbell = device("CONTROL");
        // Setting lightSwitch to 0 first makes the light icon show its closed drawable.
        // getCreatedFromResId tells which drawable resource the icon holds.
        doorbell.set("lightSwitch", 0).set("mic", 30).set("spk", 60).set("contrast", 20).set("rotmir", 2).set("ircut", 2);
        openLive(doorbell);
        ImageView light = mLive.findViewById(R.id.btn_doorbell_light);
        waitFor(() -> R.drawable.icon_light_close == shadowOf(light.getDrawable()).getCreatedFromResId(), 10000);

        // Light on
        light.performClick();
        waitFor(() -> doorbell.getInt("lightSwitch") == 1, 10000);
        assertEquals(R.drawable.icon_light_open, shadowOf(light.getDrawable()).getCreatedFromResId());

        // Talk toggles with a tap
        View say = mLive.findViewById(R.id.btn_doorbell_say);
        // A tap turns talk on and a second tap turns it off. The frame count then stays the same
        // across a further second.
        say.performClick();
        waitFor(() -> doorbell.stream().talkFrames() > 2, 10000);
        say.performClick();
        AppHost.run(1000);
        int frames = doorbell.stream().talkFrames();
        AppHost.run(1000);
        assertEquals(frames, doorbell.stream().talkFrames());

        // Volume
        mLive.findViewById(R.id.txt_volume_setting).performClick();
        // The dialog just opened. Its texts show the device's current values, here mic 30 and
        // speaker 60.
        Dialog volume = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.screen(mLive).contains("Microphone 30"));
        assertTrue(AppHost.screen(mLive).contains("Speaker 60"));
        // Only the moved bar is sent: mic becomes 70 while spk stays 60.
        drag(volume.findViewById(R.id.seek_bar_mic), 70);
        waitFor(() -> doorbell.getInt("mic") == 70, 10000);
        assertEquals(60, doorbell.getInt("spk"));
        volume.dismiss();

        // Brightness, contrast, hue, saturation, reset
        mLive.findViewById(R.id.txt_image_setting).performClick();
        Dialog image = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.screen(mLive).contains("Contrast 20"));
        drag(image.findViewById(R.id.seek_bar_luminance), 80);
        drag(image.findViewById(R.id.seek_bar_hue), 10);
        waitFor(() -> doorbell.getInt("luminance") == 80 && doorbell.getInt("hue") == 10, 10000);
        // Reset sets luminance, contrast and hue back to 50, including contrast, which the bars
        // never touched.
        image.findViewById(R.id.txt_reset).performClick();
        waitFor(() -> doorbell.getInt("luminance") == 50 && doorbell.getInt("contrast") == 50 && doorbell.getInt("hue") == 50, 10000);
        image.dismiss();

        // Flip (up-down on) and mirror
        mLive.findViewById(R.id.txt_reversal_setting).performClick();
        Dialog reversal = ShadowDialog.getLatestDialog();
        SettingItemView upDown = reversal.findViewById(R.id.sti_reversal_up_down);
        SettingItemView leftRight = reversal.findViewById(R.id.sti_reversal_left_right);
        // With rotmir 2 only up-down shows as on. Turning on left-right as well makes the device
        // hold 3.
        assertTrue(upDown.mSwitchRight.isChecked());
        assertFalse(leftRight.mSwitchRight.isChecked());
        leftRight.mSwitchRight.setChecked(true);
        waitFor(() -> doorbell.getInt("rotmir") == 3, 10000);
        reversal.dismiss();

        // Infrared light (auto, set to on) and light brightness
        mLive.findViewById(R.id.txt_picture_setting).performClick();
        Dialog picture = ShadowDialog.getLatestDialog();
        SettingItemView infrared = picture.findViewById(R.id.sti_infrared_light);
        // ircut 2 shows as "Auto". Choosing "On" from the popup list sends 1 and relabels the row.
        assertEquals("Auto", infrared.mTxtRight.getText().toString());
        infrared.getChildAt(0).performClick();
        // The choices open in a PopupWindow, whose content view clickText searches.
        View list = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickText(list, "On");
        waitFor(() -> doorbell.getInt("ircut") == 1, 10000);
        assertEquals("On", infrared.mTxtRight.getText().toString());
        drag(picture.findViewById(R.id.seek_bar_light), 25);
        waitFor(() -> doorbell.getInt("lightBrightness") == 25, 10000);
        picture.dismiss();

        // The device's name opens its settings, and the stream closes
        mLive.findViewById(R.id.txt_play_device).performClick();
        // The settings screen receives the did, the camera user, password 123456 and device_type
        // 2.
        Intent settings = nextStarted();
        assertEquals(Bell2SettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(doorbell.getDid(), settings.getStringExtra("device_did"));
        assertEquals(mUser, settings.getStringExtra("camera_user"));
        assertEquals("123456", settings.getStringExtra("camera_pwd"));
        assertEquals(2, settings.getIntExtra("device_type", -1));
        // Leaving for settings finishes the live screen and closes the stream.
        waitFor(() -> mLive.isFinishing() && doorbell.stream().streams() == 0, 10000);
    }

    @Test
    public void lockDoorbellsUnlockWithTheOptionalPin() {
        Doorbell doorbell = device("LOCK");
        // With device type 10, the light button unlocks instead.
        doorbell.set("type", 10);
        openLive(doorbell);
        View unlock = mLive.findViewById(R.id.btn_doorbell_light);

        // Without a PIN (the default) at once
        unlock.performClick();
        waitFor(() -> doorbell.getInt("unlocks") == 1, 10000);

        // With the PIN: a wrong one is refused, the right one unlocks
        SPUtils.getInstance("unlock_no_password").put(doorbell.getDid(), false);
        SPUtils.getInstance("unlock_password").put(doorbell.getDid(), "246810");
        unlock.performClick();
        Dialog pin = ShadowDialog.getLatestDialog();
        assertTrue(pin.isShowing());
        // 123456 is refused: a toast appears and the dialog stays open. keyboard_reset clears
        // those digits, then 246810 is accepted, the dialog closes and a second unlock is counted.
        press(pin, R.id.btn_keyboard_1, R.id.btn_keyboard_2, R.id.btn_keyboard_3, R.id.btn_keyboard_4,
                R.id.btn_keyboard_5, R.id.btn_keyboard_6, R.id.btn_dialog_confirm);
        assertEquals("Wrong unlock password", toast());
        assertTrue(pin.isShowing());
        press(pin, R.id.btn_keyboard_reset, R.id.btn_keyboard_2, R.id.btn_keyboard_4, R.id.btn_keyboard_6,
                R.id.btn_keyboard_8, R.id.btn_keyboard_1, R.id.btn_keyboard_0, R.id.btn_dialog_confirm);
        assertFalse(pin.isShowing());
        waitFor(() -> doorbell.getInt("unlocks") == 2, 10000);
    }

    @Test
    public void panTiltBySwipeAndByTheArrowsPage() {
        Doorbell doorbell = device("PTZ");
        doorbell.set("type", 5);
        openLive(doorbell);

        // A swipe down moves the camera down, a swipe left moves it left
        View play = mLive.findViewById(R.id.gls_play_view);
        // The first swipe moves 10 right and 120 down, which gives direction 2 with step 50. The
        // second moves 150 left and 10 down, which gives direction 3.
        swipe(play, 200, 300, 210, 420);
        waitFor(() -> doorbell.getInt("direction") == 2 && doorbell.getInt("step") == 50, 10000);
        swipe(play, 300, 300, 150, 310);
        waitFor(() -> doorbell.getInt("direction") == 3, 10000);

        // The arrows on the second page
        ViewPager2 pages = mLive.findViewById(R.id.vp2_control);
        // Idling the main looper lets ViewPager2 create the second page's fragment before
        // moveFragment looks for it.
        pages.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        View arrows = moveFragment().getView();
        arrows.findViewById(R.id.img_move_up).performClick();
        waitFor(() -> doorbell.getInt("direction") == 1, 10000);
        arrows.findViewById(R.id.img_move_right).performClick();
        waitFor(() -> doorbell.getInt("direction") == 4, 10000);
        // Command 1013 was received four times: twice for the swipes and twice for the arrows.
        assertEquals(4, doorbell.received(1013));
    }

    @Test
    public void batteryBadgeLowBatteryWarningAndLeavingWhenTheDeviceGoesOffline() {
        // With this handler every computation-scheduler timer waits for clock.advanceTimeBy
        // instead of real time.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Doorbell doorbell = device("BATTERY");
        // At power 5 the warning reads "Battery low (10%)" while the badge shows "5%" and the
        // charging icon.
        doorbell.set("type", 1).set("power", 5).set("charging", 1);
        openLive(doorbell);

        // The device's level, charging, and the warning
        waitFor(() -> AppHost.screen(mLive).contains("Battery low (10%)"), 10000);
        assertEquals(View.VISIBLE, mLive.findViewById(R.id.pbv_play_battery).getVisibility());
        assertEquals(View.VISIBLE, mLive.findViewById(R.id.img_play_battery_charge).getVisibility());
        assertEquals("5%", ((TextView) mLive.findViewById(R.id.txt_play_battery)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // Its heartbeat tells of the charged battery
        doorbell.set("power", 60).set("charging", 0);
        // Each poll advances the scheduler by 5 s, so the app's periodic refresh can pick up the
        // new level. Polling lasts at most 20 s of real time.
        waitFor(() -> {
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            return "60%".equals(((TextView) mLive.findViewById(R.id.txt_play_battery)).getText().toString());
        }, 20000);
        assertEquals(View.INVISIBLE, mLive.findViewById(R.id.img_play_battery_charge).getVisibility());

        // Offline: the screen leaves
        doorbell.setOnline(false);
        waitFor(() -> mLive.isFinishing(), 10000);
    }

    @Test
    public void fullScreenMenuAndTakingAPicture() throws IOException {
        Doorbell doorbell = device("PICTURE");
        openLive(doorbell);
        waitFor(() -> mLive.findViewById(R.id.view_video_loading).getVisibility() == View.GONE, 10000);

        // Full screen: landscape with its own menu, which a tap on it hides and shows
        mLive.findViewById(R.id.img_screen_switching_port).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, mLive.getRequestedOrientation());
        turn("land");
        View landMenu = mLive.findViewById(R.id.cl_play_menu_root_land);
        assertEquals(View.VISIBLE, landMenu.getVisibility());
        assertEquals(View.GONE, mLive.findViewById(R.id.cl_play_menu_root_port).getVisibility());
        assertEquals(View.GONE, mLive.findViewById(R.id.txt_play_device).getVisibility());
        // Each tap on the landscape menu toggles its buttons, here the picture button.
        landMenu.performClick();
        assertEquals(View.GONE, mLive.findViewById(R.id.btn_doorbell_pic_land).getVisibility());
        landMenu.performClick();
        assertEquals(View.VISIBLE, mLive.findViewById(R.id.btn_doorbell_pic_land).getVisibility());

        // A picture of the next frame goes to the pictures folder and to the media scan
        File folder = new File(Bell2FileHelper.getTakePicDirPath(), DateUtil.getDateYYYY_MM_dd());
        mLive.findViewById(R.id.btn_doorbell_pic_land).performClick();
        waitFor(() -> folder.listFiles() != null && folder.listFiles().length == 1, 10000);
        File[] pictures = folder.listFiles();
        // The extra 100 ms lets the toast be posted.
        AppHost.run(100);
        assertEquals("Snapshot saved", toast());
        // The picture is 320 wide, matching the SD frames.
        assertEquals(320, ImageIO.read(pictures[0]).getWidth());
        assertTrue(scanned(pictures[0]));

        // Back to portrait
        mLive.findViewById(R.id.img_screen_switching_port).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, mLive.getRequestedOrientation());
        turn("port");
        assertEquals(View.VISIBLE, mLive.findViewById(R.id.cl_play_menu_root_port).getVisibility());
        assertEquals(View.GONE, landMenu.getVisibility());
    }

    @Test
    public void recordingsAreKeptOnlyPastTheirMinimumLength() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Doorbell doorbell = device("RECORD");
        openLive(doorbell);
        waitFor(() -> mLive.findViewById(R.id.view_video_loading).getVisibility() == View.GONE, 10000);
        View record = mLive.findViewById(R.id.btn_doorbell_video);

        // Recorded past the minimum: kept in the records folder and scanned
        record.performClick();
        // Recording disables the button until 8 s of scheduler time pass. Then a second tap stops
        // it and keeps the file.
        assertFalse(record.isEnabled());
        // The private field holds the path of the file being written.
        File kept = new File((String) field(mLive, "mTakeVideoFilePath"));
        waitFor(() -> kept.length() > 100_000, 10000);
        clock.advanceTimeBy(8, TimeUnit.SECONDS);
        AppHost.run(100);
        assertTrue(record.isEnabled());
        record.performClick();
        assertEquals("Success", toast());
        assertEquals(new File(Bell2FileHelper.getVideoDirPath(DateUtil.getDateYYYY_MM_dd())), kept.getParentFile());
        assertTrue(scanned(kept));
        // Its first entry: a video I-frame in the stand-in's picture format
        try (InputStream in = Files.newInputStream(kept.toPath())) {
            byte[] head = new byte[10];
            assertEquals(10, in.read(head));
            assertEquals(0, head[0]);
            assertEquals(1, head[1]);
            assertEquals("I420", new String(head, 6, 4, "US-ASCII"));
        }

        // Too short (the screen left after 3 s): deleted
        long second = System.currentTimeMillis() / 1000;
        waitFor(() -> System.currentTimeMillis() / 1000 > second, 10000);
        record.performClick();
        File tooShort = new File((String) field(mLive, "mTakeVideoFilePath"));
        waitFor(tooShort::exists, 10000);
        // After only 3 s the screen is left, so the app shows the too-short toast and deletes this
        // file while the first file stays.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        AppHost.run(100);
        mLive.onBackPressed();
        waitFor(() -> mLive.isFinishing(), 10000);
        assertEquals("Recording too short, not saved", toast());
        assertFalse(tooShort.exists());
        assertTrue(kept.exists());
    }

    @Test
    public void callsAreHungUpOrAnsweredIntoTheLiveScreen() {
        Doorbell doorbell = device("CALL");
        // Launches only the main screen, then waits until the device is Online and has received
        // command 1001 before ringing it.
        mMain = AppHost.launch();
        waitFor(() -> "Online".equals(state(doorbell.getDid())) && doorbell.received(1001) > 0, 20000);

        // Hung up on the incoming-call screen
        assertEquals(1, doorbell.call());
        long second = System.currentTimeMillis() / 1000;
        // Waits until the app asks to start an activity, then settles to that incoming-call
        // screen.
        waitFor(() -> shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
        Activity ringing = AppHost.settle(mMain, 300);
        assertTrue(ringing instanceof Bell2ListeningActivity);
        ringing.findViewById(R.id.btn_listener_close).performClick();
        // Hanging up sends command 125 once and finishes the call screen, returning to
        // DeviceMainActivity.
        waitFor(() -> doorbell.received(125) == 1, 10000);
        assertTrue(ringing.isFinishing());
        assertTrue(AppHost.settle(ringing, 300) instanceof DeviceMainActivity);

        // Answered: the live screen tells the device, and hangs up on leaving
        waitFor(() -> System.currentTimeMillis() / 1000 > second, 10000);
        assertEquals(1, doorbell.call());
        waitFor(() -> shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
        ringing = AppHost.settle(mMain, 300);
        assertTrue(ringing instanceof Bell2ListeningActivity);
        ringing.findViewById(R.id.btn_listener_answer).performClick();
        mLive = AppHost.settle(ringing, 300);
        assertTrue(mLive instanceof Bell2ListeningPlayActivity);
        // Answering leads into the live screen, which sets talking to 1 on one stream. Leaving
        // clears both and sends 125 a second time.
        waitFor(() -> doorbell.getInt("talking") == 1 && doorbell.stream().streams() == 1, 10000);
        mLive.onBackPressed();
        waitFor(() -> doorbell.getInt("talking") == 0 && doorbell.stream().streams() == 0, 10000);
        assertEquals(2, doorbell.received(125));
    }

    // ---- helpers ----

    /** A camera stored in the app's table (as the add screens store it) and its stand-in device. */
    private Doorbell device(String tag) {
        // For example, sCount 3 and tag OPEN give LIVE-000003-OPEN.
        String did = String.format("LIVE-%06d-%s", sCount, tag);
        DeviceRecords records = new DeviceRecords();
        records.setDid(did);
        records.setName("Camera " + tag);
        records.setUser(mUser);
        records.setPassword("123456");
        boolean[] done = {false};
        // The insert is asynchronous. The flag is raised on its result, and waitFor blocks for up
        // to 5 s.
        DeviceRecordsDBHelper.insert(records).subscribe(isNew -> done[0] = true);
        waitFor(() -> done[0], 5000);
        return Doorbell.create(did, mUser, "123456");
    }

    /** Starts the app and opens the camera's live screen from its row, as the user does. */
    private void openLive(Doorbell doorbell) {
        mMain = AppHost.launch();
        // The row may take up to 20 s to read Online. settle then returns the screen the tap
        // started.
        waitFor(() -> "Online".equals(state(doorbell.getDid())), 20000);
        deviceRow(mMain, doorbell.getDid()).findViewById(R.id.cl_item_device).performClick();
        mLive = AppHost.settle(mMain, 300);
        assertTrue(mLive instanceof Bell2ListeningPlayActivity);
    }

    private static void waitFor(BooleanSupplier condition, long maxMillis) {
        Waits.until(condition, maxMillis);
    }

    private String state(String did) {
        View row = deviceRow(mMain, did);
        // Returns null while the row is not listed yet, which the "Online".equals checks accept.
        return row == null ? null : ((TextView) row.findViewById(R.id.txt_item_device_state)).getText().toString();
    }

    /** Width of the picture the renderer holds. */
    private static int renderedWidth() {
        Object render = field(EvtenorBellP2P.getInstance(), "mVideoRender");
        // Read by reflection. It is 0 until the renderer exists.
        return render == null ? 0 : (Integer) field(render, "mFrameWidth");
    }

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Each event is new, with down time and event time both now and no meta state.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    private static void swipe(View view, float fromX, float fromY, float toX, float toY) {
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, fromX, fromY));
        // A single MOVE straight to the end point, followed by UP at the same place.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, toX, toY));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, toX, toY));
    }

    /** A finger dragging the bar's thumb to value and lifting. */
    private static void drag(SeekBar bar, int value) {
        // Calling the start and stop callbacks around setProgress matches a real finger, so
        // handlers that act when tracking stops still run.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(value);
        listener.onStopTrackingTouch(bar);
    }

    private static void press(Dialog dialog, int... ids) {
        for (int id : ids) {
            dialog.findViewById(id).performClick();
        }
    }

    /**
     * Searches depth-first and clicks every TextView whose whole text matches, not only the first.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                clickText(group.getChildAt(i), text);
            }
        }
    }

    private Fragment moveFragment() {
        for (Fragment fragment : ((FragmentActivity) mLive).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BellMoveFragment) {
                return fragment;
            }
        }
        // Fails the test when no BellMoveFragment is attached, for example when the page was never
        // created.
        throw new AssertionError("no arrows page");
    }

    /** The system turns the screen and tells the activity (it handles orientation itself). */
    private void turn(String orientation) {
        // "+" adds the land or port qualifier to the current configuration, which is then sent to
        // the live screen.
        RuntimeEnvironment.setQualifiers("+" + orientation);
        AppHost.controller(mLive).configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
    }

    /** Whether the media scanner was asked to scan the file. */
    private static boolean scanned(File file) {
        // Looks through every broadcast the app has sent in this test for a scan request with this
        // file's URI.
        for (Intent intent : shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction()) && Uri.fromFile(file).equals(intent.getData())) {
                return true;
            }
        }
        return false;
    }
}
