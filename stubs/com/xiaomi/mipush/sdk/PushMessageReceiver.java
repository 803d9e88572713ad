// Stand-in for the Xiaomi push SDK, which no registry serves: only the members this app calls.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver of the push service's broadcasts. An intent with EXTRA_COMMAND is a command result
 * (made from EXTRA_COMMAND, EXTRA_RESULT_CODE, EXTRA_REASON, EXTRA_COMMAND_ARGUMENTS): "register"
 * goes to onReceiveRegisterResult, others to onCommandResult. Otherwise it is a message (made
 * from EXTRA_CONTENT, EXTRA_DESCRIPTION, EXTRA_TITLE, EXTRA_ALIAS, EXTRA_TOPIC,
 * EXTRA_USER_ACCOUNT): ACTION_MESSAGE_ARRIVED goes to onNotificationMessageArrived, a true
 * EXTRA_NOTIFICATION_CLICKED to onNotificationMessageClicked, others to
 * onReceivePassThroughMessage. The default callbacks do nothing.
 */
public class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";

    public static final String EXTRA_COMMAND = "command";
    public static final String EXTRA_RESULT_CODE = "result_code";
    public static final String EXTRA_REASON = "reason";
    public static final String EXTRA_COMMAND_ARGUMENTS = "command_arguments";
    public static final String EXTRA_NOTIFICATION_CLICKED = "notification_clicked";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_DESCRIPTION = "description";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_ALIAS = "alias";
    public static final String EXTRA_TOPIC = "topic";
    public static final String EXTRA_USER_ACCOUNT = "user_account";

    public static final String COMMAND_REGISTER = "register";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(EXTRA_COMMAND)) {
            MiPushCommandMessage command = new MiPushCommandMessage();
            command.setCommand(intent.getStringExtra(EXTRA_COMMAND));
            command.setResultCode(intent.getLongExtra(EXTRA_RESULT_CODE, 0));
            command.setReason(intent.getStringExtra(EXTRA_REASON));
            command.setCommandArguments(intent.getStringArrayListExtra(EXTRA_COMMAND_ARGUMENTS));
            if (COMMAND_REGISTER.equals(command.getCommand())) {
                onReceiveRegisterResult(context, command);
            } else {
                onCommandResult(context, command);
            }
            return;
        }
        MiPushMessage message = new MiPushMessage();
        message.setContent(intent.getStringExtra(EXTRA_CONTENT));
        message.setDescription(intent.getStringExtra(EXTRA_DESCRIPTION));
        message.setTitle(intent.getStringExtra(EXTRA_TITLE));
        message.setAlias(intent.getStringExtra(EXTRA_ALIAS));
        message.setTopic(intent.getStringExtra(EXTRA_TOPIC));
        message.setUserAccount(intent.getStringExtra(EXTRA_USER_ACCOUNT));
        if (ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, message);
        } else if (intent.getBooleanExtra(EXTRA_NOTIFICATION_CLICKED, false)) {
            onNotificationMessageClicked(context, message);
        } else {
            onReceivePassThroughMessage(context, message);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
