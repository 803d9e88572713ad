/*
 * Checks and requests this app's exemption from Android battery optimization, and opens the system
 * settings list for it. Below API 23 (Android M), where these APIs are absent, every method does
 * nothing beyond its default.
 */
package com.elderix.shix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

public class BatteryUtil {

    /**
     * 是否忽略电池优化
     */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        boolean isIgnoring = false;

        // Below API 23 the result stays false, and it also stays false when the power service is
        // unavailable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = context.getPackageName();
            PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                isIgnoring = powerManager.isIgnoringBatteryOptimizations(packageName);
            }
        }
        return isIgnoring;
    }

    /**
     * 忽略电池优化
     */
    public static void jumpSettingIgnoringBatteryOptimizations(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Intent intent = new Intent();
                String packageName = activity.getPackageName();
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                // The package: URI names this app, so the system asks about exempting this app
                // alone; the answer returns through the activity's onActivityResult with
                // requestCode.
                intent.setData(Uri.parse("package:" + packageName));

                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                // Any failure to start the screen, such as no activity handling the action, is
                // only printed, and the caller gets no signal.
                e.printStackTrace();
            }
        }
    }

    public static void jumpBatteryDetailsSetting(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Intent intent = new Intent();
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
