package com.elderix.shix;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.database.DeviceRecordsDBHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.rest.DeviceRoutes;

/** What the app keeps in its table and what the REST stand-in keeps bound. */
public final class Stored {

    private Stored() {
    }

    /** The DIDs of the cameras in the app's table. */
    public static List<String> dids() {
        List<String> dids = new ArrayList<>();
        boolean[] done = {false};
        DeviceRecordsDBHelper.queryBell2AllDevice().subscribe(list -> {
            for (DeviceRecords records : list) {
                dids.add(records.getDid());
            }
            done[0] = true;
        });
        Waits.until(() -> done[0], 5000);
        return dids;
    }

    /** The camera bound on the server to the user, or null. */
    public static Map<String, String> boundCamera(String did, String user) {
        for (Map<String, String> camera : DeviceRoutes.CAMERAS.values()) {
            if (did.equals(camera.get("uuid")) && user.equals(camera.get("username"))) {
                return camera;
            }
        }
        return null;
    }

    /** The user as the app keeps one logged in just now, so no new login runs. */
    public static SPUtils loggedIn(String name, String password, int userId) {
        SPUtils user = SPUtils.getInstance("user_info");
        user.put("is_login", true);
        user.put("login_time", System.currentTimeMillis());
        user.put("user_name", name);
        user.put("password", password);
        user.put("user_id", userId);
        return user;
    }
}
