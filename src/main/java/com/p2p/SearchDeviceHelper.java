package com.p2p;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.p2p.bean.SearchDeviceBean;
import com.p2p.callback.ISearchDeviceListener;
import com.p2p.utils.P2PLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * LAN device search over UDP.
 * <p>
 * Request: one UTF-8 JSON datagram, sent to the search address and port once a second while the
 * search runs: {"cmd":"search"}. The overloads with Wi-Fi settings add "ssid" and "pwd", and
 * "waitPwdState" when given, for a device that waits for the Wi-Fi it is to join.
 * <p>
 * Reply: one UTF-8 JSON datagram per device, sent back to the source address and port of the
 * request: {"did":"...","ip":"...","name":"..."}. "ip" (the device's address on its network, e.g.
 * 192.168.4.1 at a switch's own access point) becomes SearchDeviceBean.ip, else the reply's sender
 * IP does; replies without a did are ignored. Each reply is reported, so a device may be reported
 * more than once.
 * <p>
 * Settings (Java system properties): shix.search.address (default: the Wi-Fi's broadcast
 * address, else 255.255.255.255) and shix.search.port (default 10008).
 * <p>
 * Listener calls run on the main thread. A search lasts SEARCH_TIME after its last startSearch and
 * then reports onSearchStop; release() ends it without onSearchStop.
 */
public class SearchDeviceHelper {

    private static final String TAG = "SearchDeviceHelper";

    public static final String PROPERTY_ADDRESS = "shix.search.address";
    public static final String PROPERTY_PORT = "shix.search.port";
    private static final String BROADCAST_ADDRESS = "255.255.255.255";
    private static final int DEFAULT_PORT = 10008;

    private static final long SEARCH_TIME = 10 * 1000;
    private static final long SEND_INTERVAL = 1000;
    private static final int RECEIVE_TIMEOUT = 200;
    private static final int NO_WAIT_PWD_STATE = Integer.MIN_VALUE;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private SearchTask mSearchTask;

    private SearchDeviceHelper() {
    }

    public static SearchDeviceHelper getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final SearchDeviceHelper INSTANCE = new SearchDeviceHelper();
    }

    public void startSearch(Context context, ISearchDeviceListener listener) {
        start(context, null, null, NO_WAIT_PWD_STATE, listener);
    }

    /**
     * Search that also hands the devices the Wi-Fi name and password.
     */
    public void startSearch(Context context, String wifiSsid, String wifiPwd, ISearchDeviceListener listener) {
        start(context, wifiSsid, wifiPwd, NO_WAIT_PWD_STATE, listener);
    }

    public void startSearch(Context context, String wifiSsid, String wifiPwd, int waitPwdState, ISearchDeviceListener listener) {
        start(context, wifiSsid, wifiPwd, waitPwdState, listener);
    }

    /**
     * A search already running keeps its socket and takes the new listener and request.
     */
    private synchronized void start(Context context, String wifiSsid, String wifiPwd, int waitPwdState,
                                    ISearchDeviceListener listener) {
        byte[] request = buildRequest(wifiSsid, wifiPwd, waitPwdState);
        String address = getSearchAddress(context);
        int port = Integer.getInteger(PROPERTY_PORT, DEFAULT_PORT);
        if (mSearchTask == null) {
            mSearchTask = new SearchTask();
        }
        mSearchTask.update(listener, request, address, port);
        notifyListener(mSearchTask, 0, null);
        if (mSearchTask.getState() == Thread.State.NEW) {
            mSearchTask.start();
        }
    }

    /**
     * Stops the search; the listener gets nothing more.
     */
    public synchronized void release() {
        if (mSearchTask != null) {
            mSearchTask.mIsReleased = true;
            mSearchTask.interrupt();
            mSearchTask = null;
        }
    }

    private synchronized void onTaskEnd(SearchTask task) {
        if (mSearchTask == task) {
            mSearchTask = null;
        }
    }

    /**
     * IP address of the phone on the Wi-Fi ("0.0.0.0" when not connected).
     */
    public static String getWifiConnectIP(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = 0;
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                ip = wifiInfo.getIpAddress();
            }
        }
        return intToIp(ip);
    }

    private static String getSearchAddress(Context context) {
        String address = System.getProperty(PROPERTY_ADDRESS);
        if (!TextUtils.isEmpty(address)) {
            return address;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager == null ? null : wifiManager.getDhcpInfo();
        if (dhcpInfo == null || dhcpInfo.ipAddress == 0 || dhcpInfo.netmask == 0) {
            return BROADCAST_ADDRESS;
        }
        return intToIp((dhcpInfo.ipAddress & dhcpInfo.netmask) | ~dhcpInfo.netmask);
    }

    /**
     * Android keeps IPv4 addresses in an int with the first byte lowest.
     */
    private static String intToIp(int ip) {
        return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xFF, (ip >> 8) & 0xFF, (ip >> 16) & 0xFF, (ip >> 24) & 0xFF);
    }

    private static byte[] buildRequest(String wifiSsid, String wifiPwd, int waitPwdState) {
        JSONObject json = new JSONObject();
        try {
            json.put("cmd", "search");
            if (wifiSsid != null) {
                json.put("ssid", wifiSsid);
                json.put("pwd", wifiPwd == null ? "" : wifiPwd);
            }
            if (waitPwdState != NO_WAIT_PWD_STATE) {
                json.put("waitPwdState", waitPwdState);
            }
        } catch (JSONException e) {
            P2PLogger.e(TAG, "buildRequest: " + e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * what: 0 start, 1 result, 2 stop. Nothing is called once the task was released.
     */
    private void notifyListener(final SearchTask task, final int what, final SearchDeviceBean bean) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                ISearchDeviceListener listener = task.mListener;
                if (task.mIsReleased || listener == null) {
                    return;
                }
                if (what == 0) {
                    listener.onSearchStart();
                } else if (what == 1) {
                    listener.onSearchResult(bean);
                } else {
                    listener.onSearchStop();
                }
            }
        });
    }

    private class SearchTask extends Thread {
        volatile boolean mIsReleased;
        volatile ISearchDeviceListener mListener;
        private byte[] mRequest;
        private String mAddress;
        private int mPort;
        private long mEndTime;
        private long mNextSendTime;

        SearchTask() {
            super("SEARCH_DEVICE_THREAD");
        }

        /**
         * Called under the helper's lock, like the end check in run().
         */
        void update(ISearchDeviceListener listener, byte[] request, String address, int port) {
            mListener = listener;
            mRequest = request;
            mAddress = address;
            mPort = port;
            mEndTime = System.currentTimeMillis() + SEARCH_TIME;
            mNextSendTime = 0;
        }

        @Override
        public void run() {
            DatagramSocket socket = null;
            try {
                socket = new DatagramSocket();
                socket.setBroadcast(true);
                socket.setSoTimeout(RECEIVE_TIMEOUT);
                byte[] buffer = new byte[2048];
                while (!mIsReleased) {
                    byte[] request = null;
                    String address;
                    int port;
                    synchronized (SearchDeviceHelper.this) {
                        long now = System.currentTimeMillis();
                        if (now >= mEndTime) {
                            // Decided under the lock, so a startSearch either extends this search
                            // in time or starts a new one.
                            onTaskEnd(this);
                            break;
                        }
                        if (now >= mNextSendTime) {
                            request = mRequest;
                            mNextSendTime = now + SEND_INTERVAL;
                        }
                        address = mAddress;
                        port = mPort;
                    }
                    if (request != null) {
                        try {
                            socket.send(new DatagramPacket(request, request.length, InetAddress.getByName(address), port));
                        } catch (IOException e) {
                            P2PLogger.e(TAG, "send to %s:%d failed: %s", address, port, e.toString());
                        }
                    }
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    try {
                        socket.receive(packet);
                    } catch (SocketTimeoutException e) {
                        continue;
                    }
                    SearchDeviceBean bean = parseReply(packet);
                    if (bean != null) {
                        P2PLogger.e(TAG, "onSearchResult: " + bean);
                        notifyListener(this, 1, bean);
                    }
                }
            } catch (IOException e) {
                P2PLogger.e(TAG, "search failed: " + e);
            } finally {
                if (socket != null) {
                    socket.close();
                }
                onTaskEnd(this);
                notifyListener(this, 2, null);
            }
        }

        private SearchDeviceBean parseReply(DatagramPacket packet) {
            String text = new String(packet.getData(), packet.getOffset(), packet.getLength(), StandardCharsets.UTF_8);
            try {
                JSONObject json = new JSONObject(text);
                String did = json.optString("did");
                if (TextUtils.isEmpty(did)) {
                    return null;
                }
                String ip = json.optString("ip", packet.getAddress().getHostAddress());
                return new SearchDeviceBean(did, ip, json.optString("name"));
            } catch (JSONException e) {
                P2PLogger.e(TAG, "unreadable reply: " + text);
                return null;
            }
        }
    }
}
