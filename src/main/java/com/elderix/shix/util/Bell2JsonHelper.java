/*
 * Turns each device command into one JSON text and writes it to the device named by did through
 * EvtenorBellP2P. Every public method is a thin wrapper that picks a command number and hands send
 * alternating key and value arguments; send builds an ordered map, drops pairs whose value is null
 * and serializes it with GsonUtils. Nothing is returned and no state is kept between calls, so a
 * reply can only be matched to its request by the cmd it carries. Several setters share one
 * command number and differ only in the fields they add, so those fields are all that tells their
 * messages apart.
 */
package com.elderix.shix.util;

import com.blankj.utilcode.util.GsonUtils;
import com.elderix.shix.bean.Bell2AlarmBean;
import com.elderix.shix.bean.Bell2DateBean;
import com.elderix.shix.bean.Bell2LightBean;
import com.elderix.shix.bean.Bell2VideoInfoBean;
import com.elderix.shix.constant.PushConfig;
import com.p2p.EvtenorBellP2P;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * JSON commands sent to the device over P2P. Every command carries "cmd", "user" and "pwd"; the
 * reply comes back with the same cmd and is read by ParseBell2JsonHelper. Field names follow the
 * reply beans, so a setting goes out under the name it is read back with.
 */
public class Bell2JsonHelper {

    // Numbers that ParseBell2JsonHelper reads back.
    private static final int CMD_AUTH = 100;
    private static final int CMD_GET_DEVICE_INFO = 101;
    private static final int CMD_HEART = 102;               // answered with the power report
    private static final int CMD_GET_USER = 103;
    private static final int CMD_ADD_USER = 104;
    private static final int CMD_DELETE_USER = 105;
    private static final int CMD_GET_ALARM = 107;
    private static final int CMD_SET_ALARM = 108;
    private static final int CMD_GET_SD = 109;
    private static final int CMD_FORMAT_SD = 110;
    private static final int CMD_GET_WIFI = 112;
    private static final int CMD_SCAN_WIFI = 113;
    private static final int CMD_SET_WIFI = 114;
    private static final int CMD_GET_VIDEO_INFO = 121;
    private static final int CMD_SET_VIDEO_INFO = 122;
    private static final int CMD_GET_LIGHT = 203;
    private static final int CMD_SET_LIGHT = 204;
    private static final int CMD_GET_RECORD_YEAR = 205;
    private static final int CMD_GET_RECORD_DAY = 207;
    private static final int CMD_GET_DATE = 214;
    private static final int CMD_SET_DATE = 215;
    private static final int CMD_UPGRADE = 217;
    private static final int CMD_SET_PUSH = 301;
    private static final int CMD_GET_PUSH = 302;
    private static final int CMD_GET_OSS = 310;
    private static final int CMD_GET_DEVICE_NAME = 1001;
    private static final int CMD_GET_LOCK = 1010;
    private static final int CMD_SET_LOCK = 1011;
    private static final int CMD_GET_MOVE_PARAMS = 1012;
    private static final int CMD_SET_MOVE_PARAMS = 1014;

    // Numbers the reply parser does not show; chosen here.
    private static final int CMD_SET_DEVICE_INFO = 111;
    private static final int CMD_STREAM = 115;
    private static final int CMD_SNAPSHOT = 116;
    private static final int CMD_REBOOT = 117;
    private static final int CMD_RESET = 118;
    private static final int CMD_SET_ALARM_SWITCH = 123;
    private static final int CMD_CALL_ANSWER = 124;
    private static final int CMD_CALL_HANGUP = 125;
    private static final int CMD_PLAY_ALARM_SOUND = 126;
    private static final int CMD_UNLOCK = 127;
    private static final int CMD_PLAYBACK = 208;
    private static final int CMD_DELETE_PUSH = 303;
    private static final int CMD_SET_OSS = 311;
    private static final int CMD_MOVE = 1013;

    // Values of "direction" for CMD_MOVE.
    private static final int MOVE_UP = 1;
    private static final int MOVE_DOWN = 2;
    private static final int MOVE_LEFT = 3;
    private static final int MOVE_RIGHT = 4;
    private static final int MOVE_RESET_LEFT_RIGHT = 5;
    private static final int MOVE_RESET_UP_DOWN = 6;

    /**
     * Builds {"cmd", "user", "pwd", key1: value1, ...} and writes it to the device. Null values
     * are left out.
     */
    private static void send(String did, String user, String pwd, int cmd, Object... keyValues) {
        // A LinkedHashMap keeps insertion order, so the text always starts with cmd, user and pwd,
        // followed by the pairs in the order the caller passed them; a later pair with the same
        // key replaces the earlier value but keeps its position.
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("cmd", cmd);
        json.put("user", user);
        json.put("pwd", pwd);
        // Walks the varargs two at a time; with an odd count the last key has no value and is
        // skipped, e.g. ("a", 1, "b") puts only a:1, and with no varargs the loop does not run and
        // only the three header fields go out.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                // Keys must be Strings or this cast throws ClassCastException; a key of "cmd",
                // "user" or "pwd" would overwrite the header value, which is why the methods below
                // carry credentials under other names.
                json.put((String) keyValues[i], keyValues[i + 1]);
            }
        }
        // The call is fire-and-forget here: whether the write succeeded is not reported back to
        // the caller.
        EvtenorBellP2P.writeMessageToDevice(did, GsonUtils.toJson(json));
    }

    //---------------- 用户 ----------------

    public static void authProtocol(String did, String user, String pwd) {
        // Carries nothing beyond the header, so the device checks the user and pwd fields
        // themselves.
        send(did, user, pwd, CMD_AUTH);
    }

    public static void getUserProtocol(String did, String user, String pwd) {
        send(did, user, pwd, CMD_GET_USER);
    }

    public static void addUserProtocol(String did, String user, String pwd, String newUser, String newPwd) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("user", newUser);
        item.put("pwd", newPwd);
        // The new account goes inside a one-element "data" array, e.g.
        // "data":[{"user":"guest","pwd":"1234"}], so its user and pwd do not collide with the
        // header credentials that authorize the request.
        send(did, user, pwd, CMD_ADD_USER, "data", Collections.singletonList(item));
    }

    public static void deleteUserProtocol(String did, String user, String pwd, String delUser) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("user", delUser);
        // Same "data" array shape as adding a user, but the element holds only the user to remove.
        send(did, user, pwd, CMD_DELETE_USER, "data", Collections.singletonList(item));
    }

    //---------------- 设备信息 ----------------

    public static void getDeviceInfoProtocol(String did, String user, String pwd) {
        send(did, user, pwd, CMD_GET_DEVICE_INFO);
    }

    public static void getDeviceNameProtocol(String did, String user, String pwd) {
        send(did, user, pwd, CMD_GET_DEVICE_NAME);
    }

    public static void setDeviceInfoProtocol(String did, String user, String pwd, String deviceName) {
        // A null deviceName is dropped by send, leaving a set-device-info message with no fields
        // at all.
        send(did, user, pwd, CMD_SET_DEVICE_INFO, "deviceName", deviceName);
    }

    /** Low-power sleep: enable 1/0, timeout in seconds. */
    public static void setDeviceInfoProtocol(String did, String user, String pwd, int devSleepEnable, int devSleepTimeout) {
        // Overloads on int arguments: both values always go out, since primitives boxed for
        // varargs are never null.
        send(did, user, pwd, CMD_SET_DEVICE_INFO, "devSleepEnable", devSleepEnable, "devSleepTimeout", devSleepTimeout);
    }

    public static void setVolInfoProtocol(String did, String user, String pwd, int mic, int spk) {
        // mic and spk go out together in one message under the shared set-device-info command.
        send(did, user, pwd, CMD_SET_DEVICE_INFO, "mic", mic, "spk", spk);
    }

    public static void setLightSwitchProtocol(String did, String user, String pwd, int lightSwitch) {
        send(did, user, pwd, CMD_SET_DEVICE_INFO, "lightSwitch", lightSwitch);
    }

    public static void setLightBrightnessProtocol(String did, String user, String pwd, int lightBrightness) {
        send(did, user, pwd, CMD_SET_DEVICE_INFO, "lightBrightness", lightBrightness);
    }

    public static void setVideoLuminanceProtocol(String did, String user, String pwd, int luminance) {
        send(did, user, pwd, CMD_SET_DEVICE_INFO, "luminance", luminance);
    }

    public static void setVideoContrastProtocol(String did, String user, String pwd, int contrast) {
        send(did, user, pwd, CMD_SET_DEVICE_INFO, "contrast", contrast);
    }

    public static void setVideoHueProtocol(String did, String user, String pwd, int hue) {
        send(did, user, pwd, CMD_SET_DEVICE_INFO, "hue", hue);
    }

    public static void setVideoSatuatureProtocol(String did, String user, String pwd, int satuature) {
        send(did, user, pwd, CMD_SET_DEVICE_INFO, "satuature", satuature);
    }

    /** Back to the defaults the play screen shows after a reset (50 each). */
    public static void setImageParamsResetProtocol(String did, String user, String pwd) {
        // All four image fields in one message, so one reply follows instead of four separate
        // setter round trips.
        send(did, user, pwd, CMD_SET_DEVICE_INFO, "luminance", 50, "contrast", 50, "hue", 50, "satuature", 50);
    }

    public static void setDimmingFilmProtocol(String did, String user, String pwd, int dimmingfilm) {
        send(did, user, pwd, CMD_SET_DEVICE_INFO, "dimmingfilm", dimmingfilm);
    }

    public static void setInfraredLightProtocol(String did, String user, String pwd, int ircut) {
        send(did, user, pwd, CMD_SET_DEVICE_INFO, "ircut", ircut);
    }

    /** Mode: 0 none, 1 left-right, 2 up-down, 3 both. */
    public static void setVideoReversalProtocol(String did, String user, String pwd, int rotmir) {
        send(did, user, pwd, CMD_SET_DEVICE_INFO, "rotmir", rotmir);
    }

    public static void setHeartProtocol(String did, String user, String pwd) {
        send(did, user, pwd, CMD_HEART);
    }

    public static void rebootProtocol(String did, String user, String pwd) {
        send(did, user, pwd, CMD_REBOOT);
    }

    public static void resetProtocol(String did, String user, String pwd) {
        send(did, user, pwd, CMD_RESET);
    }

    public static void setUpgradeConfigProtocol(String did, String user, String pwd, String newVersion) {
        send(did, user, pwd, CMD_UPGRADE, "newVersion", newVersion);
    }

    //---------------- 视频 ----------------

    /** enable 1 opens the live stream at the given resolution (1 HD, 2 SD), 0 closes it. */
    public static void setStreamInfoProtocol(String did, String user, String pwd, int resolution, int enable) {
        send(did, user, pwd, CMD_STREAM, "resolution", resolution, "enable", enable);
    }

    public static void getSnapShotProtocol(String did, String user, String pwd) {
        send(did, user, pwd, CMD_SNAPSHOT);
    }

    /** Plays back one recorded file from the SD card: enable 1 opens, 0 closes. */
    public static void getDeviceVideoStreamProtocol(String did, String user, String pwd, String fileName, int enable) {
        // A null fileName is dropped by send, leaving only enable in the message.
        send(did, user, pwd, CMD_PLAYBACK, "fileName", fileName, "enable", enable);
    }

    public static void getVideoInfoProtocol(String did, String user, String pwd) {
        send(did, user, pwd, CMD_GET_VIDEO_INFO);
    }

    public static void setVideoInfoProtocol(String did, String user, String pwd, Bell2VideoInfoBean bean) {
        // bean must not be null, since its fields are read directly; any field that is an object
        // and null is left out of the message, the rest go out in the order listed.
        send(did, user, pwd, CMD_SET_VIDEO_INFO, "record_time", bean.record_time, "recordcov", bean.recordcov,
                "timerecord", bean.timerecord, "start_time", bean.start_time, "end_time", bean.end_time);
    }

    /** Days of the year that have SD recordings (one bit mask a month in the reply). */
    public static void getRecordYearListProtocol(String did, String user, String pwd, int year) {
        // The year goes out as a plain number under "year".
        send(did, user, pwd, CMD_GET_RECORD_YEAR, "year", year);
    }

    /** Recordings of one day, date as "yyyyMMdd". */
    public static void getRecordDayListProtocol(String did, String user, String pwd, String date) {
        send(did, user, pwd, CMD_GET_RECORD_DAY, "date", date);
    }

    public static void getSdInfoProtocol(String did, String user, String pwd) {
        send(did, user, pwd, CMD_GET_SD);
    }

    /** format 1 formats the SD card. */
    public static void setSdInfoProtocol(String did, String user, String pwd, int format) {
        send(did, user, pwd, CMD_FORMAT_SD, "format", format);
    }

    //---------------- 报警 ----------------

    public static void getAlarmInfoProtocol(String did, String user, String pwd) {
        send(did, user, pwd, CMD_GET_ALARM);
    }

    /**
     * Sends the pir* fields; devices that report alarmSwitch (not -1) also get the newer fields,
     * with alarmLink packed as bit 1 RF433, bit 2 light, bit 3 voice.
     */
    public static void setAlarmInfoProtocol(String did, String user, String pwd, Bell2AlarmBean bean) {
        // alarmSwitch of -1 marks a device that reported no such field; those devices get only the
        // pir* fields and the method returns before alarmLink is built.
        if (bean.alarmSwitch == -1) {
            send(did, user, pwd, CMD_SET_ALARM, "pirenable", bean.pirenable, "pirsensitive", bean.pirsensitive,
                    "pirvideo", bean.pirvideo, "pirvideotime", bean.pirvideotime,
                    "pirVoice", bean.pirVoice, "pirLight", bean.pirLight, "pirRf433", bean.pirRf433);
            return;
        }
        // Each flag is expected to be 0 or 1 so it lands on its own bit; e.g. pirRf433 1, pirLight
        // 0, pirVoice 1 gives 2 | 0 | 8 = 10, and bit 0 stays clear. A flag of 2 would shift into
        // the next bit up.
        int alarmLink = (bean.pirRf433 << 1) | (bean.pirLight << 2) | (bean.pirVoice << 3);
        // The newer fields repeat the pir* values under their other names: alarmSwitch from
        // pirenable, sensitivity from pirsensitive, alarmRecord from pirvideo and recordTime from
        // pirvideotime, so both naming schemes agree in one message.
        send(did, user, pwd, CMD_SET_ALARM, "pirenable", bean.pirenable, "pirsensitive", bean.pirsensitive,
                "pirvideo", bean.pirvideo, "pirvideotime", bean.pirvideotime,
                "pirVoice", bean.pirVoice, "pirLight", bean.pirLight, "pirRf433", bean.pirRf433,
                "alarmSwitch", bean.pirenable, "alarmLink", alarmLink, "alarmType", bean.alarmType,
                "sensitivity", bean.pirsensitive, "alarmRecord", bean.pirvideo, "recordTime", bean.pirvideotime);
    }

    /** isAlarmSwitch: the device reports alarmSwitch, else the older pirenable is set. */
    public static void setAlarmSwitchProtocol(String did, String user, String pwd, int enable, boolean isAlarmSwitch) {
        // Only one key is sent, chosen by the flag, so the caller must know which name the device
        // reported.
        send(did, user, pwd, CMD_SET_ALARM_SWITCH, isAlarmSwitch ? "alarmSwitch" : "pirenable", enable);
    }

    public static void setAlarmCallAnswerProtocol(String did, String user, String pwd) {
        send(did, user, pwd, CMD_CALL_ANSWER);
    }

    public static void setAlarmCallHangupProtocol(String did, String user, String pwd) {
        // Sent both when the ringing screen is dismissed and when the call screen is left, with no
        // fields beyond the header.
        send(did, user, pwd, CMD_CALL_HANGUP);
    }

    public static void setPlayAlarmSoundProtocol(String did, String user, String pwd, int enable) {
        send(did, user, pwd, CMD_PLAY_ALARM_SOUND, "enable", enable);
    }

    //---------------- 灯光 ----------------

    public static void getLightParamProtocol(String did, String user, String pwd) {
        send(did, user, pwd, CMD_GET_LIGHT);
    }

    /** totalSwitch goes out as "switch", the name the reply carries it under. */
    public static void setLightParamProtocol(String did, String user, String pwd, Bell2LightBean bean) {
        // The light settings go out as one message; a null field in the bean is dropped rather
        // than sent as null.
        send(did, user, pwd, CMD_SET_LIGHT, "switch", bean.totalSwitch, "lightTime", bean.lightTime,
                "timedOnSwitch", bean.timedOnSwitch, "timedOnTime", bean.timedOnTime, "timedOnDays", bean.timedOnDays,
                "timedOffSwitch", bean.timedOffSwitch, "timedOffTime", bean.timedOffTime, "timedOffDays", bean.timedOffDays);
    }

    //---------------- 时间 ----------------

    public static void getDateInfoProtocol(String did, String user, String pwd) {
        send(did, user, pwd, CMD_GET_DATE);
    }

    public static void setDateInfoProtocol(String did, String user, String pwd, Bell2DateBean bean) {
        // bean must not be null; time, timeZone and dstSwitch are read from it as they stand.
        send(did, user, pwd, CMD_SET_DATE, "time", bean.time, "timeZone", bean.timeZone, "dstSwitch", bean.dstSwitch);
    }

    //---------------- WiFi ----------------

    public static void getWifiInfoProtocol(String did, String user, String pwd) {
        send(did, user, pwd, CMD_GET_WIFI);
    }

    public static void setWifiScanProtocol(String did, String user, String pwd) {
        send(did, user, pwd, CMD_SCAN_WIFI);
    }

    public static void setWifiInfoProtocol(String did, String user, String pwd, String ssid, String password) {
        // The Wi-Fi key is sent as "password", not "pwd", so it does not replace the header pwd
        // that authorizes the command.
        send(did, user, pwd, CMD_SET_WIFI, "ssid", ssid, "password", password);
    }

    //---------------- 推送 ----------------

    public static void getPushInfoProtocol(String did, String user, String pwd) {
        send(did, user, pwd, CMD_GET_PUSH);
    }

    /** Registers this phone's push token on the device. */
    public static void setPushProtocol(String did, String user, String pwd) {
        // The token and push type are read from PushConfig at the moment of the call; if the token
        // is null, send leaves it out and only pushType goes out.
        send(did, user, pwd, CMD_SET_PUSH, "token", PushConfig.getPhoneToken(), "pushType", PushConfig.getPhonePushType());
    }

    public static void setPushProtocol(String did, String user, String pwd, boolean enable) {
        // Shares command 301 with the token overload but carries only enable, mapped true to 1 and
        // false to 0.
        send(did, user, pwd, CMD_SET_PUSH, "enable", enable ? 1 : 0);
    }

    public static void deletePushProtocol(String did, String user, String pwd) {
        // Sends the same token and push type as registration, so the entry to delete is identified
        // the same way it was added.
        send(did, user, pwd, CMD_DELETE_PUSH, "token", PushConfig.getPhoneToken(), "pushType", PushConfig.getPhonePushType());
    }

    //---------------- OSS ----------------

    public static void getOssServerProtocol(String did, String user, String pwd) {
        send(did, user, pwd, CMD_GET_OSS);
    }

    public static void setOssServerProtocol(String did, String user, String pwd) {
        // Carries no fields beyond the header, unlike most setters.
        send(did, user, pwd, CMD_SET_OSS);
    }

    //---------------- 门锁 ----------------

    public static void getLockInfoProtocol(String did, String user, String pwd) {
        send(did, user, pwd, CMD_GET_LOCK);
    }

    public static void setLockInfoProtocol(String did, String user, String pwd, int delayTime) {
        // delayTime is sent as given, with no range check here.
        send(did, user, pwd, CMD_SET_LOCK, "delayTime", delayTime);
    }

    public static void setUnlockProtocol(String did, String user, String pwd) {
        send(did, user, pwd, CMD_UNLOCK);
    }

    //---------------- 云台 ----------------

    public static void getMoveParamsProtocol(String did, String user, String pwd) {
        send(did, user, pwd, CMD_GET_MOVE_PARAMS);
    }

    /** speed: 1 slow, 2 medium, 3 fast. */
    public static void setMoveSpeedProtocol(String did, String user, String pwd, int speed) {
        send(did, user, pwd, CMD_SET_MOVE_PARAMS, "speed", speed);
    }

    public static void setMoveLeftRightRotateProtocol(String did, String user, String pwd, boolean cruise) {
        // The boolean goes out as 1 or 0 under left_right_cruise, sharing the move-params command
        // with the speed setter.
        send(did, user, pwd, CMD_SET_MOVE_PARAMS, "left_right_cruise", cruise ? 1 : 0);
    }

    public static void setMoveUpProtocol(String did, String user, String pwd, int step) {
        // Each move sends a direction code from the MOVE_ constants plus the step as given; up
        // uses 1.
        send(did, user, pwd, CMD_MOVE, "direction", MOVE_UP, "step", step);
    }

    public static void setMoveDownProtocol(String did, String user, String pwd, int step) {
        send(did, user, pwd, CMD_MOVE, "direction", MOVE_DOWN, "step", step);
    }

    public static void setMoveLeftProtocol(String did, String user, String pwd, int step) {
        send(did, user, pwd, CMD_MOVE, "direction", MOVE_LEFT, "step", step);
    }

    public static void setMoveRightProtocol(String did, String user, String pwd, int step) {
        send(did, user, pwd, CMD_MOVE, "direction", MOVE_RIGHT, "step", step);
    }

    public static void setMoveLeftRightResetProtocol(String did, String user, String pwd) {
        // The reset moves carry a direction but no step field at all.
        send(did, user, pwd, CMD_MOVE, "direction", MOVE_RESET_LEFT_RIGHT);
    }

    public static void setMoveUpDownResetProtocol(String did, String user, String pwd) {
        send(did, user, pwd, CMD_MOVE, "direction", MOVE_RESET_UP_DOWN);
    }
}
