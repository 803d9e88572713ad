/*
 * Checks the main screen's device rows against the plug, the server switch records and the MQTT
 * broker. Rows are found by their full label, which is the device name, three spaces, the online
 * string, a dash and the on or off string, so a power change shows as different row text. One test
 * toggles power from the row. Another has the admin unbind the user from elsewhere and expects a
 * dialog and the row gone. The third deletes a row and checks that both the server binding and the
 * broker subscription are removed.
 */
package com.elderix.shix.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.elderix.shix.R;
import com.elderix.shix.Views;
import com.elderix.shix.ui.main.DeviceMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.elderix.shix.ui.socket.mqtt.MqttManager;

import standin.host.AppHost;
import standin.mqtt.Broker;
import standin.rest.Accounts;
import standin.rest.Switches;
import standin.socket.SmartSocket;

/** The main screen's switch rows: live power state over MQTT, the toggle, being unbound by another user. */
@RunWith(RobolectricTestRunner.class)
public class SwitchMainScreenTest {

    @BeforeClass
    public static void standIns() throws Exception {
        AppHost.startStandIns();
    }

    @Test
    public void rowShowsLivePowerAndItsToggleSwitchesTheSocket() throws Exception {
        Accounts.User user = Home.loggedIn();
        SmartSocket lamp = Home.device(Switches.TYPE_PLUG, "3.2", "Desk lamp", user).plugIn();

        Activity main = Home.mainScreen(lamp);
        assertEquals(DeviceMainActivity.class, main.getClass());
        // Builds the exact row text, e.g. "Desk lamp   " + online + "-" + off; the assertion below
        // expects a freshly plugged-in plug to show as off.
        String off = "Desk lamp   " + Home.string(R.string.pppp_status_online) + "-" + Home.string(R.string.switch_is_off);
        String on = "Desk lamp   " + Home.string(R.string.pppp_status_online) + "-" + Home.string(R.string.switch_is_on);
        assertNotNull(AppHost.screen(main), Home.row(Home.mainList(main), off));

        // The row's img_socket_state is the toggle, and waiting for the "on" label keeps the power
        // checks from running before the change reaches the screen.
        Home.click(Home.row(Home.mainList(main), off).findViewById(R.id.img_socket_state));
        Home.until(main, () -> Home.row(Home.mainList(main), on) != null);
        assertNotNull(AppHost.screen(main), Home.row(Home.mainList(main), on));
        assertEquals(1, lamp.power());
        // The plug itself and the server's switch record must both read power 1.
        assertEquals(1, Switches.byCode(lamp.code()).power);
    }

    @Test
    public void userUnboundByTheAdminIsToldAndTheSwitchLeavesTheList() throws Exception {
        // The admin owns the kettle and the logged-in user is bound to it, so the unbind below
        // removes only the user's access.
        Accounts.User admin = Accounts.add("sockadmin" + Home.fresh(), "secret1", null, true);
        Accounts.User user = Home.loggedIn();
        SmartSocket kettle = Home.device(Switches.TYPE_PLUG, "3.2", "Kettle", admin).plugIn();
        Switches.bind(Switches.byCode(kettle.code()), user.id);

        Activity main = Home.mainScreen(kettle);
        assertNotNull(AppHost.screen(main), Home.row(Home.mainList(main), "Kettle"));

        // The admin, on another phone, removes the user.
        assertEquals(1, Home.otherPhonePosts("/user/device/unbound",
                "{\"userId\":" + user.id + ",\"deviceCode\":\"" + kettle.code() + "\"}"));
        // Waits for both the notice dialog and the row's removal, whichever comes last.
        Home.until(main, () -> Views.dialog() != null && !Home.listed(main, "Kettle"));
        View dialog = Views.dialog().getWindow().getDecorView();
        assertTrue(Home.texts(dialog), Home.texts(dialog).contains(Home.string(R.string.user_delete_hint)));
        assertTrue(!Home.listed(main, "Kettle"));

        // Dismissing with btn_ok leaves no dialog, and settle must still return the main screen.
        Home.click(dialog.findViewById(R.id.btn_ok));
        assertNull(Views.dialog());
        assertEquals(main, AppHost.settle(main));
    }

    @Test
    public void switchDeletedBySwipeIsUnsubscribedAndUnbound() throws Exception {
        Accounts.User user = Home.loggedIn();
        SmartSocket fan = Home.device(Switches.TYPE_PLUG, "3.2", "Desk fan", user).plugIn();
        SmartSocket radio = Home.device(Switches.TYPE_PLUG, "3.2", "Radio", user).plugIn();
        Activity main = Home.mainScreen(fan, radio);
        // The fan's MQTT topic, built from its code; after the delete, the app's client id must no
        // longer be among its subscribers.
        String fanTopic = "tilvision/device/" + fan.code() + "/pub";

        // The row's menu, swiped open, holds the delete button.
        Home.click(Home.row(Home.mainList(main), "Desk fan").findViewById(R.id.btn_device_delete));
        View dialog = Views.dialog().getWindow().getDecorView();
        assertTrue(Home.texts(dialog).contains(Home.string(R.string.del_alert)));
        // Confirming the del_alert dialog removes the row, the user's server binding and the
        // broker subscription, each checked below.
        Home.click(dialog.findViewById(R.id.btn_dialog_confirm));
        Home.until(main, () -> !Home.listed(main, "Desk fan"));
        assertTrue(!Home.listed(main, "Desk fan"));
        assertTrue(!Switches.usersOf(Switches.byCode(fan.code())).containsKey(user.id));
        assertTrue(!Broker.shared().subscribers(fanTopic).contains(MqttManager.CLIENT_ID));

        // The other switch's news leaves it gone.
        Home.click(Home.row(Home.mainList(main), "Radio").findViewById(R.id.img_socket_state));
        String radioOn = "Radio   " + Home.string(R.string.pppp_status_online) + "-" + Home.string(R.string.switch_is_on);
        Home.until(main, () -> Home.row(Home.mainList(main), radioOn) != null);
        assertEquals(1, radio.power());
        assertTrue(!Home.listed(main, "Desk fan"));
        // When a dialog is present, its texts become the failure message.
        assertNull(Views.dialog() == null ? null : Home.texts(Views.dialog().getWindow().getDecorView()), Views.dialog());
    }
}
