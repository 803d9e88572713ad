/*
 * Reads the SSID of the current Wi-Fi connection and tells whether it belongs to a device access
 * point by its name prefix. On Android 8.0 and later, getConnectedWifiName first tries the extra
 * info of the active network from ConnectivityManager. It keeps that value only if it already
 * looks like a device SSID, and otherwise asks WifiManager. Both paths go through the application
 * context from EvteNor.
 */
package com.elderix.shix.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.log.ByoneLogger;

public class ConnectUtil {

    public static final String SSID_NONE = "<unknown ssid>";

    /**
     * Uses contains, so a quoted placeholder still counts; null or empty gives false.
     */
    public static boolean isUnknownSSID(String ssid) {
        return !TextUtils.isEmpty(ssid) && ssid.contains(SSID_NONE);
    }

    /**
     * 先通过{@link ConnectivityManager}获取，不是设备WiFi时再通过{@link WifiManager}获取，获取也有可能为null
     *
     * @return 获取当前连接wifi名称
     */
    public static String getConnectedWifiName() {
        // With Wi-Fi off the result is an empty string rather than null.
        if (!NetworkUtils.getWifiEnabled()) {
            return "";
        }
        String ssid = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ConnectivityManager manager = (ConnectivityManager) EvteNor.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    ByoneLogger.e("getConnectedWifiName", "networkInfo: " + networkInfo.toString());
                    ssid = networkInfo.getExtraInfo();
                }
            }
        }

        // 只有发现是设备的WiFi名称才直接返回，否则走下一个逻辑
        if (TextUtils.isEmpty(ssid) || !isDeviceWifi(ssid)) {
            WifiManager manager = (WifiManager) EvteNor.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (manager == null || !manager.isWifiEnabled()) {
                return "";
            }

            WifiInfo wifiInfo = manager.getConnectionInfo();
            if (wifiInfo != null) {
                ssid = wifiInfo.getSSID();
            }
        }

        // Strips all double quotes, so a quoted "Bell_01" becomes Bell_01; null is returned when
        // ssid ended up null.
        return ssid != null ? ssid.replaceAll("\"", "") : null;
    }

    /**
     * 检测当前连接的WiFi名称是否是 BELL 或 SWITCH 开始的
     *
     * @return 是否当前连接的是设备WiFi
     */
    public static boolean isDeviceWifi() {
        return isDeviceWifi(getConnectedWifiName());
    }

    /**
     * 检测WiFi名称是否是 BELL 或 SWITCH 开始的
     *
     * @return 是否是设备WiFi
     */
    public static boolean isDeviceWifi(String wifiName) {
        if (TextUtils.isEmpty(wifiName)) {
            return false;
        }

        wifiName = wifiName.replaceAll("\"", "");

        // Case-insensitive prefix test after the quotes are removed: SWITCH-A1 lowercases to
        // switch-a1 and matches, while MyBell does not, since bell is not at the start.
        return wifiName.toLowerCase().startsWith("bell")
                || wifiName.toLowerCase().startsWith("switch");
    }


}
