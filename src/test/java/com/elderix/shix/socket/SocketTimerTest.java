/*
 * Drives a plug's timer screens under Robolectric and checks both the list rows and the
 * server-side switch record. Each test seeds server.attribute.content with a countdown block and a
 * timer array, opens the detail screen and then the timer list, and waits on rows found by their
 * displayed time. The first test adds, edits, disables and deletes timers in one sequence, and
 * later steps depend on the array indexes that earlier steps create. The second test unbinds the
 * user after the list loads, so the next change is refused. The helpers today and time convert
 * between clock times and epoch millis in the system zone.
 */
package com.elderix.shix.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.elderix.shix.R;
import com.elderix.shix.Views;
import com.elderix.shix.ui.socket.SocketDetailActivity;
import com.elderix.shix.ui.socket.SocketTimerActivity;
import com.elderix.shix.ui.socket.SocketTimerAddEditActivity;
import com.evtenor.lib.ui.TitleBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.AppHost;
import standin.rest.Accounts;
import standin.rest.Switches;
import standin.socket.SmartSocket;

/** A plug's timers: the list, adding one, editing its time, turning one off, deleting one. */
@RunWith(RobolectricTestRunner.class)
public class SocketTimerTest {

    /**
     * Runs once for the class, before the first test, so every test's Home calls find AppHost
     * already started.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        AppHost.startStandIns();
    }

    @Test
    public void timersAreListedAddedEditedTurnedOffAndDeleted() throws Exception {
        Accounts.User user = Home.loggedIn();
        SmartSocket lamp = Home.device(Switches.TYPE_PLUG, "3.2", "Porch lamp", user).plugIn();
        Switches.Switch server = Switches.byCode(lamp.code());
        // Seeds one enabled timer with id 1, on at 06:00 and off at 22:00 today, repeating all
        // seven days, and sets both countdown fields to -1. The times come from today(), which
        // uses the same system zone that time() reads them back in.
        server.attribute.content = JsonParser.parseString("{\"countdown\":{\"on\":-1,\"off\":-1},\"timer\":[{\"enable\":1,"
                + "\"openTime\":" + today(6, 0) + ",\"closeTime\":" + today(22, 0) + ",\"id\":1,\"repeat\":[1,1,1,1,1,1,1]}]}").getAsJsonObject();

        Activity detail = Home.open(Home.mainScreen(lamp), "Porch lamp", SocketDetailActivity.class);
        // Waits until the detail screen's timer count label is visible before the list is opened;
        // the activity returned into timers is not read again.
        Activity timers = Home.until(detail, () -> ((View) detail.findViewById(R.id.txt_socket_timing_num)).getVisibility() == View.VISIBLE);
        Home.click(detail.findViewById(R.id.txt_socket_timing));
        Activity list = Home.screen(detail, SocketTimerActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcy_common);
        Home.until(list, () -> Home.row(rows, "06:00") != null);
        // The first argument is the failure message, so a miss reports what Home.texts gives for
        // the whole list.
        assertNotNull(Home.texts(rows), Home.row(rows, "22:00"));

        // Add: on at 07:30, every day but Sunday.
        Home.click(((TitleBar) list.findViewById(R.id.tb_common_rcy)).mImgRight);
        Activity add = Home.screen(list, SocketTimerAddEditActivity.class);
        // Only the open side is switched on and given a time; the close side is left alone, and
        // the assertions below expect closeTime 0 for it.
        Home.click(add.findViewById(R.id.img_timer_open_state));
        pickTime(add, R.id.txt_timer_open_time, 7, 30);
        // The saved repeat is expected to be [0,1,1,1,1,1,1], so this day starts set and the tap
        // clears it, and it is stored at index 0.
        Home.click(add.findViewById(R.id.txt_timer_repeat_7));
        Home.click(((TitleBar) add.findViewById(R.id.tb_timer_add_edit)).mTxtRight);
        Home.screen(add, SocketTimerActivity.class);
        Home.until(list, () -> Home.row(rows, "07:30") != null);
        // Reads the server's copy rather than the UI; the new timer follows the seeded one, so it
        // sits at index 1.
        JsonArray saved = server.attribute.content.getAsJsonArray("timer");
        assertEquals(2, saved.size());
        assertEquals("07:30", time(saved.get(1).getAsJsonObject().get("openTime").getAsLong()));
        assertEquals(0, saved.get(1).getAsJsonObject().get("closeTime").getAsLong());
        assertEquals("[0,1,1,1,1,1,1]", saved.get(1).getAsJsonObject().get("repeat").toString());

        // Edit its time to 08:15.
        Home.click(Home.row(rows, "07:30").findViewById(R.id.cl_timer_item_root));
        Activity edit = Home.screen(list, SocketTimerAddEditActivity.class);
        pickTime(edit, R.id.txt_timer_open_time, 8, 15);
        Home.click(((TitleBar) edit.findViewById(R.id.tb_timer_add_edit)).mTxtRight);
        Home.screen(edit, SocketTimerActivity.class);
        Home.until(list, () -> Home.row(rows, "08:15") != null);
        // Index 1, the timer added above, must now hold 08:15 on the server.
        assertEquals("08:15", time(timer(server, 1).get("openTime").getAsLong()));

        // Opened and left unsaved, it keeps its off side unset, also when the next change sends
        // every timer. Turn the first one off, then delete it.
        Home.click(Home.row(rows, "08:15").findViewById(R.id.cl_timer_item_root));
        // The title bar's left image leaves the screen without saving, so the server record must
        // stay as it was until the toggle below.
        Activity look = Home.screen(list, SocketTimerAddEditActivity.class);
        Home.click(((TitleBar) look.findViewById(R.id.tb_timer_add_edit)).mImgLeft);
        Home.screen(look, SocketTimerActivity.class);
        Home.click(Home.row(rows, "06:00").findViewById(R.id.img_timer_state));
        // Index 0 is the seeded 06:00 timer, whose enable must go from 1 to 0.
        Home.until(list, () -> timer(server, 0).get("enable").getAsInt() == 0);
        assertEquals(0, timer(server, 0).get("enable").getAsInt());
        assertEquals(0, timer(server, 1).get("closeTime").getAsLong());
        Home.click(Home.row(rows, "06:00").findViewById(R.id.txt_timer_delete));
        // Waits for both sides: the server array shrinks to one entry and the 06:00 row leaves the
        // list.
        Home.until(list, () -> server.attribute.content.getAsJsonArray("timer").size() == 1 && Home.row(rows, "06:00") == null);
        // After the delete, the remaining timer moves up to index 0, so the 08:15 timer is read
        // there.
        assertEquals("08:15", time(timer(server, 0).get("openTime").getAsLong()));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void timerChangeRefusedByTheServerIsReported() throws Exception {
        Accounts.User user = Home.loggedIn();
        // The plug belongs to an admin account and the logged-in user is only bound to it, so
        // removing the user later withdraws access without touching the device.
        Accounts.User admin = Accounts.add("sockadmin" + Home.fresh(), "secret1", null, true);
        SmartSocket lamp = Home.device(Switches.TYPE_PLUG, "3.2", "Shed lamp", admin).plugIn();
        Switches.Switch server = Switches.byCode(lamp.code());
        Switches.bind(server, user.id);
        server.attribute.content = JsonParser.parseString("{\"countdown\":{\"on\":-1,\"off\":-1},\"timer\":[{\"enable\":1,"
                + "\"openTime\":" + today(6, 0) + ",\"closeTime\":0,\"id\":1,\"repeat\":[1,1,1,1,1,1,1]}]}").getAsJsonObject();

        Activity detail = Home.open(Home.mainScreen(lamp), "Shed lamp", SocketDetailActivity.class);
        Home.click(detail.findViewById(R.id.txt_socket_timing));
        Activity list = Home.screen(detail, SocketTimerActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcy_common);
        Home.until(list, () -> Home.row(rows, "06:00") != null);

        // Meanwhile the admin removed the user: the server refuses the change.
        Switches.unbind(server, user.id);
        // Toggling the timer sends a change that the server now refuses.
        Home.click(Home.row(rows, "06:00").findViewById(R.id.img_timer_state));
        // The refusal must show as a toast with the app's failure string.
        Home.until(list, () -> Home.string(R.string.failure).equals(Views.toast()));
        assertEquals(Home.string(R.string.failure), Views.toast());
        // The server's timer is still enabled (1), so the refused change was not applied.
        assertEquals(1, timer(server, 0).get("enable").getAsInt());
    }

    /** Taps the time field and picks the hour and minute on the dialog's wheels. */
    static void pickTime(Activity screen, int field, int hour, int minute) {
        // Opens the time dialog, which Views.dialog() then returns, so this tap must come before
        // the wheels are looked up.
        Home.click(screen.findViewById(field));
        // options1 takes the hour and options2 the minute, each passed as the index, e.g. 8 and 15
        // for 08:15.
        View dialog = Views.dialog().getWindow().getDecorView();
        ((WheelView) dialog.findViewById(R.id.options1)).setCurrentItem(hour);
        ((WheelView) dialog.findViewById(R.id.options2)).setCurrentItem(minute);
        Home.click(dialog.findViewById(R.id.txt_confirm));
    }

    /**
     * Returns the server-side timer at an array index; indexes shift when an earlier timer is
     * deleted.
     */
    private static JsonObject timer(Switches.Switch server, int index) {
        return server.attribute.content.getAsJsonArray("timer").get(index).getAsJsonObject();
    }

    /**
     * Epoch millis for hour:minute today in the system default zone, with seconds and nanos zeroed
     * by with(LocalTime); today(6, 0) is this morning's 06:00 local time.
     */
    private static long today(int hour, int minute) {
        return ZonedDateTime.now().with(LocalTime.of(hour, minute)).toInstant().toEpochMilli();
    }

    /**
     * Formats epoch millis as local time in the system zone; LocalTime.toString omits zero
     * seconds, so 08:15:00 reads "08:15".
     */
    private static String time(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalTime().toString();
    }
}
