/*
 * Tests each settings screen reached from the hub: each test sets values in the UI and checks the
 * `Doorbell`'s stored keys or the app's preferences. It then reopens the screen to check that the
 * values read back from the device. Tests follow one pattern: create and launch a device, open the
 * hub, open a row's screen with `open`, act through rows, dialogs and the title bar's save action,
 * then wait for the device to change. Invalid input is checked first through the toast it raises,
 * before a valid value is saved. The private helpers at the end drive the PIN keypad, the wheel
 * time picker, the hour list and the Wi-Fi password screen.
 */
package com.elderix.shix.setting;

import static com.elderix.shix.Views.field;
import static com.elderix.shix.Views.ringtone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SPUtils;
import com.contrarywind.view.WheelView;
import com.elderix.shix.Stored;
import com.elderix.shix.R;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.ui.setting.Bell2SettingLightNightActivity;
import com.elderix.shix.ui.setting.Bell2SettingPushActivity;
import com.elderix.shix.ui.setting.Bell2SettingPushServerActivity;
import com.elderix.shix.ui.setting.SettingSystemLowPowerActivity;
import com.elderix.shix.util.BellHelper;
import com.elderix.shix.util.MediaPlayHelper;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Doorbell;
import standin.host.AppHost;
import standin.rest.DeviceRoutes;

/** Each settings screen sets its values on the stand-in doorbell and reads them back. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest extends SettingCase {

    /**
     * The alarm screen loads medium sensitivity, PIR type and a 10s recording from the device
     * before any change is made.
     */
    @Test
    public void alarm() {
        Doorbell doorbell = device("ALARM");
        doorbell.set("suppAlarmType", 15);
        launch(doorbell);
        Activity hub = hub(doorbell);
        Activity alarm = open(hub, R.id.sti_setting_alarm);
        waitFor(() -> string(R.string.center).equals(right(alarm, R.id.sti_alarm_sensibility)), 10000);
        assertTrue(row(alarm, R.id.sti_alarm_state).mSwitchRight.isChecked());
        assertEquals(string(R.string.alarm_type_pir), right(alarm, R.id.sti_alarm_type));
        assertEquals("10s", right(alarm, R.id.sti_alarm_record));

        clickRow(row(alarm, R.id.sti_alarm_sensibility));
        click(dialog().findViewById(R.id.txt_dialog_alarm_high));
        clickRow(row(alarm, R.id.sti_alarm_action));
        click(dialog().findViewById(R.id.img_alarm_light));
        click(dialog().findViewById(R.id.btn_dialog_confirm));
        clickRow(row(alarm, R.id.sti_alarm_type));
        click(dialog().findViewById(R.id.txt_dialog_alarm_face));
        clickRow(row(alarm, R.id.sti_alarm_record));
        clickText(dialog(), "30s");
        titleRight(alarm, R.id.tb_setting_alarm);
        // Saving sends all four changes together; the waits and checks trace sensitivity High to
        // 3, the light action to `alarmLink` 4, the face type to `alarmType` 8 and the 30s choice
        // to `recordTime` 30.
        waitFor(() -> doorbell.getInt("sensitivity") == 3, 10000);
        toastShows(R.string.success);
        assertEquals(4, doorbell.getInt("alarmLink"));
        assertEquals(8, doorbell.getInt("alarmType"));
        assertEquals(30, doorbell.getInt("recordTime"));
        closed(alarm, hub);

        Activity again = open(hub, R.id.sti_setting_alarm);
        waitFor(() -> string(R.string.high).equals(right(again, R.id.sti_alarm_sensibility)), 10000);
        assertEquals(string(R.string.alarm_type_face), right(again, R.id.sti_alarm_type));
        assertEquals("30s", right(again, R.id.sti_alarm_record));

        // Off: the other rows go, and the list shows it
        row(again, R.id.sti_alarm_state).mSwitchRight.performClick();
        assertEquals(View.GONE, row(again, R.id.sti_alarm_sensibility).getVisibility());
        titleRight(again, R.id.tb_setting_alarm);
        waitFor(() -> doorbell.getInt("alarmSwitch") == 0, 10000);
        // Besides `alarmSwitch`, the device's `pirenable` and the local table's PIR status must
        // also go to 0, so the device list reflects the change.
        assertEquals(0, doorbell.getInt("pirenable"));
        assertEquals(0, BellHelper.getDevice(doorbell.getDid()).getPirstatu());
    }

    /**
     * Type 200 is used so the hub shows the pan/tilt row, which type-2 devices do not show in the
     * hub test.
     */
    @Test
    public void panAndTilt() {
        Doorbell doorbell = device("PTZ");
        doorbell.set("type", 200);
        launch(doorbell);
        Activity hub = hub(doorbell);
        Activity ptz = open(hub, R.id.sti_setting_cloud);
        waitFor(() -> string(R.string.during).equals(right(ptz, R.id.sti_cloud_speed)), 10000);

        clickRow(row(ptz, R.id.sti_cloud_speed));
        clickText(dialog(), string(R.string.quick));
        row(ptz, R.id.sti_cloud_cruise).mSwitchRight.performClick();
        row(ptz, R.id.sti_cloud_reset).mSwitchRight.performClick();
        // The switches here apply without a save action, so their effects are awaited straight
        // after the taps: speed Quick becomes 3 and cruise becomes `left_right_cruise` 1.
        waitFor(() -> doorbell.getInt("speed") == 3 && doorbell.getInt("left_right_cruise") == 1
                && doorbell.received(1013) == 2, 10000);
        assertEquals(6, doorbell.getInt("direction"));
        back(ptz, hub);

        Activity again = open(hub, R.id.sti_setting_cloud);
        waitFor(() -> string(R.string.quick).equals(right(again, R.id.sti_cloud_speed)), 10000);
        assertTrue(row(again, R.id.sti_cloud_cruise).mSwitchRight.isChecked());
    }

    /**
     * Type 10 makes the hub show the lock row; the screen starts with a delay of 5 and unlocking
     * without a PIN switched on.
     */
    @Test
    public void lockDelayAndUnlockPassword() {
        Doorbell doorbell = device("LOCK");
        doorbell.set("type", 10);
        launch(doorbell);
        String did = doorbell.getDid();
        Activity hub = hub(doorbell);
        Activity lock = open(hub, R.id.sti_setting_lock);
        waitFor(() -> "5".equals(right(lock, R.id.sti_lock_time)), 10000);
        assertTrue(row(lock, R.id.sti_lock_no_password).mSwitchRight.isChecked());

        clickRow(row(lock, R.id.sti_lock_time));
        click(dialog().findViewById(R.id.txt_dialog_lock_delay_3));
        row(lock, R.id.sti_lock_no_password).mSwitchRight.performClick();

        // The old PIN must be right, and the new one typed twice
        clickRow(row(lock, R.id.sti_lock_password_setting));
        Dialog pin = dialog();
        type(pin, R.id.et_pwd_original, "111111");
        type(pin, R.id.et_pwd_new, "654321");
        type(pin, R.id.et_pwd_new_confirm, "654321");
        click(pin.findViewById(R.id.btn_dialog_confirm));
        toastShows(R.string.lock_pwd_setting_original_err);
        // Only the original field is retyped; the new and confirm fields keep "654321" from
        // before.
        type(pin, R.id.et_pwd_original, "123456");
        click(pin.findViewById(R.id.btn_dialog_confirm));
        assertFalse(pin.isShowing());

        titleRight(lock, R.id.tb_setting_lock);
        waitFor(() -> doorbell.getInt("delayTime") == 3, 10000);
        // The no-password flag and the new PIN are stored per DID in local preferences; the
        // default `true` in the read makes a missing key fail the check.
        assertFalse(SPUtils.getInstance("unlock_no_password").getBoolean(did, true));
        assertEquals("654321", SPUtils.getInstance("unlock_password").getString(did));
        closed(lock, hub);

        Activity again = open(hub, R.id.sti_setting_lock);
        waitFor(() -> "3".equals(right(again, R.id.sti_lock_time)), 10000);
        assertFalse(row(again, R.id.sti_lock_no_password).mSwitchRight.isChecked());
    }

    /**
     * Whether push is switched on the device or on the server depends on the device's `pushMode`:
     * the default opens `Bell2SettingPushActivity`, which writes `pushEnable` on the device, and
     * `pushMode` 1 opens `Bell2SettingPushServerActivity`, which writes the bound record's
     * `pushEnable`.
     */
    @Test
    public void pushSwitchOnTheDeviceOrOnTheServerByPushMode() {
        Doorbell device = device("PUSH");
        Doorbell server = device("SERVER");
        server.set("pushMode", 1);
        launch(device, server);

        Activity hub = hub(device);
        Activity push = open(hub, R.id.sti_setting_push);
        assertTrue(push instanceof Bell2SettingPushActivity);
        waitFor(() -> row(push, R.id.sti_setting_push).mSwitchRight.isChecked(), 10000);
        row(push, R.id.sti_setting_push).mSwitchRight.performClick();
        waitFor(() -> device.getInt("pushEnable") == 0, 10000);
        assertEquals(0, SPUtils.getInstance("push_enable").getInt(device.getDid()));
        back(push, hub);
        // Setting the stored value to -1 proves the reopened screen re-reads the device: it must
        // overwrite -1 with the device's 0.
        SPUtils.getInstance("push_enable").put(device.getDid(), -1);
        Activity again = open(hub, R.id.sti_setting_push);
        waitFor(() -> SPUtils.getInstance("push_enable").getInt(device.getDid()) == 0, 10000);
        assertFalse(row(again, R.id.sti_setting_push).mSwitchRight.isChecked());
        back(again, hub);
        back(hub, mMain);

        // Server-side: the server's switch (off there) shows, and a tap turns it on
        Map<String, String> camera = bound(server.getDid());
        // The bound record stores `pushEnable` as the strings "true" and "false"; starting from
        // "false" lets the tap be checked as turning it to "true".
        camera.put("pushEnable", "false");
        Activity serverHub = hub(server);
        Activity serverPush = open(serverHub, R.id.sti_setting_push);
        assertTrue(serverPush instanceof Bell2SettingPushServerActivity);
        waitFor(() -> !row(serverPush, R.id.sti_setting_push).mSwitchRight.isChecked(), 10000);
        row(serverPush, R.id.sti_setting_push).mSwitchRight.performClick();
        waitFor(() -> "true".equals(camera.get("pushEnable")), 10000);
        assertEquals(1, SPUtils.getInstance("push_enable").getInt(server.getDid()));
    }

    /**
     * Adding a share user rejects a malformed account and one already on the device. It then adds
     * a valid account, closes the dialog and shows a QR code whose decoded text is the device's
     * DID.
     */
    @Test
    public void shareAddsAUserAndShowsTheDidCode() throws Exception {
        Doorbell doorbell = device("SHARE");
        launch(doorbell);
        Activity share = open(hub(doorbell), R.id.sti_setting_share);
        // Waits for the screen's `mUserList` to fill, since the add-user dialog is checked against
        // users already on the device.
        waitFor(() -> !((List<?>) field(share, "mUserList")).isEmpty(), 10000);
        Dialog input = dialog();
        EditText name = input.findViewById(R.id.et_dialog_message);

        name.setText("no such account!");
        click(input.findViewById(R.id.btn_dialog_confirm));
        toastShows(R.string.incorrect_account_format);
        name.setText(mUser);
        click(input.findViewById(R.id.btn_dialog_confirm));
        toastShows(R.string.user_already);

        name.setText("bob@example.com");
        click(input.findViewById(R.id.btn_dialog_confirm));
        waitFor(() -> doorbell.users().contains("bob@example.com"), 10000);
        assertFalse(input.isShowing());
        ImageView code = share.findViewById(R.id.img_device_code);
        assertEquals(View.VISIBLE, code.getVisibility());
        // The QR image is decoded back rather than compared by pixels: `getPixels` gives ARGB
        // ints, which `RGBLuminanceSource` turns into luminance, and `HybridBinarizer` with
        // `QRCodeReader` recovers the text.
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        assertEquals(doorbell.getDid(), new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    /**
     * The light duration must pass a range check (3 fails, 45 passes) and the on time must come
     * before the off time. Times are saved as seconds since midnight and the repeat days as a bit
     * mask.
     */
    @Test
    public void lightScheduleAndNightLight() {
        Doorbell doorbell = device("LIGHT");
        launch(doorbell);
        Activity hub = hub(doorbell);
        Activity light = open(hub, R.id.sti_setting_system);
        EditText duration = light.findViewById(R.id.iev_light_duration).findViewById(R.id.edit_item_edit_right);
        waitFor(() -> "30".equals(duration.getText().toString()), 10000);

        duration.setText("3");
        titleRight(light, R.id.tb_setting_system);
        toastShows(R.string.light_time_range);
        duration.setText("45");
        row(light, R.id.sti_light_open_switch).mSwitchRight.performClick();
        pickTime(light, R.id.sti_light_open_time, 7, 30);
        assertEquals("07:30", right(light, R.id.sti_light_open_time));
        // Off at 06:00, before on
        titleRight(light, R.id.tb_setting_system);
        toastShows(R.string.start_end_time_err);
        pickTime(light, R.id.sti_light_close_time, 22, 0);
        clickRow(row(light, R.id.sti_light_open_repeat));
        Dialog repeat = dialog();
        // Tapping rows 1 and 3 unticks those days; the saved mask is the full week 127 minus bit
        // 1<<1 (2) and bit 1<<3 (8), giving 117.
        click(listRow(repeat.findViewById(R.id.rcy_repeat), 1));
        click(listRow(repeat.findViewById(R.id.rcy_repeat), 3));
        click(repeat.findViewById(R.id.txt_confirm));
        titleRight(light, R.id.tb_setting_system);
        waitFor(() -> doorbell.getInt("lightTime") == 45, 10000);
        assertEquals(1, doorbell.getInt("timedOnSwitch"));
        // 07:30 is saved as 7 × 3600 + 30 × 60 = 27000 seconds, and 22:00 as 79200.
        assertEquals(7 * 3600 + 30 * 60, doorbell.getInt("timedOnTime"));
        assertEquals(22 * 3600, doorbell.getInt("timedOffTime"));
        assertEquals(127 - 2 - 8, doorbell.getInt("timedOnDays"));
        closed(light, hub);

        Activity again = open(hub, R.id.sti_setting_system);
        waitFor(() -> "07:30".equals(right(again, R.id.sti_light_open_time)), 10000);
        assertEquals("22:00", right(again, R.id.sti_light_close_time));
        assertTrue(row(again, R.id.sti_light_open_switch).mSwitchRight.isChecked());
        // Row 1 of the repeat list is Monday, so its short name must no longer appear in the
        // repeat summary.
        assertFalse(right(again, R.id.sti_light_open_repeat).contains(string(R.string.mon)));
        back(again, hub);

        // The night light (no start site in the app): the selected device's light switch
        Activity night = AppHost.start(new Intent(app(), Bell2SettingLightNightActivity.class));
        waitFor(() -> row(night, R.id.sti_setting_light).mSwitchRight.isChecked(), 10000);
        row(night, R.id.sti_setting_light).mSwitchRight.performClick();
        waitFor(() -> doorbell.getInt("switch") == 0, 10000);
        // Switching the night light off must leave the light duration saved earlier unchanged.
        assertEquals(45, doorbell.getInt("lightTime"));
        // Runs the activity through pause, stop and destroy itself, since it was started outside
        // the hub's `back`/`closed` flow.
        AppHost.controller(night).pause().stop().destroy();
    }

    @Test
    public void lowPowerSleep() {
        Doorbell doorbell = device("SLEEP");
        // Type 1 makes the hub's system row open the low-power sleep screen instead of the light
        // screen.
        doorbell.set("type", 1);
        launch(doorbell);
        Activity hub = hub(doorbell);
        Activity sleep = open(hub, R.id.sti_setting_system);
        assertTrue(sleep instanceof SettingSystemLowPowerActivity);
        EditText timeout = sleep.findViewById(R.id.iev_sleep_duration).findViewById(R.id.edit_item_edit_right);
        waitFor(() -> "30".equals(timeout.getText().toString()), 10000);
        assertTrue(row(sleep, R.id.sti_sleep_state).mSwitchRight.isChecked());

        // A 10 s timeout is refused with `device_sleep_time_err` while 60 is accepted; the screen
        // starts at 30.
        timeout.setText("10");
        titleRight(sleep, R.id.tb_setting_system);
        toastShows(R.string.device_sleep_time_err);
        timeout.setText("60");
        titleRight(sleep, R.id.tb_setting_system);
        waitFor(() -> doorbell.getInt("devSleepTimeout") == 60, 10000);
        closed(sleep, hub);

        Activity again = open(hub, R.id.sti_setting_system);
        EditText shown = again.findViewById(R.id.iev_sleep_duration).findViewById(R.id.edit_item_edit_right);
        waitFor(() -> "60".equals(shown.getText().toString()), 10000);
        row(again, R.id.sti_sleep_state).mSwitchRight.performClick();
        assertTrue(AppHost.screen(again).contains(string(R.string.device_sleep_close_hint)));
        titleRight(again, R.id.tb_setting_system);
        waitFor(() -> doorbell.getInt("devSleepEnable") == 0, 10000);
        // Besides the device, the app's `Constants.SELECTED_DEVICE` must record the sleep switch
        // as off.
        assertEquals(0, Constants.SELECTED_DEVICE.getDevSleepEnable());
    }

    @Test
    public void dateTimeZoneAndDaylightSaving() {
        Doorbell doorbell = device("DATE");
        launch(doorbell);
        // Rows of the time-zone screen line up with `R.array.time_zone`, so the row index picked
        // is also the index of the text expected on the date screen.
        String[] zones = app().getResources().getStringArray(R.array.time_zone);
        Activity hub = hub(doorbell);
        Activity date = open(hub, R.id.sti_setting_time);
        waitFor(() -> zones[11].equals(right(date, R.id.sti_time_zone)), 10000);
        assertFalse(row(date, R.id.sti_summer_time).mSwitchRight.isChecked());

        Activity zone = open(date, R.id.sti_time_zone);
        click(listRow(zone.findViewById(R.id.rcy_common), 19));
        closed(zone, date);
        assertEquals(zones[19], right(date, R.id.sti_time_zone));
        row(date, R.id.sti_summer_time).mSwitchRight.performClick();
        titleRight(date, R.id.tb_setting_date);
        // Picking row 19 is expected to send `timeZone` 8, and the summer-time switch sends
        // `dstSwitch` 1.
        waitFor(() -> doorbell.getInt("timeZone") == 8 && doorbell.getInt("dstSwitch") == 1, 10000);
        closed(date, hub);

        // The device's clock runs two hours behind; it takes the phone's time and zone
        doorbell.set("clockOffset", -7200);
        Activity again = open(hub, R.id.sti_setting_time);
        waitFor(() -> zones[19].equals(right(again, R.id.sti_time_zone)), 10000);
        assertTrue(row(again, R.id.sti_summer_time).mSwitchRight.isChecked());
        assertFalse(right(again, R.id.sti_device_date).isEmpty());
        clickRow(row(again, R.id.sti_time_use_phone));
        // A tolerance of 2 seconds allows for time passing between the sync and the check.
        waitFor(() -> Math.abs(doorbell.getInt("clockOffset")) <= 2, 10000);
        // The expected zone is the phone's raw offset in whole hours; integer division drops
        // fractions, so +5:30 (19800000 ms) would give 5.
        assertEquals(TimeZone.getDefault().getRawOffset() / 3600000, doorbell.getInt("timeZone"));
        // Using the phone's time closes the date screen by itself.
        assertTrue(again.isFinishing());
    }

    /**
     * Users are added and deleted both in the device's user list and as server bindings. Deleting
     * a user also removes an old push registration made under that user's name, while other users,
     * the admin and the admin's binding stay.
     */
    @Test
    public void usersAddedAndDeletedOnTheDeviceAndTheServer() {
        Doorbell doorbell = device("USERS");
        String did = doorbell.getDid();
        launch(doorbell);
        Activity hub = hub(doorbell);
        Activity users = open(hub, R.id.sti_setting_user);
        RecyclerView list = users.findViewById(R.id.rcy_common);
        waitFor(() -> list.getAdapter().getItemCount() == 1, 10000);
        assertEquals(string(R.string.user_type_admin), ((TextView) listRow(list, 0).findViewById(R.id.txt_item_user_type)).getText().toString());

        titleRight(users, R.id.tb_common_rcy);
        Dialog input = dialog();
        EditText name = input.findViewById(R.id.et_dialog_message);
        name.setText("x");
        click(input.findViewById(R.id.btn_dialog_confirm));
        toastShows(R.string.incorrect_account_format);
        name.setText("carol@example.com");
        click(input.findViewById(R.id.btn_dialog_confirm));
        waitFor(() -> list.getAdapter().getItemCount() == 2 && Stored.boundCamera(did, "carol@example.com") != null, 10000);
        assertTrue(doorbell.users().contains("carol@example.com"));
        assertEquals("carol@example.com", ((TextView) listRow(list, 1).findViewById(R.id.txt_item_user_name)).getText().toString());
        // The admin's own row hides its delete control with `View.INVISIBLE`, so the admin cannot
        // be removed from this list.
        assertEquals(View.INVISIBLE, listRow(list, 0).findViewById(R.id.txt_item_user_delete).getVisibility());
        // The title action reopens the same add-user dialog, so `name` and `input` from the first
        // add are reused.
        titleRight(users, R.id.tb_common_rcy);
        name.setText("dave@example.com");
        click(input.findViewById(R.id.btn_dialog_confirm));
        waitFor(() -> list.getAdapter().getItemCount() == 3 && Stored.boundCamera(did, "dave@example.com") != null, 10000);

        // Carol's phone registered the device for the old push last
        Map<String, String> push = new HashMap<>();
        push.put("username", "carol@example.com");
        // Registering the old push under Carol's account makes her deletion the one that must
        // clear `OLD_PUSH` for this DID.
        DeviceRoutes.OLD_PUSH.put(did, push);
        click(listRow(list, 1).findViewById(R.id.txt_item_user_delete));
        waitFor(() -> list.getAdapter().getItemCount() == 2 && Stored.boundCamera(did, "carol@example.com") == null
                && !DeviceRoutes.OLD_PUSH.containsKey(did), 10000);
        assertFalse(doorbell.users().contains("carol@example.com"));
        assertTrue(doorbell.users().contains(mUser));
        // Only Carol is unbound on the server: Dave and the admin (with the admin's push switch) stay
        assertTrue(doorbell.users().contains("dave@example.com") && Stored.boundCamera(did, "dave@example.com") != null);
        // The admin's binding must still exist and carry no `pushEnable` key.
        assertTrue(bound(did) != null && !bound(did).containsKey("pushEnable"));
    }

    @Test
    public void storageCardAndRecordingSchedule() {
        Doorbell doorbell = device("SD");
        // 1000 MB free against a 30000 MB total lets the format be checked by free space growing
        // back to the total.
        doorbell.set("free", 1000);
        launch(doorbell);
        Activity hub = hub(doorbell);
        Activity video = open(hub, R.id.sti_setting_video);
        waitFor(() -> "1000 MB".equals(right(video, R.id.sti_sd_residue)), 10000);
        assertEquals("30000 MB", right(video, R.id.sti_sd_total));

        clickRow(row(video, R.id.sti_sd_format));
        click(dialog().findViewById(R.id.btn_dialog_confirm));
        toastShows(R.string.success);
        waitFor(() -> "30000 MB".equals(right(video, R.id.sti_sd_residue)), 10000);

        row(video, R.id.sti_record_timer).mSwitchRight.performClick();
        // The end-hour list is shifted by one from the start list: position 7 shows "08:00", so an
        // end of 08:00 before a start of 18:00 is refused on save.
        pickHour(video, R.id.sti_sd_time_start, 18);
        pickHour(video, R.id.sti_sd_time_end, 7);
        assertEquals("08:00", right(video, R.id.sti_sd_time_end));
        titleRight(video, R.id.tb_setting_video);
        toastShows(R.string.start_end_time_err);
        pickHour(video, R.id.sti_sd_time_start, 8);
        // Position 17 in the end list is 18:00, so the saved window is 8 × 3600 = 28800 to 18 ×
        // 3600 = 64800 seconds.
        pickHour(video, R.id.sti_sd_time_end, 17);
        titleRight(video, R.id.tb_setting_video);
        waitFor(() -> doorbell.getInt("timerecord") == 1, 10000);
        assertEquals(8 * 3600, doorbell.getInt("start_time"));
        assertEquals(18 * 3600, doorbell.getInt("end_time"));
        assertEquals(60, doorbell.getInt("record_time"));
        closed(video, hub);

        Activity again = open(hub, R.id.sti_setting_video);
        waitFor(() -> row(again, R.id.sti_record_timer).mSwitchRight.isChecked(), 10000);
        assertEquals("08:00", right(again, R.id.sti_sd_time_start));
        assertEquals("18:00", right(again, R.id.sti_sd_time_end));
    }

    /**
     * The scan lists three networks with the connected one first. A protected network chosen with
     * an empty password is refused and the link drops. After the device reconnects, the same
     * network with a password is saved and the app returns to the main screen.
     */
    @Test
    public void deviceWifiFromTheScanWithAPassword() {
        Doorbell doorbell = device("WIFI");
        String did = doorbell.getDid();
        launch(doorbell);
        Activity hub = hub(doorbell);
        Activity wifi = open(hub, R.id.sti_setting_wifi);
        RecyclerView list = wifi.findViewById(R.id.rcy_common);
        waitFor(() -> list.getAdapter().getItemCount() == 3, 10000);
        assertEquals("HomeWiFi", ((TextView) listRow(list, 0).findViewById(R.id.txt_wifi_connected_name)).getText().toString());
        assertEquals("Neighbour", ((TextView) listRow(list, 2).findViewById(R.id.txt_wifi_name)).getText().toString());

        // No password for a protected network: the device refuses, and drops the link as after any setting
        choose(wifi, list, 2, "");
        toastShows(R.string.wifi_set_fail);
        assertEquals("HomeWiFi", doorbell.get("ssid"));
        // The link drops even after a refused setting, so the device is brought back through a
        // main-screen refresh before the second try.
        waitFor(() -> doorbell.connections() == 0, 10000);
        ((SwipeRefreshLayout.OnRefreshListener) mMain).onRefresh();
        waitFor(() -> BellHelper.getDevice(did).getStatus() == 2 && doorbell.connections() == 1, 20000);

        choose(wifi, list, 2, "secret1");
        waitFor(() -> "Neighbour".equals(doorbell.get("ssid")), 10000);
        assertEquals("secret1", doorbell.get("password"));
        // A successful change closes the Wi-Fi screen and starts the main activity, checked
        // through the next started intent.
        waitFor(wifi::isFinishing, 10000);
        assertEquals(DeviceMainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The sound chosen in the drawer's sound screen is saved in `app_config` and previewed. The
     * preview stops when the screen is left, and an alarm that arrives while the app is in the
     * background plays that same sound.
     */
    @Test
    public void ringtoneChosenInTheDrawerRingsForAlarms() throws Exception {
        Doorbell doorbell = device("SOUND");
        launch(doorbell);
        click(mMain.findViewById(R.id.iv_title_bar_left));
        clickRow(mMain.findViewById(R.id.sti_menu_sound));
        Activity sound = next(mMain);
        RecyclerView list = sound.findViewById(R.id.rcy_sound);
        click(sound.findViewById(R.id.txt_sound_alarm));
        click(listRow(list, 0));
        assertEquals("DJ.wav", SPUtils.getInstance("app_config").getString("audio_alarm"));
        assertEquals(R.raw.dj, shadowOf(ringtone()).getSourceResId());
        assertEquals(View.VISIBLE, listRow(list, 0).findViewById(R.id.img_item_select).getVisibility());
        back(sound, mMain);
        // Leaving the sound screen must release the preview player, so no ringtone remains.
        assertNull(ringtone());

        // In the background an alarm rings with it
        AppHost.controller(mMain).pause().stop();
        assertEquals(1, doorbell.alarm());
        waitFor(() -> ringtone() != null && ringtone().isPlaying(), 10000);
        assertEquals(R.raw.dj, shadowOf(ringtone()).getSourceResId());
        // Stops the alarm sound and brings the main activity back to resumed, so the test does not
        // end with the player running or the activity stopped.
        MediaPlayHelper.getInstance().stop();
        AppHost.controller(mMain).restart().resume();
    }

    // ---- helpers ----

    /** Types digits on the PIN dialog's own keypad into the field. */
    private static void type(Dialog dialog, int fieldId, String digits) {
        // Input comes only from the dialog's keypad buttons, so the field is focused first to
        // receive the digits.
        EditText field = dialog.findViewById(fieldId);
        field.requestFocus();
        // The reset key is pressed before typing so that retyping a field replaces its text; the
        // exact-match assert below depends on it.
        click(dialog.findViewById(R.id.btn_keyboard_reset));
        int[] keys = {R.id.btn_keyboard_0, R.id.btn_keyboard_1, R.id.btn_keyboard_2, R.id.btn_keyboard_3, R.id.btn_keyboard_4,
                R.id.btn_keyboard_5, R.id.btn_keyboard_6, R.id.btn_keyboard_7, R.id.btn_keyboard_8, R.id.btn_keyboard_9};
        for (char digit : digits.toCharArray()) {
            // `digit - '0'` maps '0'–'9' to indexes 0–9 of `keys`; any other character gives an
            // index outside the array and throws.
            click(dialog.findViewById(keys[digit - '0']));
        }
        assertEquals(digits, field.getText().toString());
    }

    /** Turns the time picker's wheels and confirms. */
    private static void pickTime(Activity activity, int rowId, int hour, int minute) {
        // Wheel item indexes are used as the hour and minute themselves, so 7 and 30 select 07:30.
        clickRow(row(activity, rowId));
        Dialog picker = dialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(hour);
        ((WheelView) picker.findViewById(R.id.options2)).setCurrentItem(minute);
        click(picker.findViewById(R.id.txt_confirm));
    }

    /** Picks the hour's row in the list of hours. */
    private static void pickHour(Activity activity, int rowId, int position) {
        clickRow(row(activity, rowId));
        // The position is an index into the dialog's list, not an hour: the start and end lists
        // are offset differently, as the storage test shows.
        click(listRow(dialog().findViewById(R.id.rcl_dialog_list), position));
    }

    /** Picks a scanned network and enters its password on the password screen. */
    private void choose(Activity wifi, RecyclerView list, int position, String password) {
        // Tapping a scanned network opens the password screen as the next started activity.
        click(listRow(list, position));
        Activity pwd = next(wifi);
        ((EditText) pwd.findViewById(R.id.et_wifi_pwd)).setText(password);
        titleRight(pwd, R.id.tb_wifi_pwd);
        assertTrue(pwd.isFinishing());
        // Robolectric does not pass a finished activity's result back by itself, so the password
        // screen's result code and intent are handed to the Wi-Fi screen by hand.
        shadowOf(wifi).receiveResult(pwd.getIntent(), shadowOf(pwd).getResultCode(), shadowOf(pwd).getResultIntent());
        closed(pwd, wifi);
    }
}
