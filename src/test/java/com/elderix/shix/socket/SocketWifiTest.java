/*
 * Walks a plug from its detail screen through settings to the Wi-Fi list and checks that it joins
 * another network only with that network's password. The SmartSocket is built with three visible
 * networks, each with a signal strength and a password. The list is waited on until it holds four
 * rows, and the Home row must carry the connected-name label. The join helper taps a network,
 * checks the password screen's title, types the password and confirms. It returns that screen so
 * the caller can wait on it for the failure toast or the move to the main screen.
 */
package com.elderix.shix.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elderix.shix.R;
import com.elderix.shix.Views;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.ui.setting.WifiPwdActivity;
import com.elderix.shix.ui.socket.SocketDetailActivity;
import com.elderix.shix.ui.socket.SocketSettingActivity;
import com.elderix.shix.ui.socket.SocketSettingWifiActivity;
import com.evtenor.lib.ui.TitleBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.AppHost;
import standin.rest.Accounts;
import standin.rest.Switches;
import standin.socket.SmartSocket;

/** A socket's Wi-Fi: the networks it sees, choosing one, its password, the socket joining it. */
@RunWith(RobolectricTestRunner.class)
public class SocketWifiTest {

    @BeforeClass
    public static void standIns() throws Exception {
        AppHost.startStandIns();
    }

    @Test
    public void socketListsNetworksAndJoinsTheChosenOne() throws Exception {
        Accounts.User user = Home.loggedIn();
        SmartSocket socket = Home.device(Switches.TYPE_PLUG, "3.2", "Garden plug", user)
                .sees("Home", -50, "homepass1").sees("Garage", -70, "garagepass").sees("Street", -88, "streetpass").plugIn();

        Activity detail = Home.open(Home.mainScreen(socket), "Garden plug", SocketDetailActivity.class);
        Home.click(((TitleBar) detail.findViewById(R.id.tb_socket_detail)).mTxtRight);
        Activity settings = Home.screen(detail, SocketSettingActivity.class);
        // SocketSettingTest.row finds the settings row by its id, and the tap on it opens the
        // Wi-Fi list.
        Home.click(SocketSettingTest.row(settings, R.id.sti_setting_wifi));
        Activity wifi = Home.screen(settings, SocketSettingWifiActivity.class);
        RecyclerView rows = wifi.findViewById(R.id.rcy_common);
        // Waits on the row count, since the list fills only after the plug reports what it sees.
        Home.until(wifi, () -> rows.getAdapter().getItemCount() == 4);
        assertEquals("Home", ((TextView) Home.row(rows, "Home").findViewById(R.id.txt_wifi_connected_name)).getText().toString());
        assertTrue(Home.texts(rows), Home.row(rows, "Street") != null);

        // A wrong password: the socket stays where it is.
        Home.until(join(wifi, rows, "Garage", "garage"), () -> Home.string(R.string.wifi_set_fail).equals(Views.toast()));
        assertEquals(Home.string(R.string.wifi_set_fail), Views.toast());
        // socket.wifi() reads the plug's own network, which must stay Home after the failed
        // attempt.
        assertEquals("Home", socket.wifi());

        // With the right password, the password screen gives way to DeviceMainActivity, and the
        // plug then reports Garage.
        Activity main = Home.screen(join(wifi, rows, "Garage", "garagepass"), DeviceMainActivity.class);
        assertEquals(DeviceMainActivity.class, main.getClass());
        assertEquals("Garage", socket.wifi());
    }

    /** Chooses the network and enters its password; returns the password screen, closing. */
    private static Activity join(Activity wifi, RecyclerView rows, String ssid, String password) {
        Home.click(Home.row(rows, ssid));
        Activity entry = Home.screen(wifi, WifiPwdActivity.class);
        // Confirms the password screen was opened for the tapped network before the password is
        // typed.
        assertEquals(ssid, ((TextView) entry.findViewById(R.id.txt_wifi_name)).getText().toString());
        ((EditText) entry.findViewById(R.id.et_wifi_pwd)).setText(password);
        Home.click(((TitleBar) entry.findViewById(R.id.tb_wifi_pwd)).mTxtRight);
        return entry;
    }
}
