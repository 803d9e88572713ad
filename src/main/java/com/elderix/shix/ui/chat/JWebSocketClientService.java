/*
 * Keeps one chat websocket connection open in the background and turns incoming messages into
 * EventBus events and notifications. A start builds the client and connects it on a worker thread.
 * It also schedules a heartbeat every 10 seconds on the service's handler and takes a partial wake
 * lock. Destroying the service cancels the heartbeat, closes the socket and releases the lock. The
 * client is static so the static sendMsg can be called from elsewhere without binding, as the
 * presenter does after an image upload.
 */
package com.elderix.shix.ui.chat;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.elderix.shix.R;
import com.elderix.shix.util.BellNotificationManager;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.net.UrlManager;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;

public class JWebSocketClientService extends Service {

    /**
     * Bound components receive this binder and reach the running service instance through
     * getService.
     */
    private JWebSocketClientBinder mBinder = new JWebSocketClientBinder();

    private static JWebSocketClient sJWebSocketClient;

    /** 每隔10秒进行一次对长连接的心跳检测 */
    private static final long HEART_BEAT_RATE = 10 * 1000;

    /**
     * The handler is created on the thread that constructs the service, so heartbeat runs happen
     * there. Blocking connect calls are moved to separate threads.
     */
    private Handler mHandler = new Handler();

    PowerManager.WakeLock wakeLock;

    private void acquireWakeLock() {
        // The lock is taken once per service lifetime; later start commands find it already set
        // and skip this.
        if (wakeLock == null){
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "PostLocationService");
            if (wakeLock != null) {
                wakeLock.acquire();
            }
        }
    }

    public static void startService(Context context) {
        // The start is skipped when the service is already running. Each onStartCommand builds a
        // new client and begins another heartbeat chain.
        if (ServiceUtils.isServiceRunning(JWebSocketClientService.class)) {
            return;
        }

        Intent service = new Intent(context, JWebSocketClientService.class);
        context.startService(service);
    }

    public static void stopService(Context context) {
        Intent service = new Intent(context, JWebSocketClientService.class);
        context.stopService(service);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        initSocketClient();
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
        acquireWakeLock();
        // START_STICKY asks the system to recreate the service after it is killed. That calls
        // onStartCommand again and rebuilds the connection.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // The heartbeat is cancelled first, so it cannot rebuild the client after closeConnect
        // sets it to null.
        mHandler.removeCallbacks(heartBeatRunnable);
        closeConnect();
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
        super.onDestroy();
    }

    /** 初始化 */
    private void initSocketClient() {
        // The address is the configured server, which the shix.ws.server system property can
        // override, with the stored user name appended directly.
        String address = System.getProperty("shix.ws.server", UrlManager.WEB_SOCKET_SERVER) + SPUtils.getInstance("user_info").getString("user_name");
        // URI.create throws IllegalArgumentException when the combined address is not a valid URI.
        URI uri = URI.create(address);
        ByoneLogger.e("JWebSocketClientService", "url = ：" + address);
        sJWebSocketClient =  new JWebSocketClient(uri) {

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                super.onOpen(handshakedata);
                ByoneLogger.e("JWebSocketClientService", "websocket连接成功");
            }

            @Override
            public void onMessage(String msg) {

                ByoneLogger.e("JWebSocketClientService", "收到的消息：" + msg);
                // Each parsed message is posted on EventBus. Only messages from another sender
                // raise a notification.
                ChatMessageBean bean = GsonUtils.fromJson(msg, ChatMessageBean.class);
                if (bean != null) {
                    EventBus.getDefault().post(bean);

                    if (!bean.isFromUs()) {
                        // 显示消息通知
                        checkLockAndShowNotification(bean.msg);
                    }
                }
            }
        };

        connect();
    }

    /** 连接websocket */
    private void connect() {
        // connectBlocking waits for the handshake, so it runs on a new thread and not on the
        // handler's thread. Exceptions are only printed, and the next heartbeat checks the state
        // again.
        new Thread() {
            @Override
            public void run() {
                try {
                    //connectBlocking多出一个等待操作，会先连接再发送，否则未连接发送会报错
                    sJWebSocketClient.connectBlocking();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /** 发送消息 */
    public static void sendMsg(String msg) {
        // Messages are dropped without notice while the client is null or not open. The payload is
        // a JSON object with sendUserType 2 and the text under sendText. For example, hello
        // becomes {"sendUserType":2,"sendText":"hello"}.
        if (null != sJWebSocketClient && sJWebSocketClient.isOpen()) {
            ByoneLogger.e("JWebSocketClientService", "发送的消息：" + msg);

            JSONObject obj = new JSONObject();
            try {
                obj.put("sendUserType",2);
                obj.put("sendText",msg);
                sJWebSocketClient.send(obj.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** 断开连接 */
    private void closeConnect() {
        try {
            // The field is cleared in finally even if close throws. After that, sendMsg drops
            // messages, and a heartbeat run would build a fresh client.
            if (null != sJWebSocketClient) {
                sJWebSocketClient.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sJWebSocketClient = null;
        }
    }

    /** 心跳检测 */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // A closed client is reconnected in place. A null one is rebuilt with a URI made from
            // the current settings. A client that is still connecting or already open is left
            // alone.
            if (sJWebSocketClient != null) {
                if (sJWebSocketClient.isClosed()) {
                    reconnectWs();
                }
            } else {
                // 如果client已为空，重新初始化连接
                initSocketClient();
            }
            // 每隔一定的时间，对长连接进行一次心跳检测
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    // 检测屏幕是否亮屏，如果没有，则亮屏
    private void checkLockAndShowNotification(String message) {
        // 管理锁屏的一个服务
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // Both branches send the same notification; the locked branch first wakes the screen if it
        // is off. Acquiring and then releasing a lock with ACQUIRE_CAUSES_WAKEUP turns the screen
        // on without holding it on.
        if (km.inKeyguardRestrictedInputMode()) { //闭屏
            // 获取电源管理器对象
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (!powerManager.isScreenOn()) {
                PowerManager.WakeLock wl = powerManager.newWakeLock(
                        PowerManager.ACQUIRE_CAUSES_WAKEUP
                                | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
                // 点亮屏幕
                wl.acquire();
                // 释放
                wl.release();
            }

            sendNotification(message);
        } else {
            sendNotification(message);
        }
    }

    private void sendNotification(String msg) {
        BellNotificationManager.getInstance().showChatNotification(this, EvteNor.getString(R.string.contact_us), msg);
    }


    /**
     * 开启重连
     */
    private void reconnectWs() {
        // This does not stop the heartbeat. reconnectWs is called from inside heartBeatRunnable,
        // which posts itself again right after this returns. reconnectBlocking waits for the new
        // handshake, so it gets its own thread.
        mHandler.removeCallbacks(heartBeatRunnable);
        new Thread() {
            @Override
            public void run() {
                try {
                    ByoneLogger.e("JWebSocketClientService", "开启重连");
                    sJWebSocketClient.reconnectBlocking();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    public class JWebSocketClientBinder extends Binder {
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }

}
