package com.elderix.shix.constant;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.listener.ISuccessCallBack;
import com.google.firebase.iid.FirebaseInstanceId;

/**
 * This phone's push token and push type, registered on the server and on the devices. vivo phones
 * use the vivo push service once it has given a registration id; all others use FCM, whose token
 * MyFirebaseMessagingService.onNewToken hands over (setFcmToken).
 */
public class PushConfig {

    /**
     * Push type numbers sent with the token ("type" to the server, "pushType" to a device).
     */
    public static final int PUSH_TYPE_FCM = 1;
    public static final int PUSH_TYPE_VIVO = 2;

    /**
     * Registration id from the vivo push service (PushMessageReceiverImpl), also kept in
     * "app_config" under "push_vivo_token".
     */
    public static String VIVO_TOKEN = "";

    /**
     * Token FCM gave (MyFirebaseMessagingService.onNewToken), also kept in "app_config" under
     * "push_fcm_token".
     */
    public static String FCM_TOKEN = "";

    public static void setFcmToken(String token) {
        FCM_TOKEN = token;
        SPUtils.getInstance("app_config").put("push_fcm_token", token);
    }

    public static int getPhonePushType() {
        return TextUtils.isEmpty(getVivoToken()) ? PUSH_TYPE_FCM : PUSH_TYPE_VIVO;
    }

    /**
     * The token known now, or "" when there is none yet.
     */
    public static String getPhoneToken() {
        String vivoToken = getVivoToken();
        if (!TextUtils.isEmpty(vivoToken)) {
            return vivoToken;
        }
        if (!TextUtils.isEmpty(getFcmToken())) {
            return FCM_TOKEN;
        }
        try {
            String token = FirebaseInstanceId.getInstance().getToken();
            return token == null ? "" : token;
        } catch (IllegalStateException e) {
            // Firebase is not set up in this build
            return "";
        }
    }

    /**
     * Hands over the token once it is known (at once for vivo, else when FCM delivers it). Nothing
     * is called when no token can be had.
     */
    public static void getPhoneToken(ISuccessCallBack<String> callBack) {
        String vivoToken = getVivoToken();
        if (!TextUtils.isEmpty(vivoToken)) {
            callBack.onSuccess(vivoToken);
            return;
        }
        if (!TextUtils.isEmpty(getFcmToken())) {
            callBack.onSuccess(FCM_TOKEN);
            return;
        }
        try {
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(result -> {
                if (!TextUtils.isEmpty(result.getToken())) {
                    callBack.onSuccess(result.getToken());
                }
            });
        } catch (IllegalStateException e) {
            // Firebase is not set up in this build
        }
    }

    private static String getVivoToken() {
        if (TextUtils.isEmpty(VIVO_TOKEN)) {
            VIVO_TOKEN = SPUtils.getInstance("app_config").getString("push_vivo_token", "");
        }
        return VIVO_TOKEN;
    }

    private static String getFcmToken() {
        if (TextUtils.isEmpty(FCM_TOKEN)) {
            FCM_TOKEN = SPUtils.getInstance("app_config").getString("push_fcm_token", "");
        }
        return FCM_TOKEN;
    }
}
