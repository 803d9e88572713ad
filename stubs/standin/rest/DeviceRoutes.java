package standin.rest;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The REST stand-in's paths for the main screen's cameras: the cameras bound to users (with their
 * Alexa WebRTC ids and the server-side push switch) and the old push registrations of cameras (the
 * switches are SwitchRoutes').
 */
public final class DeviceRoutes {

    /**
     * Camera bindings by the server's camera id (one per did, shared by its users' bindings) and user
     * name, as "id username": "uuid" (did), "username", "name", "webRtcId", "type", and the user's
     * "pushEnable" ("true" or "false"; on until set).
     */
    public static final Map<String, Map<String, String>> CAMERAS = new ConcurrentHashMap<>();
    /** Old push registrations by device number: "username", "deviceName", "deviceType", "uid". */
    public static final Map<String, Map<String, String>> OLD_PUSH = new ConcurrentHashMap<>();

    /** The server's camera id of each did. */
    private static final Map<String, String> CAMERA_IDS = new ConcurrentHashMap<>();
    private static final AtomicLong sNextCameraId = new AtomicLong(1);

    private DeviceRoutes() {
    }

    public static void register(RestServer server) {
        server.route("/skeeper/api/user/camera/addAndBound", DeviceRoutes::bindCamera);
        server.route("/skeeper/api/user/camera/updateCamera", request -> {
            boolean found = false;
            for (Map<String, String> camera : CAMERAS.values()) {
                if (camera.get("uuid").equals(request.param("uuid"))) {
                    camera.put("name", request.param("name"));
                    camera.put("webRtcId", request.param("webRtcId"));
                    found = true;
                }
            }
            return found ? RestServer.ok(null) : RestServer.fail(2, "camera not bound");
        });
        server.route("/skeeper/api/user/camera/queryPushEnable", request -> {
            Map<String, String> camera = binding(request);
            if (camera == null) {
                return RestServer.fail(2, "camera not bound");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userId", Integer.valueOf(request.param("userId")));
            data.put("cameraId", Integer.valueOf(request.param("cameraId")));
            data.put("pushEnable", !"false".equals(camera.get("pushEnable")));
            return RestServer.ok(data);
        });
        server.route("/skeeper/api/user/camera/updatePushEnable", request -> {
            Map<String, String> camera = binding(request);
            if (camera == null || empty(request.param("pushEnable"))) {
                return RestServer.fail(2, "camera not bound");
            }
            camera.put("pushEnable", String.valueOf(Boolean.parseBoolean(request.param("pushEnable"))));
            return RestServer.ok(null);
        });
        server.route("/skeeper/api/user/camera/unbound", request -> {
            if (CAMERAS.remove(request.param("cameraId") + " " + request.param("username")) == null) {
                return RestServer.fail(2, "camera not bound");
            }
            return RestServer.ok(null);
        });
        // Code 7: already registered; code 6: not registered (the app takes both as done).
        server.route("/skeeper/api/tooton/addDevice", request -> {
            String deviceNo = request.param("deviceNo");
            if (empty(deviceNo) || empty(request.param("username"))) {
                return RestServer.fail(3, "missing deviceNo or username");
            }
            Map<String, String> entry = new LinkedHashMap<>();
            for (String key : new String[]{"username", "deviceName", "deviceType", "uid"}) {
                entry.put(key, request.param(key));
            }
            return OLD_PUSH.put(deviceNo, entry) == null ? RestServer.ok(null) : RestServer.fail(7, "device exists");
        });
        server.route("/skeeper/api/tooton/deleteDevice", request -> {
            Map<String, String> entry = OLD_PUSH.get(String.valueOf(request.param("deviceNo")));
            if (entry == null) {
                return RestServer.fail(6, "no such device");
            }
            if (!entry.get("username").equals(request.param("username"))) {
                return RestServer.fail(5, "not the user's device");
            }
            OLD_PUSH.remove(request.param("deviceNo"));
            return RestServer.ok(null);
        });
    }

    /** One binding per user and camera: binding again renames it and keeps its push switch; the id is the camera's. */
    private static Object bindCamera(RestServer.Request request) {
        String uuid = request.param("uuid");
        String username = request.param("username");
        if (empty(uuid) || empty(username)) {
            return RestServer.fail(3, "missing uuid or username");
        }
        String id = CAMERA_IDS.computeIfAbsent(uuid, did -> String.valueOf(sNextCameraId.getAndIncrement()));
        Map<String, String> camera = new ConcurrentHashMap<>();
        for (String key : new String[]{"uuid", "username", "name", "webRtcId", "type"}) {
            if (request.param(key) != null) {
                camera.put(key, request.param(key));
            }
        }
        Map<String, String> old = CAMERAS.put(id + " " + username, camera);
        if (old != null && old.containsKey("pushEnable")) {
            camera.put("pushEnable", old.get("pushEnable"));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", id);
        return RestServer.ok(data);
    }

    /** The binding of the user (userId) of the camera (cameraId), or null. */
    private static Map<String, String> binding(RestServer.Request request) {
        Accounts.User user = empty(request.param("userId")) ? null : Accounts.byId(Integer.parseInt(request.param("userId")));
        return user == null ? null : CAMERAS.get(request.param("cameraId") + " " + user.username);
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
