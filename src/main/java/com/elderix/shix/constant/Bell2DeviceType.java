/*
 * Maps an int device type to its model name and to the drawable and string resources of the
 * add-device steps. Both steps take their icon from one private switch. The texts branch on switch
 * and plug first, then on battery cameras, and use BellHelper's low-power and switch/socket
 * checks. An unknown type falls back to its number as text, a default icon and the camera texts.
 */
package com.elderix.shix.constant;

import com.elderix.shix.R;
import com.elderix.shix.util.BellHelper;

/**
 * Per device type: the model name and the pictures and texts of the add-device steps (power up,
 * then reset). Types as in Bell2SelectDeviceActivity: cameras 2, 10; battery cameras 1, 3, 7, 12,
 * 13; PTZ camera 200; switch panel 100; plug 101.
 */
public class Bell2DeviceType {

    /**
     * Type numbers of the switch panel and the plug, tested directly in several lookups.
     */
    private static final int TYPE_SWITCH = 100;
    private static final int TYPE_PLUG = 101;

    /**
     * Model name; also the device's folder in cloud storage and on the firmware server.
     */
    public static String getDeviceTypeString(int deviceType) {
        switch (deviceType) {
            case 1:
                return "HC-001";
            case 2:
                return "HC-002";
            case 3:
                return "HC-003";
            case 7:
                return "HC-007";
            case 10:
                return "HC-010";
            case 12:
                return "HC-012";
            case 13:
                return "HC-012B";
            case 200:
                return "V1-HM1";
            case TYPE_SWITCH:
                return "SP-N01L";
            case TYPE_PLUG:
                return "TV-01";
            default:
                // For an unknown type the number itself is the name, e.g. 55 gives "55".
                return String.valueOf(deviceType);
        }
    }

    /**
     * The power-up step and the reset step show the same model picture.
     */
    public static int getDeviceStartUpIcon(int deviceType) {
        return getDeviceIcon(deviceType);
    }

    /**
     * Switch and plug are tested before the battery check. For example, type 7 passes
     * isBatteryCamera and gets the battery text, while 100 and 101 never reach that check.
     */
    public static int getDeviceStartUpDesc(int deviceType) {
        if (deviceType == TYPE_SWITCH) {
            return R.string.add_start_up_desc_switch;
        } else if (deviceType == TYPE_PLUG) {
            return R.string.add_start_up_desc_plug;
        } else if (isBatteryCamera(deviceType)) {
            return R.string.add_start_up_desc_battery;
        }
        return R.string.add_start_up_desc_camera;
    }

    /**
     * Unlike the description, switch and plug share one help text, chosen through
     * BellHelper.isSwitchSocketDevice instead of the two constants.
     */
    public static int getDeviceStartUpHelpText(int deviceType) {
        if (BellHelper.isSwitchSocketDevice(deviceType)) {
            return R.string.add_start_up_help_socket;
        } else if (isBatteryCamera(deviceType)) {
            return R.string.add_start_up_help_battery;
        }
        return R.string.add_start_up_help_camera;
    }

    /**
     * What the user sees or hears once the device is up: a light for low-power devices and
     * sockets, a voice prompt for the others (as the step's icon shows).
     */
    public static int getDeviceStartUpNextHint(int deviceType) {
        // Uses BellHelper.isLowPowerDevice, not isBatteryCamera, so types 7 and 13 get the light
        // hint only if BellHelper counts them as low-power.
        if (BellHelper.isLowPowerDevice(deviceType) || BellHelper.isSwitchSocketDevice(deviceType)) {
            return R.string.add_next_hint_light_on;
        }
        return R.string.add_next_hint_voice;
    }

    public static int getDeviceResetIcon(int deviceType) {
        return getDeviceIcon(deviceType);
    }

    /**
     * Only the switch and the plug have their own reset text; every other type, known or not,
     * shares the camera text.
     */
    public static int getDeviceResetDesc(int deviceType) {
        if (deviceType == TYPE_SWITCH) {
            return R.string.switch_red_blue_finish;
        } else if (deviceType == TYPE_PLUG) {
            return R.string.add_reset_desc_plug;
        }
        return R.string.add_reset_desc_camera;
    }

    public static int getDeviceResetHelpText(int deviceType) {
        if (BellHelper.isSwitchSocketDevice(deviceType)) {
            return R.string.add_reset_help_socket;
        }
        return R.string.add_reset_help_camera;
    }

    /**
     * The hint after reset is the switch's red/blue light, the plug's flashing light, and
     * otherwise the same voice prompt used after power-up.
     */
    public static int getDeviceResetNextDesc(int deviceType) {
        if (deviceType == TYPE_SWITCH) {
            return R.string.switch_red_blue_light;
        } else if (deviceType == TYPE_PLUG) {
            return R.string.add_next_hint_light_flashing;
        }
        return R.string.add_next_hint_voice;
    }

    /**
     * Whatever BellHelper counts as low-power, plus types 7 and 13, which are added only here.
     */
    private static boolean isBatteryCamera(int deviceType) {
        return BellHelper.isLowPowerDevice(deviceType) || deviceType == 7 || deviceType == 13;
    }

    /**
     * Shared by both icon getters; any type not listed gets the default drawable.
     */
    private static int getDeviceIcon(int deviceType) {
        switch (deviceType) {
            case 1:
                return R.drawable.device_hc_001;
            case 2:
                return R.drawable.device_hc_002;
            case 3:
                return R.drawable.device_hc_003;
            case 7:
                return R.drawable.device_hc_007;
            case 10:
                return R.drawable.device_hc_010;
            case 12:
                return R.drawable.device_hc_012;
            case 13:
                return R.drawable.device_hc_012b;
            case 200:
                return R.drawable.device_v1_hm1;
            case TYPE_SWITCH:
                return R.drawable.switch_panel;
            case TYPE_PLUG:
                return R.drawable.device_socket_001;
            default:
                return R.drawable.icon_device_default;
        }
    }
}
