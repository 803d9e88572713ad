/*
 * Holds the string names of preference files such as SP_USER and of the keys stored in them, as
 * used with SPUtils.getInstance(file).getString(key). These values are what ends up on disk, so
 * changing any string leaves data saved under the old string unread after an update.
 */
package com.elderix.shix.base;

public class SPKeys {

    public static final String KEY_IS_LOGIN = "is_login";

    public static final String KEY_APP_MODE_TEST = "app_mode_test";
    // 最后一次登录时间
    public static final String KEY_LOGIN_TIME = "login_time";

    /**
     * Preference file name separate from SP_USER, so clearing the user file does not touch entries
     * kept here.
     */
    public static final String SP_APP = "app_config";

    // ----------------------用户信息-------------------------
    public static final String SP_USER = "user_info";
    //Email、手机号或用户信息
    public static final String KEY_USER_NAME = "user_name";
    //密碼
    public static final String KEY_USER_PASSWORD = "password";
    /**
     * Distinct from KEY_USER_NAME, which may hold the email or phone number used to sign in.
     */
    public static final String KEY_EMAIL = "bind_email";
    //用戶ID UID
    public static final String KEY_USER_ID = "user_id";
    //accessKeyId accessKeySecret
    public static final String KEY_ACCESS_KEY_ID = "access_key_id";
    public static final String KEY_ACCESS_KEY_SECRET = "access_key_secret";
    //Token
    public static final String KEY_TOKEN = "token";
    //鉴权Token
    public static final String KEY_SECURITY_TOKEN = "security_token";
    //鉴权Token时间
    public static final String KEY_EXPIRATION = "expiration";

    // ----------------------OSS信息-------------------------
    public static final String SP_OSS = "oss_info";

    public static final String KEY_IS_SHOW_GUIDE = "is_show_already_guide";


    // ----------------------设备信息SP文件-------------------------
    public static final String SP_DEVICE_PUSH = "device_push_register";
    /**
     * Grouped with the per-vendor push token keys under the device push file.
     */
    public static final String KEY_APP_UUID = "app_uuid";
    //小米Push Token
    public static final String KEY_PUSH_XM_TOKEN = "push_xm_token";
    //华为Push Token
    public static final String KEY_PUSH_HW_TOKEN = "push_hw_token";
    //oppoPush Token
    public static final String KEY_PUSH_OPPO_TOKEN = "push_oppo_token";
    //vivoPush Token
    public static final String KEY_PUSH_VIVO_TOKEN = "push_vivo_token";
    //fcmPush Token
    public static final String KEY_PUSH_FCM_TOKEN = "push_fcm_token";

    // ---------------ALEXA-----------
    public static final String SP_ALEXA_WEBRTC_ID = "alexa_webRtcId";
    public static final String SP_SERVER_CAMERA_ID = "server_cameraId";
    public static final String SP_ALEXA_DELETE_FAIL = "alexa_delete_fail";
    public static final String KEY_ALEXA_DELETE_FAIL_DID = "alexa_delete_did";


    //是否允许消息推送
    public static final String SP_PUSH_ENABLE = "push_enable";

    /**
     * The two unlock keys are separate, so a stored password and the no-password setting are kept
     * independently.
     */
    public static final String SP_UNLOCK_PASSWORD = "unlock_password";
    public static final String SP_UNLOCK_NO_PASSWORD = "unlock_no_password";

    // KEY_VERSION_UPDATE:是否需要进行版本强制更新,true需要,false不需要
    public static final String KEY_VERSION_UPDATE = "version_update";

    public static final String KEY_COUNTDOWN_INFO = "countdown_info";
    public static final String KEY_TIMING_INFO = "timing_info";

    /**
     * These strings differ from KEY_COUNTDOWN_INFO and KEY_TIMING_INFO, so switch entries and the
     * other countdown and timing entries never overwrite each other when kept in one file.
     */
    public static final String SWITCH_COUNTDOWN_INFO = "switch_countdown_info";
    public static final String SWITCH_TIMING_INFO = "switch_timing_info";

    /**
     * Separate keys for call and alarm sounds, so each can be set on its own.
     */
    public static final String KEY_AUDIO_CALL = "audio_call";
    public static final String KEY_AUDIO_ALARM = "audio_alarm";
    // 获取位置信息权限(需要校验WiFi的情况下使用)
    public static final String KEY_LOCATION_PERMISSION = "location_permission_wifi";


    // 配网目标WiFi
    public static final String WIFI_TARGET_NAME = "wifi_target_name";
    public static final String WIFI_TARGET_PWD = "wifi_target_pwd";

}
