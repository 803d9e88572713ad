/*
 * Static helpers for device and app state: they read the login name and test flag from shared
 * preferences, classify devices by numeric type, look devices up by did in Constants.DEVICE_LIST,
 * and format or check did strings. getPhoneUUID keeps one phone id across memory, preferences and
 * a file, and emailUs builds a support email from app and phone details.
 */
package com.elderix.shix.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.database.DeviceRecords;
import com.evtenor.lib.app.EvteNor;

import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class BellHelper {
    public static final String ADMIN_USER = "admin";

    public static String getLoginUser() {
        return SPUtils.getInstance("user_info").getString("user_name");
    }

    /**
     * 当前是否是测试模式
     *
     * @return true 测试模式      false
     */
    public static boolean isTestMode() {
        return SPUtils.getInstance("app_config").getBoolean("app_mode_test", false);
    }

    /**
     * Only a permission value of 1 counts as admin.
     */
    public static boolean isAdminUser(int perm) {
        return perm == 1;
    }

    /**
     * Null records and every type except 100 give false without reading the version.
     */
    public static boolean isSocketOldTcpVersion(DeviceRecords device) {
        if (device == null) {
            return false;
        }

        // 直连智能插座版本过低使用原TCP协议
        if (device.getDeviceType() == 100) {
            try {
                // Dots and v/V are stripped, so "v3.0" becomes 30 and counts as old (30 <= 30),
                // while "3.1.2" becomes 312 and does not. A null or non-numeric version throws
                // here, and the empty catch falls through to false.
                String versionStr = device.getVersion().trim().replaceAll("\\.", "").replaceAll("v", "").replaceAll("V", "");
                int version = Integer.parseInt(versionStr);
                return version <= 30;
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * 是否是非插座设备
     *
     * @param deviceType 设备类型
     * @return true 非插座设备   false 插座设备
     */
    public static boolean isBellDevice(int deviceType) {
        return deviceType != 100 && deviceType != 101;
    }

    /**
     * Linear scan under the class lock that returns the first record whose did equals the
     * argument, or null when none matches. isServerPushDevice and isEnableSwitchResolution both
     * use it.
     */
    public static synchronized DeviceRecords getDevice(String did) {
        for (DeviceRecords device : Constants.DEVICE_LIST) {
            if (device.getDid().equals(did)) {
                return device;
            }
        }

        return null;
    }

    public static boolean isLowPowerDevice(int deviceType) {
        return deviceType == 1 || deviceType == 3 || deviceType == 11 || deviceType == 12;
    }

    public static boolean isSwitchSocketDevice(int deviceType) {
        return deviceType == 100 || deviceType == 101;
    }

    public static boolean isRotateDevice(int deviceType) {
        return deviceType == 5 || deviceType == 200;
    }

    public static boolean isSdcardDevice(int deviceType) {
        return deviceType != 12 && deviceType != 7 && deviceType != 13;
    }

    public static boolean isPirAlarmDevice(int deviceType) {
        return deviceType != 3 && deviceType != 7 && deviceType != 706;
    }

    public static void emailUs(Context context) {
        String[] emailReceiver = {"service@vendor.example"};
        String emailContent = "";
        // Any failure, such as no app handling the mailto intent, is caught and shown as a short
        // failure toast.
        try {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, emailReceiver);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, EvteNor.getString(R.string.contact_us));
            // The format string receives four values in this order: app version, upper-cased brand
            // and model, system version and login user.
            emailContent = String.format(Locale.getDefault(), EvteNor.getString(R.string.email_us_content_default),
                    AppUtils.getAppVersionName(),
                    (SystemUtil.getDeviceBrand() + " " + SystemUtil.getSystemModel()).toUpperCase(),
                    SystemUtil.getSystemVersion(), BellHelper.getLoginUser());
            emailIntent.putExtra(Intent.EXTRA_TEXT, emailContent);
            context.startActivity(Intent.createChooser(emailIntent, "Choose Email Client"));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.failure);
        }
    }

    /**
     * A did with a dash is only upper-cased. A did without one that has 14 or more chars is split
     * as prefix, six middle chars and last five, with case kept, e.g. "abc123456abcde" gives
     * "abc-123456-abcde". A shorter did is upper-cased.
     */
    public static String normalDid(String did) {
        if (TextUtils.isEmpty(did)) {
            return "";
        }

        if (did.contains("-")) {
            return did.toUpperCase();
        }

        if (did.length() >= 14) {
            return String.format(Locale.getDefault(), "%s-%s-%s",
                    did.substring(0, did.length() - 11),
                    did.substring(did.length() - 11, did.length() - 5),
                    did.substring(did.length() - 5));
        }
        return did.toUpperCase();
    }

    public static boolean isT10(String did) {
        return !TextUtils.isEmpty(did) && (did.startsWith("BRTD") || did.startsWith("BRTC"));
    }

    public static boolean isServerPushDevice(String did) {
        DeviceRecords device = getDevice(did);
        return device != null && device.getPushMode() == 1;
    }

    public static boolean isEnableSwitchResolution(String did) {
        DeviceRecords device = getDevice(did);
        return device != null && device.getSwitchResolution() == 1;
    }


    /**
     * The id is taken from the first of four sources that has one: in-memory Constants.APP_UUID,
     * the "app_uuid" preference, the file read by Bell2FileHelper, then a fresh random UUID. Each
     * later source writes its value back to the earlier stores, so the next call is served from
     * memory.
     */
    public static String getPhoneUUID() {
        if (!TextUtils.isEmpty(Constants.APP_UUID)) {
            return Constants.APP_UUID;
        }

        String uuid = SPUtils.getInstance("app_config").getString("app_uuid", "");
        if (!TextUtils.isEmpty(uuid)) {
            Constants.APP_UUID = uuid;
            return uuid;
        }

        uuid = Bell2FileHelper.getSdCardUUID();
        if (!TextUtils.isEmpty(uuid)) {
            Constants.APP_UUID = uuid;
            SPUtils.getInstance("app_config").put("app_uuid", uuid);
            return uuid;
        }

        uuid = UUID.randomUUID().toString();
        Constants.APP_UUID = uuid;
        SPUtils.getInstance("app_config").put("app_uuid", uuid);
        Bell2FileHelper.saveSdCardUUID(uuid);
        return uuid;
    }

    public static String dbm2Quality(int dbm) {
        if (dbm <= -100) {
            return "0%";
        } else if (dbm >= -35) {
            return "100%";
        } else {
            // Maps -100..-35 dBm linearly onto 0..100% with integer division. For example, -70
            // gives 100 - 35*100/65 = 100 - 53 = 47%.
            return String.format(Locale.getDefault(), "%d%%", 100 - Math.abs(dbm + 35) * 100 / 65);
        }
    }


    public static boolean checkDid(String did) {
        if (TextUtils.isEmpty(did)) {
            return false;
        }
        // Dashes and underscores are dropped first. The rest must end in 5 letters or digits,
        // preceded by 6 digits and a prefix of 3 to 7 letters, so 14 to 18 chars in all.
        did = did.replace("-", "").replace("_", "");
        if (did.length() < 14
                || !RegexUtils.isMatch("^[A-Za-z0-9]{5}$", did.substring(did.length() - 5))
                || !RegexUtils.isMatch("^\\d{6}$", did.substring(did.length() - 11, did.length() - 5))
                || !RegexUtils.isMatch("^[A-Za-z]{3,7}$", did.substring(0, did.length() - 11))) {
            return false;
        }
        return true;
    }

    /**
     * Reads the "mac" field; invalid JSON or a missing field is logged and yields an empty string.
     */
    public static String getMac(String apConfigStr) {
        String mac = "";
        try {
            JSONObject object = new JSONObject(apConfigStr);
            mac = object.getString("mac");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mac;
    }
}
