/*
 * OPPO push service subclass. For each of the three message kinds, it passes the message to the
 * superclass first and then logs it. Command and app messages are logged through toString, and SPT
 * data messages through their content string. Nothing is shown, stored or played here.
 */
package com.elderix.shix.push.oppo;

import android.content.Context;

import com.heytap.mcssdk.AppPushService;
import com.heytap.mcssdk.mode.AppMessage;
import com.heytap.mcssdk.mode.CommandMessage;
import com.heytap.mcssdk.mode.SptDataMessage;
import com.evtenor.lib.log.ByoneLogger;

public class AppPushMessageService extends AppPushService {

    @Override
    public void processMessage(Context context, CommandMessage commandMessage) {
        super.processMessage(context, commandMessage);
        ByoneLogger.e(AppPushMessageService.class.getSimpleName(), "CommandMessage: " + commandMessage.toString());
    }

    @Override
    public void processMessage(Context context, AppMessage appMessage) {
        super.processMessage(context, appMessage);
        appMessage.getContent();
        ByoneLogger.e(AppPushMessageService.class.getSimpleName(), "AppMessage: " + appMessage.toString());
    }

    @Override
    public void processMessage(Context context, SptDataMessage sptDataMessage) {
        // The superclass gets the application context rather than the context passed in.
        super.processMessage(context.getApplicationContext(), sptDataMessage);
        String content = sptDataMessage.getContent();
        ByoneLogger.e(AppPushMessageService.class.getSimpleName(), "SptDataMessage: " + content);
    }


}
