/*
 * Posts system notifications for call or alarm events and chat messages through one lazily created
 * singleton. On first use the holder class builds the instance. Its init fetches the
 * NotificationManager and, on Android O and later, registers the "CallAlarmReminder" and
 * "ChatReminder" channels that the show methods pass to createNotification. Call-alarm
 * notifications open SplashActivity and chat ones open ChatMessageActivity. Fixed ids make
 * background alarms and chat messages replace their previous notification, while the counter gives
 * other alarms their own.
 */
package com.elderix.shix.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;

import com.elderix.shix.R;
import com.elderix.shix.ui.SplashActivity;
import com.elderix.shix.ui.chat.ChatMessageActivity;
import com.evtenor.lib.app.EvteNor;

public class BellNotificationManager {

    /**
     * Fixed id, so each background alarm notification replaces the previous one instead of
     * stacking.
     */
    private final int BACKGROUND_NOTIFICATION_ID = 1000;
    private final int CHAT_NOTIFICATION_ID = 1001;
    /**
     * Incremented by each call of the three-argument createShowCallAlarmNotification, so every
     * such alarm gets a new id and stays visible beside earlier ones.
     */
    private int mNotificationId = 1;
    private NotificationManager mNotificationManager = null;

    private BellNotificationManager() {
        init();
    }

    public static BellNotificationManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE when getInstance first touches this class, and class
     * initialization runs once even across threads.
     */
    private static class Holder {
        private static final BellNotificationManager INSTANCE = new BellNotificationManager();
    }

    private void init() {
        this.mNotificationManager = (NotificationManager) EvteNor.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Without the system service no channels are created and every later notify is skipped, so
        // notifications are silently dropped.
        if (mNotificationManager == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel callAlarmChannel = new NotificationChannel("CallAlarmReminder",
                    "CallAlarmReminder", NotificationManager.IMPORTANCE_HIGH);
            final NotificationChannel chatChannel = new NotificationChannel("ChatReminder",
                    "ChatReminder", NotificationManager.IMPORTANCE_HIGH);
            callAlarmChannel.enableLights(true);
            callAlarmChannel.setShowBadge(true);
            callAlarmChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            chatChannel.enableLights(true);
            chatChannel.setShowBadge(true);
            chatChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotificationManager.createNotificationChannel(callAlarmChannel);
            mNotificationManager.createNotificationChannel(chatChannel);
        }

    }

    /**
     * Before Android O the channel id is ignored. From O on it must name a channel created in
     * init, or the system does not show the notification.
     */
    public Notification.Builder createNotification(Context context, String channelId) {
        Notification.Builder builderAp = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builderAp = new Notification.Builder(context);
        } else {
            builderAp = new Notification.Builder(context, channelId);
        }
        return builderAp;
    }

    public void createShowCallAlarmNotification(Context context, String title, String msg) {
        createShowCallAlarmNotification(context, title, msg, mNotificationId++);
    }

    public void createShowCallAlarmNotification(Context context, String title, String msg, int notificationId) {
        Notification.Builder builder = createNotification(context, "CallAlarmReminder");

        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT means all call-alarm notifications share one
        // PendingIntent for SplashActivity.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // A null title falls back to the app name and a null message to an empty string, so the
        // builder never gets null text.
        title = title == null ? EvteNor.getString(R.string.app_name) : title;
        msg = msg == null ? "" : msg;
        builder.setContentTitle(title);
        builder.setContentText(msg);
        builder.setSmallIcon(R.drawable.logo);
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true); //点击后通知自动消失
        builder.setContentIntent(pIntent);
        builder.setDefaults(Notification.DEFAULT_ALL);
        if (mNotificationManager != null) {
            mNotificationManager.notify(notificationId, builder.build());
        }
    }

    public void createShowChatNotification(Context context, String title, String msg, int notificationId) {
        Notification.Builder builder = createNotification(context, "ChatReminder");

        Intent intent = new Intent(context, ChatMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        title = title == null ? EvteNor.getString(R.string.app_name) : title;
        msg = msg == null ? "" : msg;
        builder.setContentTitle(title);
        // Unlike call alarms, chat text is parsed as HTML, so markup in msg is rendered rather
        // than shown literally.
        builder.setContentText(Html.fromHtml(msg));
        builder.setSmallIcon(R.drawable.logo);
        builder.setWhen(System.currentTimeMillis());
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setAutoCancel(true); //点击后通知自动消失
        builder.setContentIntent(pIntent);
        if (mNotificationManager != null) {
            mNotificationManager.notify(notificationId, builder.build());
        }
    }


    public void showAndroid10BackgroundCallAlarmNotification(Context context, String title, String msg) {
        createShowCallAlarmNotification(context, title, msg, BACKGROUND_NOTIFICATION_ID);
    }

    public void showChatNotification(Context context, String title, String msg) {
        createShowChatNotification(context, title, msg, CHAT_NOTIFICATION_ID);
    }
}
