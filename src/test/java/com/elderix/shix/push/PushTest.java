/*
 * Drives the app's push handling under Robolectric: messages go in through AppHost as FCM
 * messages, maker push broadcasts or service starts, and the tests check the posted notifications,
 * the ringtone from Views.ringtone, wake locks, stored tokens and log lines. Each test starts with
 * the app_config and user_info preferences cleared and the static tokens in PushConfig emptied.
 * The After method clears them again and stops MediaPlayHelper, so a sound that is still playing
 * cannot carry into the next test. The static counter sCount makes account names, device ids and
 * reg ids unique per test, because stored state outlives one test in the same process.
 */
package com.elderix.shix.push;

import static com.elderix.shix.Views.ringtone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.Stored;
import com.elderix.shix.Waits;
import com.elderix.shix.R;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.constant.PushConfig;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.database.DeviceRecordsDBHelper;
import com.elderix.shix.ui.SplashActivity;
import com.elderix.shix.ui.chat.ChatMessageActivity;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.ui.user.LoginNewActivity;
import com.elderix.shix.ui.user.UserActivity;
import com.elderix.shix.util.BellNotificationManager;
import com.elderix.shix.util.MediaPlayHelper;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

import standin.device.Doorbell;
import standin.host.AppHost;
import standin.rest.Accounts;

/** Push messages from FCM and the phone makers' push services, the push token, the notification channels. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Each freshPhone call increments it, so it numbers the tests in run order from 1; with 3 it
     * gives the name push3 and the id PUSH-000003-FCMTK, which no earlier test can have
     * registered.
     */
    private static int sCount;
    private Application mApp;

    @BeforeClass
    public static void startStandIns() throws Exception {
        // Runs once for the class, before the first freshPhone, so every test below can reach the
        // hosts AppHost starts here.
        AppHost.startStandIns();
    }

    @Before
    public void freshPhone() {
        // Counted before anything else, so the test body reads its own number in sCount.
        sCount++;
        mApp = RuntimeEnvironment.getApplication();
        // Both preference files are wiped, so chosen sounds, login data and a stored maker reg id
        // from an earlier test are gone.
        SPUtils.getInstance("app_config").clear();
        SPUtils.getInstance("user_info").clear();
        // The tokens also live in static fields of PushConfig, which survive between tests in one
        // process, so they are reset apart from the preferences.
        PushConfig.VIVO_TOKEN = "";
        PushConfig.FCM_TOKEN = "";
    }

    /** The stored state is kept for the process; later tests start from a phone without a push token. */
    @After
    public void forgetTokens() {
        // Stopped first, so a looping alarm or call sound from this test is not still playing when
        // the next one starts.
        MediaPlayHelper.getInstance().stop();
        // Only app_config is cleared here; user_info is left for freshPhone to clear before the
        // next test.
        SPUtils.getInstance("app_config").clear();
        PushConfig.VIVO_TOKEN = "";
        PushConfig.FCM_TOKEN = "";
    }

    @Test
    public void fcmAlarmRingsTheChosenSoundWakesTheScreenAndItsNotificationOpensSplash() throws Exception {
        // audio_alarm picks the alarm sound by file name, and the test expects DJ.wav to play
        // R.raw.dj.
        SPUtils.getInstance("app_config").put("audio_alarm", "DJ.wav");
        // The screen is turned off, so the wake lock checked below can only come from the alarm;
        // in the call test the screen stays on and no lock is taken.
        shadowOf(mApp.getSystemService(PowerManager.class)).turnScreenOn(false);

        // A data-only message with a text field is expected to be handled as an alarm on the
        // CallAlarmReminder channel, with the text as its body.
        AppHost.fcmMessage(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("text", "Front door ALARMING").build());
        // Lets the app run for 100 ms, so the notification can be posted and the sound started
        // before anything is checked.
        AppHost.run(100);

        Notification notification = onlyNotification();
        assertEquals("Shix", shadowOf(notification).getContentTitle().toString());
        assertEquals("Front door ALARMING", shadowOf(notification).getContentText().toString());
        assertEquals("CallAlarmReminder", notification.getChannelId());
        assertEquals(R.raw.dj, shadowOf(ringtone()).getSourceResId());
        assertTrue(ringtone().isLooping());
        // The tag bright on the latest wake lock shows that the dark screen was woken.
        assertEquals("bright", shadowOf(ShadowPowerManager.getLatestWakeLock()).getTag());
        // The alarm sound loops, but it is still expected to be released within 8 seconds.
        AppHost.run(8000);
        assertNull(ringtone());

        // Sending the PendingIntent only records the started activity on the shadow application,
        // so the intent is read back and started through AppHost to check that it really builds
        // SplashActivity.
        notification.contentIntent.send();
        Intent opened = shadowOf(mApp).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(AppHost.start(opened) instanceof SplashActivity);
    }

    @Test
    public void fcmNotificationRingsTheCallSoundAndAMessageWithoutContentStillNotifies() {
        // audio_call picks the call sound, and Phone.wav is expected to play R.raw.phone.
        SPUtils.getInstance("app_config").put("audio_call", "Phone.wav");
        Bundle fields = new Bundle();
        // In the FCM bundle format, gcm.n.e set to 1 marks a notification message, and gcm.n.title
        // and gcm.n.body carry its title and body.
        fields.putString("gcm.n.e", "1");
        fields.putString("gcm.n.title", "Doorbell");
        fields.putString("gcm.n.body", "Someone is at the door");
        AppHost.fcmMessage(new RemoteMessage(fields));
        AppHost.run(100);

        Notification call = onlyNotification();
        assertEquals("Doorbell", shadowOf(call).getContentTitle().toString());
        assertEquals("Someone is at the door", shadowOf(call).getContentText().toString());
        assertEquals(R.raw.phone, shadowOf(ringtone()).getSourceResId());
        // The screen is on: nothing to wake
        assertNull(ShadowPowerManager.getLatestWakeLock());
        // With the first 100 ms, the call sound is still playing at 14.1 s and gone by 15.2 s, so
        // its time limit falls between the two.
        AppHost.run(14000);
        assertTrue(ringtone().isPlaying());
        AppHost.run(1100);
        assertNull(ringtone());

        // Cleared, so onlyNotification counts the next notification on its own.
        notificationManager().cancelAll();
        // This message has neither data nor notification fields, yet the test expects a
        // notification with the app title, an empty body and the call sound.
        AppHost.fcmMessage(new RemoteMessage.Builder("sender@fcm.googleapis.com").build());
        AppHost.run(100);
        Notification empty = onlyNotification();
        assertEquals("Shix", shadowOf(empty).getContentTitle().toString());
        assertEquals("", shadowOf(empty).getContentText().toString());
        assertEquals(R.raw.phone, shadowOf(ringtone()).getSourceResId());
    }

    @Test
    public void theFcmTokenIsWhatAutoLoginDeviceConnectAndLogoutSend() {
        // Built from sCount, so the account is new on the server for each test.
        String name = "push" + sCount;
        Accounts.User user = Accounts.add(name, "Secret#123", null, true);
        // The guide flag is set to false, so the launch below skips the guide and reaches the main
        // screen.
        SPUtils.getInstance("app_config").put("is_show_already_guide", false);
        SPUtils stored = SPUtils.getInstance("user_info");
        stored.put("user_id", user.id);
        stored.put("user_name", name);
        stored.put("password", "Secret#123");
        stored.put("token", Accounts.issueToken(user));
        stored.put("is_login", true);
        // The stored login is three minutes old and carries a token issued for this user; the
        // launch is expected to log in with it without any input.
        stored.put("login_time", System.currentTimeMillis() - 3 * 60000L);
        // Both the in-memory list and the database table are emptied, so the only device the app
        // can connect to is the one made next.
        Constants.DEVICE_LIST.clear();
        forgetStoredDevices();
        Doorbell doorbell = device(String.format("PUSH-%06d-FCMTK", sCount), name);

        // The token callback stores the token, and PushConfig then reports it with PUSH_TYPE_FCM,
        // since no maker reg id is set.
        AppHost.fcmToken("fcm-" + name);
        assertEquals("fcm-" + name, PushConfig.getPhoneToken());
        assertEquals(PushConfig.PUSH_TYPE_FCM, PushConfig.getPhonePushType());

        // Auto-login registers it on the server, the connected device gets it too
        Activity main = AppHost.launch();
        assertTrue(main instanceof DeviceMainActivity);
        // Polls for up to 20 s until both the server's token list and the device's token field are
        // filled, because the two arrive by separate paths.
        waitFor(() -> !Accounts.pushTokensOf(user.id).isEmpty() && ("fcm-" + name).equals(doorbell.get("token")), 20000);
        // The first entry is read because exactly one registration has happened.
        Accounts.PushToken push = Accounts.pushTokensOf(user.id).get(0);
        assertEquals("fcm-" + name, push.token);
        assertEquals(PushConfig.PUSH_TYPE_FCM, push.type);
        assertEquals(PushConfig.PUSH_TYPE_FCM, doorbell.getInt("pushType"));

        // Logging out drops it from the server
        Activity account = AppHost.start(new Intent(main, UserActivity.class));
        // The quit button is expected to open LoginNewActivity and remove the token from the
        // server.
        account.findViewById(R.id.btn_user_quit).performClick();
        assertEquals(LoginNewActivity.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> Accounts.pushTokensOf(user.id).isEmpty(), 5000);
        // Destroying the main screen is expected to close the device connection; waiting until
        // connections reach 0 keeps the connection from lasting into later tests.
        AppHost.controller(main).pause().stop().destroy();
        waitFor(() -> doorbell.connections() == 0, 10000);
    }

    @Test
    public void xiaomiRingsAndNotifiesOnAPassThroughMessageAndAClickOpensSplash() {
        // A pass-through message broadcast to the app's own package: the receiver posts the
        // notification itself and plays R.raw.sound once, without looping.
        AppHost.broadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(mApp.getPackageName())
                .putExtra("title", "Doorbell").putExtra("content", "Someone is at the door"));
        Notification notification = onlyNotification();
        assertEquals("Doorbell", shadowOf(notification).getContentTitle().toString());
        assertEquals("Someone is at the door", shadowOf(notification).getContentText().toString());
        assertEquals(R.raw.sound, shadowOf(ringtone()).getSourceResId());
        assertFalse(ringtone().isLooping());

        // A notification the push service showed itself is only logged
        MediaPlayHelper.getInstance().stop();
        // MESSAGE_ARRIVED is for a notification the service has already shown, so the count stays
        // at 1, no sound starts and only a log line is expected.
        AppHost.broadcast(new Intent("com.xiaomi.mipush.MESSAGE_ARRIVED").setPackage(mApp.getPackageName())
                .putExtra("description", "shown by the service"));
        assertEquals(1, shadowOf(notificationManager()).getAllNotifications().size());
        assertNull(ringtone());
        assertTrue(logged("XM_onNotificationMessageArrived:shown by the service"));

        // With notification_clicked, the same action is handled as a click; SplashActivity needs
        // FLAG_ACTIVITY_NEW_TASK because a receiver has no activity to start it from.
        AppHost.broadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(mApp.getPackageName())
                .putExtra("notification_clicked", true).putExtra("content", "Someone is at the door"));
        Intent opened = shadowOf(mApp).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void vivoStoresItsRegIdAndOppoMessagesAreLogged() {
        // A RECEIVE broadcast with reg_id stores the id under push_vivo_token and makes it the
        // phone token with PUSH_TYPE_VIVO, because the FCM token is empty.
        AppHost.broadcast(new Intent("com.vivo.pushclient.action.RECEIVE").setPackage(mApp.getPackageName())
                .putExtra("reg_id", "vivo-reg-" + sCount));
        assertEquals("vivo-reg-" + sCount, SPUtils.getInstance("app_config").getString("push_vivo_token"));
        assertEquals("vivo-reg-" + sCount, PushConfig.getPhoneToken());
        assertEquals(PushConfig.PUSH_TYPE_VIVO, PushConfig.getPhonePushType());
        // Without reg_id, the same action is handled as a notification click and is only logged.
        AppHost.broadcast(new Intent("com.vivo.pushclient.action.RECEIVE").setPackage(mApp.getPackageName())
                .putExtra("title", "Doorbell"));
        assertTrue(logged("onNotificationMessageClicked"));

        // Both message services are started by class name; the type extra picks the message kind,
        // and the assertions below expect 3, 2 and 1 to be logged as SptDataMessage, AppMessage
        // and CommandMessage.
        Intent app = new Intent("com.heytap.msp.push.RECEIVE_MCS_MESSAGE")
                .setClassName(mApp, "com.elderix.shix.push.oppo.AppPushMessageService");
        AppHost.startService(new Intent(app).putExtra("type", 3).putExtra("content", "spt-" + sCount));
        AppHost.startService(new Intent(app).putExtra("type", 2).putExtra("title", "Doorbell").putExtra("content", "app-" + sCount));
        Intent old = new Intent("com.coloros.mcs.action.RECEIVE_MCS_MESSAGE")
                .setClassName(mApp, "com.elderix.shix.push.oppo.PushMessageService");
        AppHost.startService(new Intent(old).putExtra("type", 1).putExtra("command", 12289).putExtra("content", "cmd-" + sCount));
        assertTrue(logged("SptDataMessage: spt-" + sCount));
        assertTrue(logged("AppMessage: AppMessage{title=Doorbell, content=app-" + sCount + "}"));
        assertTrue(logged("CommandMessage: CommandMessage{command=12289, responseCode=0, content=cmd-" + sCount + "}"));
        // A message of a type the SDK does not know reaches no callback
        AppHost.startService(new Intent(app).putExtra("type", 9).putExtra("content", "unknown-" + sCount));
        assertFalse(logged("unknown-" + sCount));
        // None of these service messages posts a notification.
        assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());
    }

    @Test
    public void channelsForCallsAlarmsAndChatAreMadeOnFirstUse() throws Exception {
        // The manager is made once per process: here as in a new one
        Constructor<BellNotificationManager> create = BellNotificationManager.class.getDeclaredConstructor();
        // setAccessible is needed because the constructor is not public; the test expects this new
        // instance to create the two channels.
        create.setAccessible(true);
        BellNotificationManager manager = create.newInstance();

        List<NotificationChannel> channels = shadowOf(notificationManager()).getNotificationChannels();
        // Exactly two channels exist, so nothing besides this manager has created one.
        assertEquals(2, channels.size());
        for (String id : new String[] {"CallAlarmReminder", "ChatReminder"}) {
            NotificationChannel channel = notificationManager().getNotificationChannel(id);
            assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
            assertTrue(channel.shouldShowLights());
            assertTrue(channel.canShowBadge());
            assertEquals(Notification.VISIBILITY_PUBLIC, channel.getLockscreenVisibility());
        }

        // Calls and alarms stack, the background one and the chat's replace their last
        manager.createShowCallAlarmNotification(mApp, "Doorbell", "Call one");
        manager.createShowCallAlarmNotification(mApp, "Doorbell", "Call two");
        manager.showAndroid10BackgroundCallAlarmNotification(mApp, "Doorbell", "Background one");
        manager.showAndroid10BackgroundCallAlarmNotification(mApp, "Doorbell", "Background two");
        manager.showChatNotification(mApp, "Support", "<b>First</b>");
        manager.showChatNotification(mApp, "Support", "<b>Second</b>");
        assertEquals(4, shadowOf(notificationManager()).getAllNotifications().size());
        assertEquals("Background two", shadowOf(shadowOf(notificationManager()).getNotification(1000)).getContentText().toString());
        Notification chat = shadowOf(notificationManager()).getNotification(1001);
        assertEquals("ChatReminder", chat.getChannelId());
        // The chat text is expected without its bold tags, so the markup is rendered rather than
        // shown as raw text.
        assertEquals("Second", shadowOf(chat).getContentText().toString());
        PendingIntent open = chat.contentIntent;
        // getSavedIntent reads the intent the PendingIntent wraps, without sending it.
        assertEquals(ChatMessageActivity.class.getName(), shadowOf(open).getSavedIntent().getComponent().getClassName());
    }

    // ---- helpers ----

    private NotificationManager notificationManager() {
        return mApp.getSystemService(NotificationManager.class);
    }

    private Notification onlyNotification() {
        // Fails the test unless exactly one notification is posted, so callers cancel earlier ones
        // first.
        List<Notification> all = shadowOf(notificationManager()).getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    private static boolean logged(String text) {
        // Checks every line ShadowLog has captured for the substring, whatever its tag or level.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The app's table is kept for the process: earlier tests' cameras go. */
    private static void forgetStoredDevices() {
        // Each delete runs asynchronously, so the loop only subscribes, and the wait below polls
        // until Stored.dids is empty, for up to 5 s.
        for (String did : Stored.dids()) {
            DeviceRecordsDBHelper.deleteDidRecord(did).subscribe();
        }
        waitFor(() -> Stored.dids().isEmpty(), 5000);
    }

    /** A camera stored in the app's table (as the add screens store it) and its stand-in device. */
    private static Doorbell device(String did, String user) {
        DeviceRecords records = new DeviceRecords();
        records.setDid(did);
        records.setName("Front door");
        records.setUser(user);
        records.setPassword("123456");
        // A one-element array lets the lambda set the flag; the insert finishes asynchronously,
        // and the wait blocks until its subscriber has run.
        boolean[] done = {false};
        DeviceRecordsDBHelper.insert(records).subscribe(isNew -> done[0] = true);
        waitFor(() -> done[0], 5000);
        // Made with the same id, user and password as the stored record, so the app can log in to
        // the device it finds in its table.
        return Doorbell.create(did, user, "123456");
    }

    private static void waitFor(BooleanSupplier condition, long maxMillis) {
        Waits.until(condition, maxMillis);
    }
}
