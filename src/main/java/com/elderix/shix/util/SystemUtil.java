package com.elderix.shix.util;

import android.os.Build;

import java.util.Locale;

/**
 * Phone facts sent to the server and put into support mails.
 */
public class SystemUtil {

    /** e.g. "samsung". */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /** e.g. "SM-G9910". */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** Android version, e.g. "10". */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** Brand and model, e.g. "samsung SM-G9910". */
    public static String getPhoneBrandModel() {
        return getDeviceBrand() + " " + getSystemModel();
    }

    /** Country of the phone's locale, e.g. "US". */
    public static String getPhoneCountry() {
        return Locale.getDefault().getCountry();
    }
}
