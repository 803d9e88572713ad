package com.elderix.shix.constant;

import com.blankj.utilcode.util.Utils;
import com.elderix.shix.database.DeviceRecords;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * App-wide constants and the state shared between screens.
 */
public class Constants {

    /**
     * The app's folder for records, pictures and the uuid file: its external files folder, or its
     * internal one when no external storage is there.
     */
    public static final String FILE_DIR_PATH = appDirPath();
    /**
     * Photo taken for a support message; deleted once uploaded.
     */
    public static final String SUPPORT_IMAGE_FILE_PATH = FILE_DIR_PATH + "/support_image.jpg";

    /**
     * The cameras of the local database. P2P threads iterate it while the UI adds and removes.
     */
    public static final List<DeviceRecords> DEVICE_LIST = new CopyOnWriteArrayList<>();
    /**
     * The camera whose screens are open.
     */
    public static DeviceRecords SELECTED_DEVICE;
    /**
     * The socket / switch whose screens are open.
     */
    public static DeviceRecords SELECTED_DEVICE_SOCKET;
    /**
     * Firmware version of SELECTED_DEVICE.
     */
    public static String SELECTED_DEVICE_VERSION;
    /**
     * Set when DEVICE_LIST changed, so the main screen rebuilds its list.
     */
    public static boolean IS_CHANGE_DEVICE = false;

    /**
     * Device type picked in the add flow.
     */
    public static int ADD_DEVICE_TYPE;
    /**
     * did of the device just added; the main screen offers its Wi-Fi setup once it connects.
     */
    public static String ADD_DEVICE_DID;
    /**
     * Code of the socket this user just deleted, so its "unbound" message is not shown.
     */
    public static String DELETE_SOCKET_CODE = "";

    public static boolean APP_ON_FOREGROUND = false;
    public static String APP_NEW_VERSION = "";
    public static String APP_UUID;
    /**
     * The phone is on a device's hotspot.
     */
    public static boolean IS_HOST_POT = false;
    /**
     * The Wi-Fi changed to a device's hotspot.
     */
    public static boolean NETWORK_WIFI_DEVICE_CHANGE = false;
    /**
     * A live view is open.
     */
    public static boolean IS_PLAY_RUN = false;

    private static String appDirPath() {
        File dir = Utils.getApp().getExternalFilesDir(null);
        if (dir == null) {
            dir = Utils.getApp().getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
