/*
 * Reacts to Wi-Fi broadcasts. WIFI_STATE_CHANGED only logs the radio state. NETWORK_STATE_CHANGED
 * keeps Constants.NETWORK_WIFI_DEVICE_CHANGE equal to whether the phone is joined to a device
 * Wi-Fi, as judged by ConnectUtil. mIsBackgroundConnecting remembers that a connection began while
 * the app was in the background. If that connection later completes to a device Wi-Fi while the
 * app is in the foreground, SearchAutoAddActivity opens. The flag lives on the receiver instance,
 * so the CONNECTING and CONNECTED broadcasts must reach the same instance.
 */
package com.elderix.shix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.elderix.shix.base.ConnectUtil;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.ui.SearchAutoAddActivity;
import com.evtenor.lib.log.ByoneLogger;

public class NetworkBroadReceiver extends BroadcastReceiver {

    public final String TAG = getClass().getSimpleName();

    private boolean mIsBackgroundConnecting = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        ByoneLogger.e(TAG, "网络发生变化");

        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            // Values other than the five listed states match no case and log nothing.
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLED:
                    ByoneLogger.e(TAG, "已经关闭");
                    break;
                case WifiManager.WIFI_STATE_DISABLING:
                    ByoneLogger.e(TAG, "正在关闭");
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    ByoneLogger.e(TAG, "已经打开");
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    ByoneLogger.e(TAG, "正在打开");
                    break;
                case WifiManager.WIFI_STATE_UNKNOWN:
                    ByoneLogger.e(TAG, "未知状态");
                    break;
            }


        }

        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            ByoneLogger.e(TAG, "--NetworkInfo--" + networkInfo.toString());

            // A disconnect clears the device-Wi-Fi flag but leaves mIsBackgroundConnecting as it
            // was.
            if (NetworkInfo.State.DISCONNECTED == networkInfo.getState()) {
                ByoneLogger.e(TAG, "wifi没连接上");
                Constants.NETWORK_WIFI_DEVICE_CHANGE = false;
                return;
            }
            if (NetworkInfo.State.CONNECTED == networkInfo.getState()) {
                // Checks the network's extra info first, and falls back to the no-argument
                // ConnectUtil.isDeviceWifi() only when that check returns false.
                Constants.NETWORK_WIFI_DEVICE_CHANGE = ConnectUtil.isDeviceWifi(networkInfo.getExtraInfo());
                if (!Constants.NETWORK_WIFI_DEVICE_CHANGE) {
                    Constants.NETWORK_WIFI_DEVICE_CHANGE = ConnectUtil.isDeviceWifi();
                }

                // 后台开始连接设备热点、回到前台后连上时打开自动添加页面
                if(mIsBackgroundConnecting && Constants.APP_ON_FOREGROUND && Constants.NETWORK_WIFI_DEVICE_CHANGE){

                    mIsBackgroundConnecting = false;
                    ActivityUtils.startActivity(SearchAutoAddActivity.class);
                }

                return;
            }
            if (NetworkInfo.State.CONNECTING == networkInfo.getState()) {
                ByoneLogger.e(TAG, "wifi正在连接" + "ContentCommon.APP_ON_FOREGROUND = " + Constants.APP_ON_FOREGROUND);
                // Recomputed on every CONNECTING, so a connection begun in the foreground cancels
                // an earlier background one.
                mIsBackgroundConnecting = !Constants.APP_ON_FOREGROUND;
                Constants.NETWORK_WIFI_DEVICE_CHANGE = false;
                return;
            }
        }
    }


}
