package standin.rest;

import static standin.rest.RestServer.fail;
import static standin.rest.RestServer.ok;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * The REST stand-in's switch paths (the user's switches, binding and unbinding, the device's
 * users, name, status, attribute record, accessories and firmware upgrade) over the state in
 * {@link Switches}, and the server's MQTT link: it tells a user who was unbound ("unbindUser" on
 * the user's topic) and tells a device to upgrade ("update" on the device's topic).
 * Codes the app reads: 1 success, 6 no such device (or not online yet, when searching), 7 already
 * bound, 0 anything else.
 */
public final class SwitchRoutes {

    private static final String PREFIX = "/skeeper/api";
    private static final Gson GSON = new Gson();

    private static MqttClient sLink;

    private SwitchRoutes() {
    }

    /** Registers the paths and connects the server's MQTT link to the broker (once). */
    public static void register(RestServer server, String brokerUrl) throws MqttException {
        synchronized (SwitchRoutes.class) {
            if (sLink == null) {
                sLink = new MqttClient(brokerUrl, "standin-server", new MemoryPersistence());
                sLink.connect();
            }
        }
        server.route(PREFIX + "/user/device/queryList", SwitchRoutes::queryList);
        server.route(PREFIX + "/user/device/bound", request -> bind(request, false));
        server.route(PREFIX + "/user/device/searchBound", request -> bind(request, true));
        server.route(PREFIX + "/user/device/unbound", SwitchRoutes::unbind);
        server.route(PREFIX + "/user/device/deviceUserList", SwitchRoutes::deviceUsers);
        server.route(PREFIX + "/device/update", SwitchRoutes::rename);
        server.route(PREFIX + "/device/get", request -> {
            Switches.Switch device = Switches.byId(longParam(request, "deviceId"));
            return device == null ? fail(6, "device not exist") : ok(entry(device));
        });
        server.route(PREFIX + "/device/getDeviceStatus", SwitchRoutes::status);
        server.route(PREFIX + "/device/attribute/getByDeviceNo", SwitchRoutes::attribute);
        server.route(PREFIX + "/device/attribute/addOrUpdate", SwitchRoutes::saveAttribute);
        server.route(PREFIX + "/device/accessories/getList", SwitchRoutes::accessories);
        server.route(PREFIX + "/device/accessories/update", SwitchRoutes::renameAccessory);
        server.route(PREFIX + "/device/version/upgrade", SwitchRoutes::upgrade);
        server.route(PREFIX + "/sock/update", SwitchRoutes::upgrade);
    }

    /**
     * Serves a firmware image at the path (under the server's address), as the maker's download
     * host does; a device reads the image's version from it.
     */
    public static void serveFirmware(RestServer server, String path, String version) {
        server.route(path, request -> "SWITCH FIRMWARE\nversion=" + version + "\n");
    }

    private static Object queryList(RestServer.Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Switches.Switch device : Switches.boundTo(intParam(request, "userId"))) {
            list.add(entry(device));
        }
        return ok(list);
    }

    /** QR binding needs a device the server knows; the search binding also waits for it online. */
    private static Object bind(RestServer.Request request, boolean mustBeOnline) {
        Switches.Switch device = Switches.byCode(request.param("deviceCode"));
        Accounts.User user = Accounts.byId(intParam(request, "userId"));
        if (device == null || (mustBeOnline && !device.online)) {
            return fail(6, "device not exist");
        }
        if (user == null) {
            return fail(0, "user not exist");
        }
        return Switches.bind(device, user.id) ? ok(null) : fail(7, "device already bound");
    }

    /**
     * Unbinds the user; when someone else asked (e.g. the device's admin, by the request's login
     * token), it tells the user's phones so.
     */
    private static Object unbind(RestServer.Request request) {
        Switches.Switch device = Switches.byCode(request.param("deviceCode"));
        int userId = intParam(request, "userId");
        if (device == null || !Switches.unbind(device, userId)) {
            return fail(0, "device not bound");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deviceNo", device.code);
        data.put("userId", String.valueOf(userId));
        Accounts.User asking = Accounts.userOfToken(request.header("token"));
        if (asking == null || asking.id != userId) {
            publish(String.format("tilvision/app/%d/sub", userId), "unbindUser", data);
        }
        return ok(null);
    }

    private static Object deviceUsers(RestServer.Request request) {
        Switches.Switch device = Switches.byId(longParam(request, "deviceId"));
        if (device == null) {
            return fail(6, "device not exist");
        }
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map.Entry<Integer, Integer> bound : Switches.usersOf(device).entrySet()) {
            Accounts.User user = Accounts.byId(bound.getKey());
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("deviceId", device.id);
            info.put("type", bound.getValue());
            info.put("userId", bound.getKey());
            info.put("username", user == null ? "" : user.username);
            users.add(info);
        }
        return ok(users);
    }

    private static Object rename(RestServer.Request request) {
        Switches.Switch device = Switches.byId(longParam(request, "deviceId"));
        String name = request.param("deviceName");
        if (device == null) {
            return fail(6, "device not exist");
        }
        if (name == null || name.trim().isEmpty()) {
            return fail(0, "name is empty");
        }
        device.name = name;
        return ok(null);
    }

    private static Object status(RestServer.Request request) {
        Switches.Switch device = Switches.byCode(request.param("deviceNo"));
        if (device == null) {
            return fail(6, "device not exist");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("online", device.online ? 1 : 0);
        data.put("powerState", device.power);
        return ok(data);
    }

    private static Object attribute(RestServer.Request request) {
        Switches.Switch device = Switches.byCode(request.param("deviceNo"));
        if (device == null) {
            return fail(6, "device not exist");
        }
        Switches.Attribute attribute = device.attribute;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("content", attribute.content);
        data.put("createdTime", attribute.createdTime);
        data.put("deviceNo", device.code);
        data.put("id", attribute.id);
        data.put("status", "1");
        data.put("type", device.type);
        data.put("updatedBy", attribute.updatedBy);
        data.put("updatedTime", attribute.updatedTime);
        return ok(data);
    }

    /** Replaces the content (the app sends all of it: countdown and every timer); users of the device only. */
    private static Object saveAttribute(RestServer.Request request) {
        Switches.Switch device = Switches.byCode(request.param("deviceNo"));
        Accounts.User user = Accounts.byName(request.param("created_by"));
        JsonElement content = request.json.get("content");
        if (device == null) {
            return fail(6, "device not exist");
        }
        if (user == null || !Switches.usersOf(device).containsKey(user.id)) {
            return fail(0, "not a user of the device");
        }
        if (content == null || !content.isJsonObject()) {
            return fail(0, "no content");
        }
        Switches.Attribute attribute = device.attribute;
        attribute.content = content.getAsJsonObject();
        attribute.updatedBy = request.param("created_by");
        attribute.updatedTime = System.currentTimeMillis();
        return ok(null);
    }

    private static Object accessories(RestServer.Request request) {
        Switches.Switch device = Switches.byId(longParam(request, "deviceId"));
        if (device == null) {
            return fail(6, "device not exist");
        }
        List<Map<String, Object>> info = new ArrayList<>();
        for (Switches.Accessory accessory : Switches.accessoriesOf(device)) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", accessory.id);
            entry.put("name", accessory.name);
            entry.put("code", accessory.code);
            entry.put("type", accessory.type);
            entry.put("defenceArea", "");
            entry.put("createTime", accessory.createTime);
            entry.put("deviceId", accessory.deviceId);
            entry.put("status", 0);
            info.add(entry);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", info.size());
        data.put("timestamp", System.currentTimeMillis());
        data.put("info", info);
        return ok(data);
    }

    private static Object renameAccessory(RestServer.Request request) {
        Switches.Accessory accessory = Switches.accessory(intParam(request, "id"));
        String name = request.param("name");
        if (accessory == null) {
            return fail(0, "accessory not exist");
        }
        if (name == null || name.trim().isEmpty()) {
            return fail(0, "name is empty");
        }
        accessory.name = name;
        return ok(null);
    }

    /** Tells the device (by its MAC) to fetch the firmware at the URLs; it must be online. */
    private static Object upgrade(RestServer.Request request) {
        Switches.Switch device = Switches.byMac(String.valueOf(request.param("mac")));
        String url = request.param("url");
        if (device == null) {
            return fail(6, "device not exist");
        }
        if (!device.online) {
            return fail(0, "device offline");
        }
        if (!"1".equals(request.param("update")) || url == null || url.isEmpty()) {
            return fail(0, "no firmware");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deviceNo", device.code);
        data.put("url", url);
        publish(String.format("tilvision/device/%s/sub", device.code), "update", data);
        return ok(null);
    }

    /** The fields of SwitchListBean ("1" online / power on). */
    private static Map<String, Object> entry(Switches.Switch device) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("deviceId", device.id);
        entry.put("deviceCode", device.code);
        entry.put("deviceMac", device.mac);
        entry.put("deviceName", device.name);
        entry.put("deviceStatus", device.online ? "1" : "0");
        entry.put("deviceType", device.type);
        entry.put("powerState", String.valueOf(device.power));
        entry.put("version", device.version);
        return entry;
    }

    private static void publish(String topic, String api, Map<String, Object> data) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("api", api);
        message.put("clientId", "server");
        message.put("data", data);
        synchronized (SwitchRoutes.class) {
            try {
                sLink.publish(topic, GSON.toJson(message).getBytes(StandardCharsets.UTF_8), 0, false);
            } catch (MqttException e) {
                System.err.println("SwitchRoutes: " + topic + ": " + e);
            }
        }
    }

    private static int intParam(RestServer.Request request, String name) {
        return (int) longParam(request, name);
    }

    private static long longParam(RestServer.Request request, String name) {
        try {
            return Long.parseLong(request.param(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
