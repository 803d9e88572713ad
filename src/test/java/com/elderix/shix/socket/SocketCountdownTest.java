/*
 * Drives the app as a freshly logged-in user from the main list into a plug's detail screen and on
 * into its countdown screen, then checks the whole on-countdown round trip. The server's switch
 * record starts with both countdowns at -1 and no timers. Picking 30 minutes and tapping the state
 * image must store 1800 on the server, toast success and tick the shown time down. A second tap
 * must store 0 and reset the display.
 */
package com.elderix.shix.socket;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.elderix.shix.R;
import com.elderix.shix.Views;
import com.elderix.shix.ui.socket.SocketCountdownActivity;
import com.elderix.shix.ui.socket.SocketDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.AppHost;
import standin.rest.Accounts;
import standin.rest.Switches;
import standin.socket.SmartSocket;

/** A plug's on countdown: set, counting down, stopped. */
@RunWith(RobolectricTestRunner.class)
public class SocketCountdownTest {

    @BeforeClass
    public static void standIns() throws Exception {
        AppHost.startStandIns();
    }

    @Test
    public void countdownIsSetCountsDownAndStops() throws Exception {
        Accounts.User user = Home.loggedIn();
        SmartSocket iron = Home.device(Switches.TYPE_PLUG, "3.2", "Iron", user).plugIn();
        Switches.Switch server = Switches.byCode(iron.code());
        // The seeded attribute is replaced wholesale, so the app reads exactly this record: no
        // countdown running and an empty timer list.
        server.attribute.content = JsonParser.parseString("{\"countdown\":{\"on\":-1,\"off\":-1},\"timer\":[]}").getAsJsonObject();

        Activity detail = Home.open(Home.mainScreen(iron), "Iron", SocketDetailActivity.class);
        Home.click(detail.findViewById(R.id.txt_socket_count_down));
        Activity countdown = Home.screen(detail, SocketCountdownActivity.class);
        TextView open = countdown.findViewById(R.id.txt_count_down_open_time);
        // The text is polled because the screen fills it in while the app runs; Home.until gives
        // up silently after its rounds, so the assertions below do the failing.
        Home.until(countdown, () -> open.getText().toString().equals("00:00:00"));

        // Zero hours and 30 minutes become 00:30:00, which is 30 × 60 = 1800 seconds, the value
        // awaited on the server next.
        SocketTimerTest.pickTime(countdown, R.id.txt_count_down_open_time, 0, 30);
        assertEquals("00:30:00", open.getText().toString());
        Home.click(countdown.findViewById(R.id.img_count_down_open_state));
        Home.until(countdown, () -> countdown(server).get("on").getAsInt() == 1800);
        assertEquals(1800, countdown(server).get("on").getAsInt());
        assertEquals(Home.string(R.string.success), Views.toast());
        // It counts down each second.
        Home.until(countdown, () -> open.getText().toString().startsWith("00:29:5"));
        // Matching only the first seven characters accepts any of 00:29:50 to 00:29:59, so the
        // check holds whichever tick the wait ended on.
        assertEquals("00:29:5", open.getText().toString().substring(0, 7));

        Home.click(countdown.findViewById(R.id.img_count_down_open_state));
        // Stopping stores 0, not the -1 the record started with.
        Home.until(countdown, () -> countdown(server).get("on").getAsInt() == 0);
        assertEquals(0, countdown(server).get("on").getAsInt());
        assertEquals("00:00:00", open.getText().toString());
    }

    /**
     * Reads the server's record afresh on each call, so the polling lambdas above see changes the
     * app makes.
     */
    private static JsonObject countdown(Switches.Switch server) {
        return server.attribute.content.getAsJsonObject("countdown");
    }
}
