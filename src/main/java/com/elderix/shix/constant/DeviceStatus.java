/*
 * Turns a P2P state code from EvtenorBellP2P into a localized label and a text color, both through
 * EvteNor's resource lookups. The two lookups are independent. The color depends only on isOnLine,
 * which is a single equality test against STATE_ON_LINE, so the label can name a state in detail
 * while the color is just online or not.
 */
package com.elderix.shix.constant;

import com.elderix.shix.R;
import com.evtenor.lib.app.EvteNor;
import com.p2p.EvtenorBellP2P;

/**
 * Text and color of a device's P2P state (EvtenorBellP2P.STATE_*).
 */
public class DeviceStatus {

    /**
     * Any code outside the listed constants falls to the unknown text. Because they are used as
     * case labels, the STATE_* values must be compile-time constants.
     */
    public static String getStatusText(int status) {
        int resId;
        switch (status) {
            case EvtenorBellP2P.STATE_CONNECTING:
                resId = R.string.pppp_status_connecting;
                break;
            case EvtenorBellP2P.STATE_INITIALING:
                resId = R.string.pppp_status_initialing;
                break;
            case EvtenorBellP2P.STATE_ON_LINE:
                resId = R.string.pppp_status_online;
                break;
            case EvtenorBellP2P.STATE_CONNECT_FAILED:
                resId = R.string.pppp_status_connect_failed;
                break;
            case EvtenorBellP2P.STATE_DISCONNECT:
                resId = R.string.pppp_status_disconnect;
                break;
            case EvtenorBellP2P.STATE_INVALID_ID:
                resId = R.string.pppp_status_invalid_id;
                break;
            case EvtenorBellP2P.STATE_NOT_ON_LINE:
                resId = R.string.pppp_status_not_on_line;
                break;
            case EvtenorBellP2P.STATE_CONNECT_TIMEOUT:
                resId = R.string.pppp_status_connect_timeout;
                break;
            case EvtenorBellP2P.STATE_USER_NO:
                resId = R.string.pppp_status_connect_user_errer;
                break;
            case EvtenorBellP2P.STATE_USER_LOGIN:
                resId = R.string.pppp_status_user_login;
                break;
            case EvtenorBellP2P.STATE_PWD_ERROR:
                resId = R.string.pppp_status_connect_pwd_err;
                break;
            default:
                resId = R.string.pppp_status_unknown;
                break;
        }
        return EvteNor.getString(resId);
    }

    /**
     * Online in the normal text color, every other state in red.
     */
    public static int getStatusColor(int status) {
        return EvteNor.getColor(isOnLine(status) ? R.color.text_black_3d : R.color.red);
    }

    /**
     * STATE_ON_LINE is the only state counted as online, so connecting, initialing and user-login
     * are all shown in red.
     */
    public static boolean isOnLine(int status) {
        return status == EvtenorBellP2P.STATE_ON_LINE;
    }
}
