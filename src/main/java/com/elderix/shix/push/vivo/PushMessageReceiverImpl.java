/*
 * Receives vivo push callbacks. Only the registration id has an effect: it is kept in
 * PushConfig.VIVO_TOKEN and persisted, while notification clicks are only logged.
 */
package com.elderix.shix.push.vivo;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.constant.PushConfig;
import com.evtenor.lib.log.ByoneLogger;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        ByoneLogger.e("PushMessageReceiver", "onNotificationMessageClicked");
    }

    @Override
    public void onReceiveRegId(Context context, String regid) {
        ByoneLogger.e("PushMessageReceiver", "onReceiveRegId: " + regid);
        PushConfig.VIVO_TOKEN = regid;
        // The static field serves readers in this process, and the "app_config" preference under
        // "push_vivo_token" keeps the same value across restarts.
        SPUtils.getInstance("app_config").put("push_vivo_token", PushConfig.VIVO_TOKEN);
    }

}
