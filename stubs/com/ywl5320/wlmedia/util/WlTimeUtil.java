// Stand-in for the WlMedia player library, which no registry serves: only the members this app calls.
package com.ywl5320.wlmedia.util;

import java.util.Locale;

public final class WlTimeUtil {

    private WlTimeUtil() {
    }

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from one hour on; e.g. 75 gives "01:15".
     */
    public static String secdsToDateFormat(int secds) {
        int hours = secds / 3600;
        int minutes = secds % 3600 / 60;
        int seconds = secds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
