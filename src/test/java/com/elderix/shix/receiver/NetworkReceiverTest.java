/*
 * Checks how the app reacts to Wi-Fi broadcasts from the system. Joining a device hotspot such as
 * BELL-123456 sets Constants.NETWORK_WIFI_DEVICE_CHANGE on CONNECTED. The test expects
 * SearchAutoAddActivity to open only when the CONNECTING step came while the app was in the
 * background, and only once. A network with another name, such as HomeNet, sets nothing, and a
 * DISCONNECTED broadcast clears the flag. The wifi helper updates the shadow WifiManager and
 * ConnectivityManager before it sends the broadcast, so the receiver reads one consistent state.
 */
package com.elderix.shix.receiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.ui.SearchAutoAddActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.host.AppHost;

/** The network receiver App registers: Wi-Fi changes, and a device hotspot joined from the background. */
@RunWith(RobolectricTestRunner.class)
public class NetworkReceiverTest {

    private Application mApp;

    @BeforeClass
    public static void startStandIns() throws Exception {
        AppHost.startStandIns();
    }

    /** A new phone (it rests on the guide), on no Wi-Fi. */
    @Before
    public void freshPhone() {
        // The two static flags in Constants outlive each test, so both are reset; the app's own
        // lifecycle tracking sets APP_ON_FOREGROUND again once a screen starts.
        mApp = RuntimeEnvironment.getApplication();
        SPUtils.getInstance("app_config").clear();
        SPUtils.getInstance("user_info").clear();
        Constants.APP_ON_FOREGROUND = false;
        Constants.NETWORK_WIFI_DEVICE_CHANGE = false;
    }

    @Test
    public void joiningADeviceHotspotFromTheBackgroundOpensTheAutoAddAndLeavingItClearsTheFlag() {
        Activity guide = AppHost.launch();
        assertTrue(Constants.APP_ON_FOREGROUND);

        // The user goes to the phone's Wi-Fi settings and picks the camera's hotspot
        AppHost.controller(guide).pause().stop();
        assertFalse(Constants.APP_ON_FOREGROUND);
        wifi(NetworkInfo.State.CONNECTING, "BELL-123456");
        assertFalse(Constants.NETWORK_WIFI_DEVICE_CHANGE);

        // Back in the app when the phone has joined it
        AppHost.controller(guide).restart().resume();
        // The phone reports CONNECTED only after the app is back in front, yet the background
        // CONNECTING is enough for the flag to be set and SearchAutoAddActivity to open within the
        // 300 ms settle.
        wifi(NetworkInfo.State.CONNECTED, "BELL-123456");
        assertTrue(Constants.NETWORK_WIFI_DEVICE_CHANGE);
        Activity autoAdd = AppHost.settle(guide, 300);
        assertTrue(autoAdd instanceof SearchAutoAddActivity);

        // Only once; leaving the hotspot clears the flag
        wifi(NetworkInfo.State.CONNECTED, "BELL-123456");
        assertNull(shadowOf(mApp).getNextStartedActivity());
        // DISCONNECTED, with no SSID, clears the flag.
        wifi(NetworkInfo.State.DISCONNECTED, null);
        assertFalse(Constants.NETWORK_WIFI_DEVICE_CHANGE);
        AppHost.controller(autoAdd).pause().stop().destroy();
    }

    @Test
    public void joinedInTheForegroundOrOnAnotherNetworkNothingOpens() {
        Activity guide = AppHost.launch();
        // The whole join happens in the foreground: the flag is set, but no screen opens.
        wifi(NetworkInfo.State.CONNECTING, "BELL-654321");
        wifi(NetworkInfo.State.CONNECTED, "BELL-654321");
        assertTrue(Constants.NETWORK_WIFI_DEVICE_CHANGE);
        assertNull(shadowOf(mApp).getNextStartedActivity());

        AppHost.controller(guide).pause().stop();
        // A join begun in the background to a network with another name sets neither the flag nor
        // a screen.
        wifi(NetworkInfo.State.CONNECTING, "HomeNet");
        AppHost.controller(guide).restart().resume();
        wifi(NetworkInfo.State.CONNECTED, "HomeNet");
        assertFalse(Constants.NETWORK_WIFI_DEVICE_CHANGE);
        assertNull(shadowOf(mApp).getNextStartedActivity());

        // Wi-Fi switched off: the state change alone changes nothing
        AppHost.broadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        assertFalse(Constants.NETWORK_WIFI_DEVICE_CHANGE);
    }

    /**
     * The phone's Wi-Fi as the system has it (the connection, the active network) and the
     * broadcast it sends about it.
     */
    private void wifi(NetworkInfo.State state, String ssid) {
        // Maps the coarse state to its detailed state; any state other than CONNECTED or
        // CONNECTING becomes DISCONNECTED.
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED
                : state == NetworkInfo.State.CONNECTING ? NetworkInfo.DetailedState.CONNECTING : NetworkInfo.DetailedState.DISCONNECTED;
        NetworkInfo network = ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state);
        WifiInfo connection = ShadowWifiInfo.newInstance();
        // With a null SSID, both objects stay without a network name, as after leaving a network.
        if (ssid != null) {
            // The network info carries the SSID in double quotes, while the WifiInfo gets it bare,
            // so both forms are set for whichever one the receiver reads.
            shadowOf(network).setExtraInfo("\"" + ssid + "\"");
            shadowOf(connection).setSSID(ssid);
        }
        WifiManager wifiManager = mApp.getSystemService(WifiManager.class);
        shadowOf(wifiManager).setConnectionInfo(connection);
        // Only a connected state has an active network; every other state leaves it null.
        shadowOf(mApp.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(state == NetworkInfo.State.CONNECTED ? network : null);
        // Sent last, so the receiver reads managers that are already updated.
        AppHost.broadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, network));
    }
}
