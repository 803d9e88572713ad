package com.elderix.shix.util;

import android.text.TextUtils;

public class SwitchHelper {

    /**
     * True only for non-empty IDs that start with lowercase "evtenor"; the check is case-sensitive.
     */
    public static boolean checkDeviceId(String deviceId){
        if(TextUtils.isEmpty(deviceId)){
            return false;
        }
        if(deviceId.startsWith("evtenor")){
            return true;
        }else {
            return false;
        }
    }

}
