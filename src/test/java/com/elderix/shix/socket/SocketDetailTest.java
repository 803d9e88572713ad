/*
 * Both tests open a plug's detail screen from its row on the main screen. The first seeds the
 * server record with a 600-second on countdown and two timers, one enabled and one not. It checks
 * the off state, the timer and countdown badges and the hidden accessory entry, then taps the
 * switch and expects the device itself to report power on. The second never plugs the device in,
 * so the same tap must only show the not-online toast and leave power at 0.
 */
package com.elderix.shix.socket;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.elderix.shix.R;
import com.elderix.shix.Views;
import com.elderix.shix.ui.socket.SocketDetailActivity;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.AppHost;
import standin.rest.Accounts;
import standin.rest.Switches;
import standin.socket.SmartSocket;

/** The socket detail screen, opened from the main screen's switch row. */
@RunWith(RobolectricTestRunner.class)
public class SocketDetailTest {

    @BeforeClass
    public static void standIns() throws Exception {
        AppHost.startStandIns();
    }

    @Test
    public void detailShowsPowerAndBadgesAndSwitchesTheSocket() throws Exception {
        Accounts.User user = Home.loggedIn();
        SmartSocket heater = Home.device(Switches.TYPE_PLUG, "3.2", "Heater", user).plugIn();
        // The timer badge is expected to read 2 although only one timer has enable 1, so all
        // entries count. The countdown badge is expected to read 1, with on at 600 and off at -1.
        Switches.byCode(heater.code()).attribute.content = JsonParser.parseString("{\"countdown\":{\"on\":600,\"off\":-1},"
                + "\"timer\":[{\"enable\":1,\"openTime\":1700000000000,\"closeTime\":0,\"id\":1,\"repeat\":[1,1,1,1,1,1,1]},"
                + "{\"enable\":0,\"openTime\":0,\"closeTime\":1700003600000,\"id\":2,\"repeat\":[0,1,1,1,1,1,0]}]}").getAsJsonObject();

        Activity detail = Home.open(Home.mainScreen(heater), "Heater", SocketDetailActivity.class);
        TextView state = detail.findViewById(R.id.txt_socket_state);
        // The state text is awaited because it changes only after the app hears from the device.
        Home.until(detail, () -> state.getText().equals(Home.string(R.string.switch_is_off)));
        assertEquals(Home.string(R.string.switch_is_off), state.getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.txt_socket_timing_num).getVisibility());
        assertEquals("2", ((TextView) detail.findViewById(R.id.txt_socket_timing_num)).getText().toString());
        assertEquals("1", ((TextView) detail.findViewById(R.id.txt_socket_count_down_num)).getText().toString());
        // A plug has timers and countdowns, no accessories.
        assertEquals(View.GONE, detail.findViewById(R.id.txt_socket_control).getVisibility());

        Home.click(detail.findViewById(R.id.img_socket_state));
        Home.until(detail, () -> state.getText().equals(Home.string(R.string.switch_is_on)));
        assertEquals(Home.string(R.string.switch_is_on), state.getText().toString());
        // Power is read from the device object, so this proves the command reached the plug, not
        // just that the screen changed.
        assertEquals(1, heater.power());
    }

    @Test
    public void offlineSocketIsNotSwitched() throws Exception {
        Accounts.User user = Home.loggedIn();
        // Unlike the other tests, plugIn() is not called, so the device stays offline.
        SmartSocket fan = Home.device(Switches.TYPE_PLUG, "3.2", "Fan", user);

        Activity detail = Home.open(Home.mainScreen(fan), "Fan", SocketDetailActivity.class);
        // No wait is needed before reading the toast, since Home.click already runs a second of
        // the app's time.
        Home.click(detail.findViewById(R.id.img_socket_state));
        assertEquals(Home.string(R.string.pppp_status_not_on_line), Views.toast());
        assertEquals(0, fan.power());
    }
}
