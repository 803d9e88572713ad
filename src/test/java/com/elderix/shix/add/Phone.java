package com.elderix.shix.add;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The phone's part the add flows read: its Wi-Fi and network (as the system reports them) and its location switch. */
final class Phone {

    /** The id the phone gives the Wi-Fi network it joins. */
    static final int NETWORK_ID = 7;

    private Phone() {
    }

    /** On the Wi-Fi of that name, which is the active network. */
    static void joins(String ssid) {
        WifiManager wifi = wifi();
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setConnectionInfo(new WifiInfo.Builder()
                .setSsid(ssid.getBytes(StandardCharsets.UTF_8)).setNetworkId(NETWORK_ID).build());
        wifi.enableNetwork(NETWORK_ID, true);
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(network).setExtraInfo("\"" + ssid + "\"");
        shadowOf(connectivity()).setActiveNetworkInfo(network);
    }

    /** Between networks: no network at all. */
    static void offline() {
        shadowOf(wifi()).setConnectionInfo(new WifiInfo.Builder().setNetworkId(-1).build());
        shadowOf(connectivity()).setActiveNetworkInfo(null);
    }

    /** Wi-Fi switched off, on the mobile network. */
    static void wifiOff() {
        wifi().setWifiEnabled(false);
        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The system's broadcast of the Wi-Fi network's state, with the active network. */
    static void broadcast(NetworkInfo.State state) {
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()),
                ConnectivityManager.TYPE_WIFI, 0, true, state);
        NetworkInfo active = connectivity().getActiveNetworkInfo();
        if (active != null) {
            shadowOf(network).setExtraInfo(active.getExtraInfo());
        }
        app().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, network));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void location(boolean isOn) {
        LocationManager location = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(isOn);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, isOn);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, isOn);
    }

    static boolean isNetworkEnabled() {
        return shadowOf(wifi()).isNetworkEnabled(NETWORK_ID);
    }

    private static WifiManager wifi() {
        return (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
