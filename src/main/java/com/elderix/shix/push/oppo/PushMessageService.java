/*
 * OPPO push service subclass that, for each message kind, calls the superclass and then logs the
 * message. It differs from AppPushMessageService only in logging app messages by their content
 * string instead of toString. No notification, sound or stored state results from these callbacks.
 */
package com.elderix.shix.push.oppo;

import android.content.Context;

import com.heytap.mcssdk.PushService;
import com.heytap.mcssdk.mode.AppMessage;
import com.heytap.mcssdk.mode.CommandMessage;
import com.heytap.mcssdk.mode.SptDataMessage;
import com.evtenor.lib.log.ByoneLogger;

public class PushMessageService extends PushService {


    @Override
    public void processMessage(Context context, CommandMessage commandMessage) {
        super.processMessage(context, commandMessage);
        ByoneLogger.e(PushMessageService.class.getSimpleName(), "CommandMessage: " + commandMessage.toString());
    }

    @Override
    public void processMessage(Context context, AppMessage appMessage) {
        super.processMessage(context, appMessage);
        String content = appMessage.getContent();
        ByoneLogger.e(PushMessageService.class.getSimpleName(), "AppMessage " + content);
    }



    @Override
    public void processMessage(Context context, SptDataMessage sptDataMessage) {
        // The superclass gets the application context rather than the caller's context.
        super.processMessage(context.getApplicationContext(), sptDataMessage);
        String content = sptDataMessage.getContent();
        ByoneLogger.e(PushMessageService.class.getSimpleName(), "SptDataMessage: " + content);
    }

}
