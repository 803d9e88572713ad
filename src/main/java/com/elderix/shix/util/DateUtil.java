package com.elderix.shix.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time conversions. "longTime" is milliseconds since the epoch; "second" is a count of
 * seconds. Digits are always ASCII (Locale.US), as the results are parsed back and used in file
 * names.
 */
public class DateUtil {

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    public static long getLongTime() {
        return System.currentTimeMillis();
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getDateString() {
        return longTime2yearMonthDayTimeString(getLongTime());
    }

    /** Today as "yyyy-MM-dd" (dated folders, record date labels). */
    public static String getDateYYYY_MM_dd() {
        return format("yyyy-MM-dd", getLongTime());
    }

    /** Now as "yyyy_MM_dd_HH_mm_ss", for photo and video file names (the record lists show its time). */
    public static String date2FileName() {
        return format("yyyy_MM_dd_HH_mm_ss", getLongTime());
    }

    public static String longTime2yearMonthDayTimeString(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    /** Device time (seconds) shown in the device's zone, e.g. (t, 8) as GMT+8 "yyyy-MM-dd HH:mm:ss". */
    public static String longTime2Bell2TimeZoneString(int seconds, int gmtHours) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+d", gmtHours)));
        return sdf.format(new Date(seconds * 1000L));
    }

    /** "HH:mm" of a timestamp. */
    public static String longTime2HourMinute(long millis) {
        return format("HH:mm", millis);
    }

    /** "H:mm" today at that time, as a timestamp; 0 if the text does not parse. */
    public static long hourMinute2LongTime(String hourMinute) {
        String[] split = hourMinute.split(":");
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0].trim()));
            calendar.set(Calendar.MINUTE, Integer.parseInt(split[1].trim()));
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTimeInMillis();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** One minute from now as "HH:mm". */
    public static String getCurrentHourMinuteAddOneMinute() {
        return longTime2HourMinute(getLongTime() + 60 * 1000L);
    }

    /** "H:mm" to seconds of the day: "7:30" gives 27000; 0 if it does not parse. */
    public static int hourMinute2Second(String hourMinute) {
        return hourMinuteSecond2Second(hourMinute);
    }

    /** "H:mm[:ss]" to seconds: "01:30:00" gives 5400; 0 if it does not parse. */
    public static int hourMinuteSecond2Second(String time) {
        String[] split = time.split(":");
        int seconds = 0;
        try {
            for (int i = 0; i < split.length && i < 3; i++) {
                seconds += Integer.parseInt(split[i].trim()) * (i == 0 ? 3600 : i == 1 ? 60 : 1);
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds;
    }

    /** Seconds of the day to "HH:mm": 27000 gives "07:30". */
    public static String second2HourMinute(long seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 3600, seconds % 3600 / 60);
    }

    /** Seconds to "HH:mm:ss": 3725 gives "01:02:05". */
    public static String second2HourMinuteSecond(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** Seconds to "mm:ss": 125 gives "02:05". */
    public static String second2MinuteSecond(long seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** "yyyyMMddHHmmss" from a cloud record name to its "yyyy-MM-dd HH:mm:ss"; the text itself if it does not parse. */
    public static String remoteCloudFileName2Date(String fileTime) {
        try {
            Date date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(fileTime);
            return format("yyyy-MM-dd HH:mm:ss", date.getTime());
        } catch (ParseException e) {
            return fileTime;
        }
    }
}
