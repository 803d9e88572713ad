/*
 * Tests a device's remote records screen, reached from the camera's row on the main screen, under
 * Robolectric. Each test stores one camera row for a new user and creates a matching Doorbell of a
 * given model type. openRecords() then launches the app and waits for the storage key and the
 * row's "Online" state before tapping the row's record icon. Tests read and tap the pager's first
 * page, which lists either SD-card files from the Doorbell's "records" list or pictures and videos
 * put into an OssServer bucket under per-camera paths. Order matters: phone() empties the database
 * before inserting, and exit() takes the camera offline and clears stored login and storage keys.
 */
package com.elderix.shix.record;

import static com.elderix.shix.Views.nextStarted;
import static com.elderix.shix.Waits.until;
import static com.elderix.shix.record.Screens.click;
import static com.elderix.shix.record.Screens.rows;
import static com.elderix.shix.record.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.Views;
import com.elderix.shix.R;
import com.elderix.shix.Stored;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.database.DeviceRecordsDBHelper;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.ui.main.DeviceMainAdapter;
import com.elderix.shix.ui.record.RemoteRecordActivity;
import com.elderix.shix.ui.support.CheckPhotoActivity;
import com.elderix.shix.ui.video.Bell2RemoteVideoPlayActivity;
import com.elderix.shix.ui.video.VideoPlayerActivity;
import com.elderix.shix.util.Bell2FileHelper;
import com.p2p.MyRender;
import com.xw.repo.BubbleSeekBar;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.device.Doorbell;
import standin.host.AppHost;
import standin.oss.OssServer;
import standin.rest.Accounts;

/** A device's remote records, opened from its row on the main screen: the SD card's and the cloud's. */
@RunWith(RobolectricTestRunner.class)
public class RemoteRecordsTest {

    /**
     * Every object the cloud tests put, count downloads of or check for lives in this one bucket.
     */
    private static final String BUCKET = "example-record-bucket";
    /**
     * Static because JUnit builds a new instance for each test, so each test gets its own user
     * ("records1", "records2", ...) and device id.
     */
    private static int sCount;

    /**
     * Record names are prefixed with the current year, so the date list shows them as mYear-05-02
     * and similar, whatever year the tests run in.
     */
    private final String mYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    private OssServer mOss;
    private String mUser;
    private String mDid;
    private Activity mMain;
    private Doorbell mDoorbell;
    /**
     * Total bytes written to any AudioTrack while mAudioListener is registered; the playback test
     * only checks it is above zero.
     */
    private final AtomicInteger mAudioBytes = new AtomicInteger();
    private final ShadowAudioTrack.OnAudioDataWrittenListener mAudioListener =
            (track, audio, format) -> mAudioBytes.addAndGet(audio.length);

    /**
     * Runs once per class, before any phone() setup, since the accounts, devices and bucket used
     * below must already answer.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        AppHost.startStandIns();
    }

    /** A user logged in just now (the main screen only fetches the storage token) and one camera. */
    @Before
    public void phone() throws Exception {
        // Clears shared preferences, the device list, toasts and the app's record folders before
        // this test's login is stored.
        Screens.emptyPhone();
        sCount++;
        mOss = OssServer.shared();
        mUser = "records" + sCount;
        Accounts.User user = Accounts.add(mUser, "secret", null, true);
        // The issued token is stored with the login, so the app treats the user as logged in
        // without a new login.
        Stored.loggedIn(mUser, "secret", user.id).put("token", Accounts.issueToken(user));
        List<DeviceRecords> stored = new ArrayList<>();
        AtomicInteger done = new AtomicInteger();
        // The query answers asynchronously; done becomes 1 only when its callback has copied every
        // stored row.
        DeviceRecordsDBHelper.queryBell2AllDevice().subscribe(list -> {
            stored.addAll(list);
            done.incrementAndGet();
        });
        until(() -> done.get() == 1, 5000);
        for (DeviceRecords records : stored) {
            // Each delete callback adds one, so with two leftover rows the wait below needs done
            // == 3; without this, an earlier test's cameras would also be listed on the main
            // screen.
            DeviceRecordsDBHelper.deleteDidRecord(records.getDid()).subscribe(deleted -> done.incrementAndGet());
        }
        until(() -> done.get() == 1 + stored.size(), 5000);
        // The camera as the add screens store it
        mDid = String.format("REC-%06d-ABCDE", sCount);
        DeviceRecords records = new DeviceRecords();
        records.setDid(mDid);
        records.setName("Porch");
        records.setUser(mUser);
        records.setPassword("123456");
        // Its callback brings done to 2 + the leftover count, the value the next wait polls for.
        DeviceRecordsDBHelper.insert(records).subscribe(isNew -> done.incrementAndGet());
        until(() -> done.get() == 2 + stored.size(), 5000);
    }

    @Before
    public void countSound() {
        ShadowAudioTrack.addAudioDataListener(mAudioListener);
    }

    /**
     * The system destroys the screens when the process ends; the next test's phone has no login and
     * the camera is switched off (it leaves the network's search).
     */
    @After
    public void exit() {
        if (mDoorbell != null) {
            mDoorbell.setOnline(false);
        }
        // Removing it stops later tests' audio from reaching this instance's counter.
        ShadowAudioTrack.removeAudioDataListener(mAudioListener);
        SPUtils.getInstance("user_info").clear();
        SPUtils.getInstance("oss_info").clear();
        // Runs last, after the Doorbell is offline and the preferences are cleared.
        AppHost.endAll();
    }

    @Test
    public void sdCardRecordsByDayArePlayedBack() throws Exception {
        // Model 2; the test expects the SD label shown for it, unlike model 7 in the cloud test.
        Doorbell doorbell = camera(2);
        // Three files over two days: one on 05-01 and two on 05-02.
        doorbell.set("records", Arrays.asList(mYear + "0501100000.mp4", mYear + "0502080000.mp4", mYear + "0502093000.mp4"));
        Activity records = openRecords();
        assertEquals(View.VISIBLE, records.findViewById(R.id.txt_remote_record_sd).getVisibility());
        View sd = page(records, 0);
        RecyclerView files = sd.findViewById(R.id.rcy_local_record);
        TextView date = sd.findViewById(R.id.txt_date);

        // The newest day with records comes first, its files newest first
        until(() -> files.getAdapter().getItemCount() == 2, 30000);
        assertEquals(mYear + "-05-02", date.getText().toString());
        assertEquals(Arrays.asList(mYear + "0502093000.mp4", mYear + "0502080000.mp4"), rows(files));

        // Another day from the date list
        click(sd.findViewById(R.id.cl_date_parent));
        RecyclerView days = (RecyclerView) latestPopup().getContentView();
        assertEquals(Arrays.asList(mYear + "-05-02", mYear + "-05-01"), rows(days));
        // Row 1 of the date list is 05-01, since days are listed newest first.
        tap(days, 1, 0);
        until(() -> files.getAdapter().getItemCount() == 1, 30000);
        assertEquals(mYear + "-05-01", date.getText().toString());
        assertEquals(Arrays.asList(mYear + "0501100000.mp4"), rows(files));

        // A file opens its playback with the device's details
        tap(files, 0, 0);
        // Taking the intent off the queue leaves it empty for the later nextStarted() calls.
        Intent playback = nextStarted();
        assertEquals(Bell2RemoteVideoPlayActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals(mYear + "0501100000.mp4", playback.getStringExtra("fileName"));
        assertEquals(mDid, playback.getStringExtra("device_did"));
        assertEquals("Porch", playback.getStringExtra("device_name"));
        assertEquals(mUser, playback.getStringExtra("camera_user"));
        assertEquals("123456", playback.getStringExtra("camera_pwd"));

        // The playback: pictures, sound and progress to the record's end, then the screen closes
        Activity player = AppHost.start(playback);
        BubbleSeekBar progress = player.findViewById(R.id.sb_seek_bar_progress);
        // The player's timeouts depend on stream timing, so app time here passes at about the pace
        // of real time.
        Screens.waitInRealTime(player::isFinishing, 30000);
        // Full progress shows playback reached the record's end before the screen finished.
        assertEquals(100, progress.getProgress());
        assertTrue(mAudioBytes.get() > 0);
        // Read through reflection; a 320-wide frame in the renderer shows that pictures were
        // decoded.
        assertEquals(320, renderedWidth(player));
        AppHost.controller(player).pause().stop().destroy();
        // The next part must start with no open stream; this playback leaves the count of command
        // 208 at 2, and the missing record's tap raises it to 3.
        until(() -> doorbell.received(208) == 2 && doorbell.stream().streams() == 0, 30000);

        // A record gone from the card meanwhile plays nothing; the screen closes
        doorbell.set("records", new ArrayList<String>());
        tap(files, 0, 0);
        Activity missing = AppHost.start(nextStarted());
        until(missing::isFinishing, 30000);
        // The app still sends the command once for the missing file, but progress stays 0.
        assertEquals(3, doorbell.received(208));
        assertEquals(0, ((BubbleSeekBar) missing.findViewById(R.id.sb_seek_bar_progress)).getProgress());
        AppHost.controller(missing).pause().stop().destroy();
    }

    @Test
    public void cloudPicturesByDateOpenDeleteAndFormat() throws Exception {
        // Model 7; the SD label must be gone (see the check below).
        camera(7);
        String newPath = "record/HC-007/" + mDid + "/photos/";
        // The older layout has no segment between "record/" and the did; both layouts feed the
        // same date list.
        String oldPath = "record/" + mDid + "/photos/";
        String call = newPath + mYear + "0502/" + mYear + "0502093000-1.jpg";
        String alarm = newPath + mYear + "0502/" + mYear + "0502080000-2.jpg";
        String older = oldPath + mYear + "0430/" + mYear + "0430070000-2.jpg";
        // Same layout and day but another did; it must not be listed and must survive the format.
        String otherCamera = "record/HC-007/OTHER-000001-ABCDE/photos/" + mYear + "0502/" + mYear + "0502090000-2.jpg";
        for (String key : new String[]{call, alarm, older, otherCamera}) {
            mOss.put(BUCKET, key, Screens.jpeg());
        }
        Activity records = openRecords();
        assertEquals(View.GONE, records.findViewById(R.id.txt_remote_record_sd).getVisibility());
        View cloud = page(records, 0);
        RecyclerView files = cloud.findViewById(R.id.rcy_local_record);
        TextView date = cloud.findViewById(R.id.txt_date);

        // The dates of both layouts, newest first; the newest one's pictures, newest first
        until(() -> files.getAdapter().getItemCount() == 2, 30000);
        assertEquals(mYear + "-05-02", date.getText().toString());
        // Each row is the time and the caption joined by "|"; a "-1" suffix shows the ringing text
        // and "-2" the alarm text, as these rows require.
        assertEquals(Arrays.asList(mYear + "-05-02 09:30:00|Someone is ringing the doorbell", mYear + "-05-02 08:00:00|Alarm from your device"), rows(files));
        click(cloud.findViewById(R.id.cl_date_parent));
        RecyclerView dates = (RecyclerView) latestPopup().getContentView();
        // 05-02 comes from the new layout, 04-30 from the old one.
        assertEquals(Arrays.asList(mYear + "-05-02", mYear + "-04-30"), rows(dates));
        tap(dates, 1, 0);
        until(() -> files.getAdapter().getItemCount() == 1, 30000);
        assertEquals(Arrays.asList(mYear + "-04-30 07:00:00|Alarm from your device"), rows(files));

        // A picture opens full screen from its signed address
        tap(files, 0, 0);
        Activity photo = AppHost.start(nextStarted());
        assertEquals(CheckPhotoActivity.class, photo.getClass());
        ImageView picture = photo.findViewById(R.id.photo_view);
        until(() -> Screens.showsPicture(picture), 30000);
        // Exactly one download shows the full-screen view fetched the picture once.
        assertEquals(1, mOss.downloads(BUCKET, older));

        // Edit: nothing selected deletes nothing; a selected one is deleted
        click(cloud.findViewById(R.id.cl_date_parent));
        // Back to 05-02, whose two pictures the delete steps need.
        tap((RecyclerView) latestPopup().getContentView(), 0, 0);
        until(() -> files.getAdapter().getItemCount() == 2, 30000);
        TextView edit = records.findViewById(R.id.tv_title_bar_right);
        click(edit);
        assertEquals("Done", edit.getText().toString());
        click(cloud.findViewById(R.id.btn_bottom_delete));
        // Delete with nothing selected; 500 ms lets any delete the app might start reach the
        // bucket before the check.
        AppHost.run(500);
        assertTrue(mOss.exists(BUCKET, alarm) && mOss.exists(BUCKET, call));
        // Row 1 is the alarm picture from 08:00.
        tap(files, 1, 0);
        click(cloud.findViewById(R.id.btn_bottom_delete));
        assertEquals("Success", Views.toast());
        until(() -> !mOss.exists(BUCKET, alarm), 30000);
        assertEquals(Arrays.asList(mYear + "-05-02 09:30:00|Someone is ringing the doorbell"), rows(files));
        assertTrue(mOss.exists(BUCKET, call));

        // Format: every record of the camera, in both layouts, is deleted
        ShadowToast.reset();
        click(cloud.findViewById(R.id.img_record_format));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Checks that the confirm dialog's text is on screen before confirming.
        assertTrue(AppHost.screen(records).contains("Cloud storage Format?"));
        click(confirm.findViewById(R.id.btn_dialog_confirm));
        until(() -> "Success".equals(Views.toast())
                && files.getAdapter().getItemCount() == 0, 30000);
        // Both layouts are checked: call from the new one, older from the old one.
        until(() -> !mOss.exists(BUCKET, call) && !mOss.exists(BUCKET, older), 30000);
        assertTrue(mOss.exists(BUCKET, otherCamera));
        // With no dates left, the date bar is hidden.
        assertEquals(View.GONE, cloud.findViewById(R.id.cl_date_parent).getVisibility());
    }

    @Test
    public void cloudVideoIsDownloadedOnceAndPlayedUnlessItFails() throws Exception {
        // Model 12; its folder in the key paths below matches.
        camera(12);
        String day = "record/HC-012/" + mDid + "/video/" + mYear + "0502/";
        byte[] content = "a video".getBytes();
        mOss.put(BUCKET, day + mYear + "0502093000-1.avi", content);
        mOss.put(BUCKET, day + mYear + "0502080000-1.avi", content);
        // Different bytes from the 05-02 files, so the last check proves the 05-01 file itself was
        // downloaded.
        String dayBefore = "record/HC-012/" + mDid + "/video/" + mYear + "0501/" + mYear + "0501093000-1.avi";
        mOss.put(BUCKET, dayBefore, "the day before".getBytes());
        Activity records = openRecords();
        View cloud = page(records, 0);
        RecyclerView files = cloud.findViewById(R.id.rcy_local_record);
        until(() -> files.getAdapter().getItemCount() == 2, 30000);
        assertEquals(Arrays.asList(mYear + "-05-02 09:30:00", mYear + "-05-02 08:00:00"), rows(files));

        // Downloaded, then played from the phone
        tap(files, 0, 0);
        // The download comes before the start request, so this waits for the request to be queued.
        until(() -> shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 30000);
        Intent play = nextStarted();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The saved name is the row's time with "_" separators, e.g. 09:30:00 on 05-02 becomes
        // "-05-02_09_30_00.avi".
        File saved = new File(Bell2FileHelper.getRemoteVideoSavePath(mYear + "-05-02_09_30_00.avi"));
        assertEquals(saved.getAbsolutePath(), play.getStringExtra("url"));
        // The loader dialog closes once the download has ended.
        until(() -> !loading(), 30000);
        assertTrue(Arrays.equals(content, Files.readAllBytes(saved.toPath())));

        // Played again without a download
        tap(files, 0, 0);
        assertEquals(saved.getAbsolutePath(), nextStarted().getStringExtra("url"));
        // The count is still 1, so the second tap played the saved file without downloading again.
        assertEquals(1, mOss.downloads(BUCKET, day + mYear + "0502093000-1.avi"));

        // Gone from the cloud meanwhile: the download fails, nothing plays
        mOss.delete(BUCKET, day + mYear + "0502080000-1.avi");
        tap(files, 1, 0);
        until(() -> !loading(), 30000);
        // An extra second gives a late start request time to be queued before checking that none
        // came.
        AppHost.run(1000);
        assertNull(nextStarted());
        assertFalse(new File(Bell2FileHelper.getRemoteVideoSavePath(mYear + "-05-02_08_00_00.avi")).exists());

        // The same time the day before: that day's own video is downloaded and played
        click(cloud.findViewById(R.id.cl_date_parent));
        tap((RecyclerView) latestPopup().getContentView(), 1, 0);
        until(() -> files.getAdapter().getItemCount() == 1, 30000);
        tap(files, 0, 0);
        until(() -> shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 30000);
        // Same time of day as the first video, but a different date in its name, so it cannot
        // reuse that saved file.
        File before = new File(Bell2FileHelper.getRemoteVideoSavePath(mYear + "-05-01_09_30_00.avi"));
        assertEquals(before.getAbsolutePath(), nextStarted().getStringExtra("url"));
        until(() -> !loading(), 30000);
        assertTrue(Arrays.equals("the day before".getBytes(), Files.readAllBytes(before.toPath())));
        assertEquals(1, mOss.downloads(BUCKET, dayBefore));
    }

    // ---- helpers ----

    /** The stand-in camera of the stored row, of this model. */
    private Doorbell camera(int type) {
        // Kept in mDoorbell as well, so exit() can take it offline.
        mDoorbell = Doorbell.create(mDid, mUser, "123456").set("deviceName", "Porch").set("type", type);
        return mDoorbell;
    }

    /** The main screen with the camera online, then its row's record icon. */
    private Activity openRecords() {
        mMain = AppHost.launch();
        assertTrue(mMain instanceof DeviceMainActivity);
        // Waits for both the storage access key in "oss_info" and the row's "Online" state.
        until(() -> !SPUtils.getInstance("oss_info").getString("access_key_id").isEmpty() && "Online".equals(state()), 30000);
        click(row().findViewById(R.id.img_item_device_record));
        // Runs the app up to 1000 ms so the records screen opened from the tap is the one
        // returned.
        Activity records = AppHost.settle(mMain, 1000);
        assertTrue(records instanceof RemoteRecordActivity);
        return records;
    }

    /**
     * Searches the adapter's data by did rather than assuming a position; returns null until the
     * camera is listed.
     */
    private View row() {
        RecyclerView list = mMain.findViewById(R.id.rcy_device_main);
        List<DeviceRecords> rows = ((DeviceMainAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (mDid.equals(rows.get(i).getDid())) {
                return Screens.row(list, i);
            }
        }
        return null;
    }

    private String state() {
        View row = row();
        // Null while the row is missing, so the wait in openRecords keeps polling instead of
        // failing.
        return row == null ? null : ((TextView) row.findViewById(R.id.txt_item_device_state)).getText().toString();
    }

    /** The view of the pager's page. */
    private static View page(Activity records, int position) {
        ViewPager pages = records.findViewById(R.id.vp_remote_record);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pages.getAdapter();
        // Position 0 is the only page these tests read, whether it holds SD or cloud records.
        return adapter.getItem(position).getView();
    }

    /** Width of the picture the playback screen's renderer holds. */
    private static int renderedWidth(Activity player) throws ReflectiveOperationException {
        // Both fields are private, so they are opened with setAccessible before reading.
        Field render = player.getClass().getDeclaredField("mMyRender");
        render.setAccessible(true);
        Field width = MyRender.class.getDeclaredField("mFrameWidth");
        width.setAccessible(true);
        return (Integer) width.get(render.get(player));
    }

    /** The loader shows (it is the latest dialog while it does). */
    private static boolean loading() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the newest dialog is checked, so a dialog opened after the loader would decide the
        // result instead.
        return dialog != null && dialog.isShowing();
    }

    private static PopupWindow latestPopup() {
        // Read right after a tap on the date bar, when the newest popup is the date list.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
