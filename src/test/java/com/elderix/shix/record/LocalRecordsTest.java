/*
 * Walks the screens that show pictures and videos saved on the phone: the album path from devices
 * to dates to a picture grid, the local records pager with its photo and video tabs, and the video
 * player. Files are made with Screens.file under takePicture or video folders named by date, with
 * file names made of date and time. The screens are expected to list dates newest first and to
 * show each file by its time. The Before method starts from Screens.emptyPhone and adds one camera
 * to Constants.DEVICE_LIST, and After ends every screen through AppHost.endAll, so the next test
 * starts with none.
 */
package com.elderix.shix.record;

import static com.elderix.shix.Views.nextStarted;
import static com.elderix.shix.Waits.until;
import static com.elderix.shix.record.Screens.click;
import static com.elderix.shix.record.Screens.file;
import static com.elderix.shix.record.Screens.rows;
import static com.elderix.shix.record.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elderix.shix.R;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.ui.picture.Bell2PictureActivity;
import com.elderix.shix.ui.record.LocalRecordActivity;
import com.elderix.shix.ui.record.LocalRecordFragment;
import com.elderix.shix.ui.record.RecordDateListActivity;
import com.elderix.shix.ui.record.RecordFileGridActivity;
import com.elderix.shix.ui.support.CheckPhotoActivity;
import com.elderix.shix.ui.video.VideoPlayerActivity;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import standin.host.AppHost;

/** The records on the phone: picture albums, the local records screen, one picture or video. */
@RunWith(RobolectricTestRunner.class)
public class LocalRecordsTest {

    @BeforeClass
    public static void standIns() throws Exception {
        AppHost.startStandIns();
    }

    @Before
    public void phone() {
        // The camera is added after the phone is emptied, and the album screen is expected to show
        // it as its only row.
        Screens.emptyPhone();
        DeviceRecords camera = new DeviceRecords();
        camera.setDid("ALBUM-000001-ABCDE");
        camera.setName("Front door");
        Constants.DEVICE_LIST.add(camera);
    }

    /** The system destroys the screens when the process ends. */
    @After
    public void exit() {
        AppHost.endAll();
    }

    @Test
    public void picturesOfADateAreViewedSelectedAndDeleted() throws Exception {
        File early = file("takePicture/2024-05-01/2024_05_01_10_30_00.jpg");
        File late = file("takePicture/2024-05-01/2024_05_01_11_00_00.jpg");
        File other = file("takePicture/2024-05-02/2024_05_02_08_00_00.jpg");
        // An empty date folder, which the date list is expected to leave out, so only two of the
        // three folders are listed.
        new File(Constants.FILE_DIR_PATH, "takePicture/2024-05-03").mkdirs();

        // The drawer's pictures: the devices, then the dates of one (newest first, none empty)
        Activity albums = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), Bell2PictureActivity.class));
        RecyclerView devices = albums.findViewById(R.id.rcy_common);
        // A row reads as its texts separated by a bar, here the device id and then its name.
        assertEquals(Arrays.asList("ALBUM-000001-ABCDE|Front door"), rows(devices));
        tap(devices, 0, 0);
        Activity dates = AppHost.settle(albums, 500);
        assertTrue(dates instanceof RecordDateListActivity);
        RecyclerView dateList = dates.findViewById(R.id.rcy_common);
        // Lists load asynchronously, so counts are polled for up to 10 s rather than read at once.
        until(() -> dateList.getAdapter().getItemCount() == 2, 10000);
        assertTrue(AppHost.screen(dates).contains("Front door"));
        // The later date comes first, so index 1 below is the earlier date, which holds two
        // pictures.
        assertEquals("2024-05-02", rows(dateList).get(0).split("\\|")[0]);

        // A date's pictures, newest first, by their time; one opens full screen
        tap(dateList, 1, R.id.cl_item_date);
        Activity grid = AppHost.settle(dates, 500);
        assertTrue(grid instanceof RecordFileGridActivity);
        RecyclerView pictures = grid.findViewById(R.id.rcy_common);
        until(() -> pictures.getAdapter().getItemCount() == 2, 10000);
        // Within a date the later time comes first, so index 1 is the earlier picture, the one
        // whose path is checked next.
        assertEquals(Arrays.asList("11:00:00", "10:30:00"), rows(pictures));
        tap(pictures, 1, 0);
        Intent photo = nextStarted();
        assertEquals(CheckPhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(early.getPath(), photo.getStringExtra("path"));
        Activity viewer = AppHost.start(photo);
        ImageView view = viewer.findViewById(R.id.photo_view);
        until(() -> Screens.showsPicture(view), 10000);
        // A click on the picture closes the viewer.
        click(viewer.findViewById(R.id.photo_view));
        assertTrue(viewer.isFinishing());

        // Edit: delete with nothing selected keeps all; one selected; then all
        click(grid.findViewById(R.id.tv_title_bar_right));
        click(grid.findViewById(R.id.btn_bottom_delete));
        AppHost.run(500);
        assertTrue(early.exists() && late.exists());
        // Index 0 is the later picture, so it is the only file removed.
        tap(pictures, 0, 0);
        click(grid.findViewById(R.id.btn_bottom_delete));
        until(() -> pictures.getAdapter().getItemCount() == 1, 10000);
        assertEquals(Arrays.asList("10:30:00"), rows(pictures));
        assertFalse(late.exists());
        assertTrue(early.exists());
        click(grid.findViewById(R.id.btn_bottom_select_all));
        click(grid.findViewById(R.id.btn_bottom_delete));
        until(() -> pictures.getAdapter().getItemCount() == 0, 10000);
        assertFalse(early.exists());

        // Back on the dates, the emptied date is gone; select all and delete the rest
        AppHost.controller(grid).pause().stop().destroy();
        AppHost.controller(dates).restart().resume();
        until(() -> dateList.getAdapter().getItemCount() == 1, 10000);
        click(dates.findViewById(R.id.tv_title_bar_right));
        click(dates.findViewById(R.id.btn_bottom_select_all));
        click(dates.findViewById(R.id.btn_bottom_delete));
        until(() -> dateList.getAdapter().getItemCount() == 0, 10000);
        assertFalse(other.exists());
    }

    @Test
    public void localPhotosAndVideosAreOpenedAndDeletedInEditMode() throws Exception {
        File older = file("takePicture/2024-05-01/2024_05_01_10_30_00.jpg");
        File newer = file("takePicture/2024-05-02/2024_05_02_09_00_00.jpg");
        File video = file("video/2024-05-02/2024_05_02_09_05_00.avi");

        Activity records = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), LocalRecordActivity.class));
        ViewPager pages = records.findViewById(R.id.vp_local_record);
        RecyclerView photos = page(pages, 0);
        // Two pictures give four rows because each date has a header row before its pictures, and
        // the newest date comes first.
        until(() -> photos.getAdapter().getItemCount() == 4, 10000);
        assertEquals(Arrays.asList("2024-05-02", "09:00:00", "2024-05-01", "10:30:00"), rows(photos));
        // Row 3 is the picture under the earlier date.
        tap(photos, 3, 0);
        Intent photo = nextStarted();
        assertEquals(CheckPhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(older.getPath(), photo.getStringExtra("path"));

        // The videos tab: a video plays
        click(records.findViewById(R.id.txt_local_record_video));
        // The video tab moves the pager to page 1.
        assertEquals(1, pages.getCurrentItem());
        RecyclerView videos = page(pages, 1);
        // Two rows: the date header and its one video.
        until(() -> videos.getAdapter().getItemCount() == 2, 10000);
        assertEquals(Arrays.asList("2024-05-02", "09:05:00"), rows(videos));
        tap(videos, 1, 0);
        Intent play = nextStarted();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the file's absolute path in the url extra.
        assertEquals(video.getAbsolutePath(), play.getStringExtra("url"));

        // Edit the photos: nothing selected deletes nothing; a selected one goes with its emptied date
        click(records.findViewById(R.id.txt_local_record_photo));
        TextView edit = records.findViewById(R.id.tv_title_bar_right);
        assertEquals("Edit", edit.getText().toString());
        click(edit);
        assertEquals("Done", edit.getText().toString());
        // The delete and select-all buttons belong to the page around the list, so they are found
        // from the list's parent.
        View photosPage = (View) photos.getParent();
        click(photosPage.findViewById(R.id.btn_bottom_delete));
        AppHost.run(500);
        assertTrue(older.exists() && newer.exists());
        tap(photos, 3, 0);
        click(photosPage.findViewById(R.id.btn_bottom_delete));
        // The earlier date loses its only picture, so its header goes as well and four rows become
        // two.
        until(() -> photos.getAdapter().getItemCount() == 2, 10000);
        assertEquals(Arrays.asList("2024-05-02", "09:00:00"), rows(photos));
        assertFalse(older.exists());
        click(photosPage.findViewById(R.id.btn_bottom_select_all));
        click(photosPage.findViewById(R.id.btn_bottom_delete));
        until(() -> photos.getAdapter().getItemCount() == 0, 10000);
        assertFalse(newer.exists());
        // Deleting every photo leaves the video file in place.
        assertTrue(video.exists());
        click(edit);
        assertEquals("Edit", edit.getText().toString());
        // Leaving edit mode hides the delete bar.
        assertEquals(View.GONE, photosPage.findViewById(R.id.btn_bottom_delete).getVisibility());
    }

    @Test
    public void aVideoPlaysPausesSeeksEndsAndPlaysAgain() throws Exception {
        File video = file("video/2024-05-02/2024_05_02_09_05_00.avi");
        // A duration of 10000 ms is registered for the file, so the total time reads 00:10.
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        Activity player = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("url", video.getAbsolutePath()));
        // The player's surfaces are created so that playback can begin.
        AppHost.createSurfaces(player);
        TextView time = player.findViewById(R.id.txt_video_play_time);
        SeekBar progress = player.findViewById(R.id.sb_seek_bar_progress);
        ImageView state = player.findViewById(R.id.img_play_state);
        assertEquals("00:10", ((TextView) player.findViewById(R.id.txt_video_play_time_total)).getText().toString());
        assertEquals(R.drawable.icon_video_resume, shadowOf(state.getDrawable()).getCreatedFromResId());
        AppHost.run(2000);
        assertEquals("00:02", time.getText().toString());
        // After 2 s of a 10 s video, the bar, which runs to 100, stands at 20.
        assertEquals(20, progress.getProgress());

        // Paused, the time stands; resumed, it runs on
        click(state);
        // Each click on the play state switches between the two drawables, and while paused the
        // time stays where it was.
        assertEquals(R.drawable.icon_video_pause, shadowOf(state.getDrawable()).getCreatedFromResId());
        AppHost.run(2000);
        assertEquals("00:02", time.getText().toString());
        click(state);
        AppHost.run(1000);
        assertEquals("00:03", time.getText().toString());

        // Dragged to 80 %
        progress.setProgress(80);
        ((SeekBar.OnSeekBarChangeListener) player).onStopTrackingTouch(progress);
        assertEquals("00:08", time.getText().toString());

        // The end shows the controls and the play icon; a tap plays it again
        AppHost.run(2500);
        // 2.5 s more goes past the 2 s that are left, so the time stops at 00:10 and the bar at
        // 100.
        assertEquals("00:10", time.getText().toString());
        assertEquals(100, progress.getProgress());
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals(R.drawable.icon_video_pause, shadowOf(state.getDrawable()).getCreatedFromResId());
        click(state);
        AppHost.run(1000);
        // A tap at the end starts again from zero, so 1 s later the time reads 00:01.
        assertEquals("00:01", time.getText().toString());
        assertEquals(R.drawable.icon_video_resume, shadowOf(state.getDrawable()).getCreatedFromResId());

        // Back stops it
        player.onBackPressed();
        assertTrue(player.isFinishing());
        AppHost.run(1000);
        // Back finishes the screen and stops playback, so another second leaves the time at 00:01.
        assertEquals("00:01", time.getText().toString());
    }

    @Test
    public void aVideoThatCannotBeReadShowsThePlayIcon() throws Exception {
        // No duration is registered for this file, so the player cannot read it: the total stays
        // 00:00 and the paused drawable shows.
        File broken = file("video/2024-05-02/2024_05_02_09_06_00.avi");
        Activity player = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("url", broken.getAbsolutePath()));
        AppHost.createSurfaces(player);
        ImageView state = player.findViewById(R.id.img_play_state);
        assertEquals(R.drawable.icon_video_pause, shadowOf(state.getDrawable()).getCreatedFromResId());
        assertEquals("00:00", ((TextView) player.findViewById(R.id.txt_video_play_time_total)).getText().toString());
    }

    /** The list of the pager's page. */
    private static RecyclerView page(ViewPager pages, int position) {
        // Asks the pager's adapter for the page's fragment and reads the list from its view
        // binding.
        LocalRecordFragment fragment = (LocalRecordFragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(position);
        return fragment.mViewBinding.rcyLocalRecord;
    }
}
