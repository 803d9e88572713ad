/*
 * Receives Firebase Cloud Messaging callbacks: it stores each new token in PushConfig and turns
 * each incoming message into a call/alarm notification, a sound and a screen wake-up. Message
 * handling, the error toasts and the delayed lock releases are all posted to the handler from
 * EvteNor.getHandler(), so they run in posting order on that handler's thread. The context field
 * is filled in onCreate and read later by notifyMessage, so onCreate must run before any message
 * is handled, which the service lifecycle provides.
 */
package com.elderix.shix.push.fcm;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.elderix.shix.R;
import com.elderix.shix.constant.PushConfig;
import com.elderix.shix.util.BellNotificationManager;
import com.elderix.shix.util.MediaPlayHelper;
import com.elderix.shix.util.SoundHelper;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.log.ByoneLogger;

/**
 * 谷歌推送
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Application context captured in onCreate; notifyMessage passes it on to
     * BellNotificationManager.
     */
    private Context context = null;

    private static final String TAG = "FCM";
    private static int status_code = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        ByoneLogger.e(TAG, "onNewToken: " + token);
        // Called whenever Firebase issues or rotates a token, so PushConfig always holds the
        // latest one.
        PushConfig.setFcmToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
         ByoneLogger.e(TAG, "谷歌推送收到信息:" + remoteMessage.getData());
        if (remoteMessage.getNotification() != null) {
            ByoneLogger.e(TAG, "谷歌推送收到信息: getNotification = title: %s; body: %s", remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
        // Notification and sound run on the handler from EvteNor.getHandler(), not on the thread
        // that delivers the FCM message.
        EvteNor.getHandler().post(new Runnable() {
            @Override
            public void run() {
                String message = null;
                String title = null;
                // A non-empty "text" entry in the data payload wins, and the title then stays
                // null; otherwise the notification body and title are used; otherwise message is
                // null. For example, data {"text":"Alarming door"} gives message "Alarming door"
                // even if a notification part is also present.
                if (remoteMessage.getData() != null && !remoteMessage.getData().isEmpty() && !TextUtils.isEmpty(remoteMessage.getData().get("text"))) {
                    message = remoteMessage.getData().get("text");
                } else if (remoteMessage.getNotification() != null) {
                    message = remoteMessage.getNotification().getBody();
                    title = remoteMessage.getNotification().getTitle();
                } else {
                    message = null;
                }
                // The notification is shown for every message, even a null one, because
                // notifyMessage substitutes defaults.
                notifyMessage(title,message);
                // The match ignores case, so "ALARMING at gate" picks the alarm sound with 8000
                // and wakes the screen first. Anything else, including null or empty, plays the
                // call sound with 15000 and wakes the screen afterwards.
                if (!TextUtils.isEmpty(message) && message.toLowerCase().contains("alarming")){
                    handleWakeLock();
                    MediaPlayHelper.getInstance().play(SoundHelper.getInstance().getSoundAlarmRawId(),8000);
                }else {
                    MediaPlayHelper.getInstance().play(SoundHelper.getInstance().getSoundCallRawId(),15000);
                    handleWakeLock();
                }
            }
        });
    }


    @Override
    public void onSendError(String msgId, Exception exception) {
        super.onSendError(msgId, exception);
        EvteNor.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLong("FCM push onSendError");
            }
        });
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        ByoneLogger.e(TAG, "刪除信息");
        EvteNor.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLong("FCM delete info");
            }
        });
    }

    /**
     * An empty or null title falls back to the app_name string, and an empty or null message
     * becomes "", so the notification manager never receives null here.
     */
    private void notifyMessage(String title, String message) {
        title = TextUtils.isEmpty(title) ? EvteNor.getString(R.string.app_name) : title;
        message = TextUtils.isEmpty(message) ? "": message;
        BellNotificationManager.getInstance().createShowCallAlarmNotification(context, title, message);
    }

    @SuppressLint("InvalidWakeLockTag")
    private void handleWakeLock() {
        PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        // Acts only when the screen is off; while the screen is on, no wake lock or keyguard lock
        // is created.
        if(pm != null && !pm.isScreenOn()){
            // ACQUIRE_CAUSES_WAKEUP makes the acquire turn the screen on, instead of only keeping
            // it on.
            final PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK  | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            // Without reference counting, one release frees the lock however many times it was
            // acquired; both the acquire timeout and the posted release use 60 seconds.
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire(60 * 1000);
            EvteNor.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    wakeLock.release();
                }
            }, 60 * 1000);
            // The lock screen is dismissed for the same 60 seconds as the wake lock, and the
            // delayed reenableKeyguard then restores it.
            KeyguardManager keyguardManager = (KeyguardManager) EvteNor.getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
            final KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("unLock");
            keyguardLock.reenableKeyguard();
            keyguardLock.disableKeyguard();
            EvteNor.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    keyguardLock.reenableKeyguard();
                }
            }, 60 * 1000);
        }
    }

}
