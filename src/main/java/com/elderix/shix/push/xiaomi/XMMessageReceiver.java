/*
 * Receives Xiaomi MiPush callbacks. A pass-through message plays the default call sound and shows
 * the call/alarm notification with the message's own title and content. A click on a notification
 * starts SplashActivity in a new task. Arrived notifications, command results and registration
 * results are only logged, and the values they read are neither stored nor acted on.
 */
package com.elderix.shix.push.xiaomi;

import android.content.Context;
import android.content.Intent;

import com.elderix.shix.R;
import com.elderix.shix.ui.SplashActivity;
import com.elderix.shix.util.BellNotificationManager;
import com.elderix.shix.util.MediaPlayHelper;
import com.elderix.shix.util.SoundHelper;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.log.ByoneLogger;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * 小米推送消息接收
 */
public class XMMessageReceiver extends PushMessageReceiver {

    /**
     * Instance field built from the runtime class, so a subclass logs under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();

    // 通知渠道id
    public static final String CHANNEL_ID_STRING = EvteNor.getString(R.string.default_notification_channel_id);
    private static int status_code = 0;

    /**
     * 接收服务器透传推送消息，播放提示音并显示通知
     * @param context
     * @param miPushMessage MiPushMessage:可通过toString获取json字符串
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        ByoneLogger.e(TAG,"XM_onReceivePassThroughMessage:" + miPushMessage.toString());
        ByoneLogger.e(TAG,"小米推送---的返回结果" + miPushMessage.getContent());
        ByoneLogger.e(TAG,"小米推送---的返回结果" + miPushMessage.getDescription());
        // Unlike the FCM path, there is no alarm branch and no wake lock: each pass-through
        // message plays CALL_DEFAULT through the one-argument play.
        MediaPlayHelper.getInstance().play(SoundHelper.getInstance().CALL_DEFAULT);
        // Title and content are passed through unchanged; no default title or empty-string
        // substitution happens here.
        BellNotificationManager.getInstance().createShowCallAlarmNotification(context,miPushMessage.getTitle(),miPushMessage.getContent());
    }

    /**
     * 点击通知后回调，启动应用
     * @param context
     * @param miPushMessage MiPushMessage:可通过toString获取json字符串
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        ByoneLogger.e(TAG,"XM_onNotificationMessageClicked:" + miPushMessage.toString());
        String alias = miPushMessage.getAlias();
        String content = miPushMessage.getContent();
        ByoneLogger.e(
                "点击了透传推送过来的消息",
                "XM_onNotificationMessageClicked" + "alias="
                        + alias + "description="
                        + miPushMessage.getDescription() + "title="
                        + miPushMessage.getTitle() + "topic="
                        + miPushMessage.getTopic() + "userAccount="
                        + miPushMessage.getUserAccount() + "content=" + content);
        ByoneLogger.e("XMMessageReceiver", "推送通知被点击了");

        // The activity is started from a receiver context, which is not an Activity, so
        // FLAG_ACTIVITY_NEW_TASK is required for startActivity to be allowed.
        Intent intent = new Intent();
        intent.setClass(context.getApplicationContext(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 接收服务器推送的通知消息回调
     *
     * @param context
     * @param miPushMessage MiPushMessage:可通过toString获取json字符串
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        ByoneLogger.e(TAG,"XM_onNotificationMessageArrived:" + miPushMessage.toString());
        ByoneLogger.e(TAG,"XM_onNotificationMessageArrived:" + miPushMessage.getDescription());

    }

    /**
     * 接收客户端向服务器发送命令消息后返回的响应
     * @param context
     * @param commandMessage
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage commandMessage) {
        ByoneLogger.e(TAG,"XM_onCommandResult:" + commandMessage.toString());
        long commandResultCode = commandMessage.getResultCode();

    }

    /**
     *
     * 接收客户端向服务器发送注册命令消息后返回的响应
     * @param context
     * @param commandMessage
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage commandMessage) {
        ByoneLogger.e(TAG,"XM_onReceiveRegisterResult:" + commandMessage.toString());
        long resultCode = commandMessage.getResultCode();
        String command = commandMessage.getCommand();
        List<String> arguments = commandMessage.getCommandArguments();
        // Takes the first command argument when the list is non-empty; null or [] yields null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        // The "register" command reads its result code, and any other command reads its reason;
        // neither value is kept.
        if ("register".equals(command)) {
            long registerResultCode = commandMessage.getResultCode();
        } else {
            commandMessage.getReason();
        }
    }
}
