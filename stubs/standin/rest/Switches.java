package standin.rest;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The REST stand-in's switch state, in memory: each smart socket or switch panel the server knows
 * (registered by its maker), the users bound to it (the first one is its admin), its name, its
 * attribute record (timers and countdowns, as the app sends them), its accessories, and what the
 * device last reported (online, power, firmware version).
 * Devices report to the server through the report methods, as their own link to the server does
 * (the app never sees that link); the server reaches devices and apps over MQTT (SwitchRoutes).
 */
public final class Switches {

    /** The server's type of a plug; every other type is a switch panel. */
    public static final String TYPE_PLUG = "24";
    public static final String TYPE_PANEL = "21";

    public static final class Switch {
        public final long id;
        public final String code;
        public final String mac;
        public final String type;
        public volatile String name;
        public volatile boolean online;
        public volatile int power;
        public volatile String version;
        /** User id to 1 (admin) or 0 (user), in the order they bound it. */
        public final Map<Integer, Integer> users = new LinkedHashMap<>();
        public final Attribute attribute;
        public final List<Accessory> accessories = new ArrayList<>();

        Switch(long id, String code, String mac, String type, String version) {
            this.id = id;
            this.code = code;
            this.mac = mac;
            this.type = type;
            this.version = version;
            this.name = TYPE_PLUG.equals(type) ? "Smart plug" : "Switch panel";
            this.attribute = new Attribute(id);
        }
    }

    /** The device's attribute record: the app's content (countdown, timer) as it last saved it. */
    public static final class Attribute {
        public final long id;
        public final long createdTime = System.currentTimeMillis();
        public volatile long updatedTime = createdTime;
        public volatile String updatedBy;
        public volatile JsonObject content = new JsonObject();

        Attribute(long id) {
            this.id = id;
        }
    }

    /** An accessory paired with a switch panel; code is the id the panel gave it. */
    public static final class Accessory {
        public final int id;
        public final String code;
        public final String type;
        public final long deviceId;
        public final long createTime = System.currentTimeMillis();
        public volatile String name;

        Accessory(int id, String code, String type, long deviceId, String name) {
            this.id = id;
            this.code = code;
            this.type = type;
            this.deviceId = deviceId;
            this.name = name;
        }
    }

    private static final Map<String, Switch> SWITCHES = new LinkedHashMap<>();
    private static long sNextId = 1;
    private static int sNextAccessoryId = 1;

    private Switches() {
    }

    /** Registers a device its maker made; the server knows it from then on, bound to no one. */
    public static synchronized Switch register(String code, String mac, String type, String version) {
        Switch device = new Switch(sNextId++, code, mac, type, version);
        SWITCHES.put(code, device);
        return device;
    }

    public static synchronized Switch byCode(String code) {
        return code == null ? null : SWITCHES.get(code);
    }

    public static synchronized Switch byId(long id) {
        for (Switch device : SWITCHES.values()) {
            if (device.id == id) {
                return device;
            }
        }
        return null;
    }

    public static synchronized Switch byMac(String mac) {
        for (Switch device : SWITCHES.values()) {
            if (device.mac.equals(mac)) {
                return device;
            }
        }
        return null;
    }

    /** The switches bound to the user, in the order they were registered. */
    public static synchronized List<Switch> boundTo(int userId) {
        List<Switch> bound = new ArrayList<>();
        for (Switch device : SWITCHES.values()) {
            if (device.users.containsKey(userId)) {
                bound.add(device);
            }
        }
        return bound;
    }

    /** Binds the user; the first user of a switch is its admin. False if already bound. */
    public static synchronized boolean bind(Switch device, int userId) {
        if (device.users.containsKey(userId)) {
            return false;
        }
        device.users.put(userId, device.users.isEmpty() ? 1 : 0);
        return true;
    }

    public static synchronized boolean unbind(Switch device, int userId) {
        return device.users.remove(userId) != null;
    }

    public static synchronized Map<Integer, Integer> usersOf(Switch device) {
        return new LinkedHashMap<>(device.users);
    }

    public static synchronized List<Accessory> accessoriesOf(Switch device) {
        return new ArrayList<>(device.accessories);
    }

    public static synchronized Accessory accessory(int id) {
        for (Switch device : SWITCHES.values()) {
            for (Accessory accessory : device.accessories) {
                if (accessory.id == id) {
                    return accessory;
                }
            }
        }
        return null;
    }

    // What devices report.

    public static synchronized void reportOnline(String code, boolean online, int power, String version) {
        Switch device = SWITCHES.get(code);
        if (device != null) {
            device.online = online;
            device.power = power;
            device.version = version;
        }
    }

    public static synchronized void reportPower(String code, int power) {
        Switch device = SWITCHES.get(code);
        if (device != null) {
            device.power = power;
        }
    }

    /** A panel paired an accessory; the server lists it under a name from its type. */
    public static synchronized void reportAccessoryAdded(String code, String accId, String accType) {
        Switch device = SWITCHES.get(code);
        if (device != null) {
            int number = device.accessories.size() + 1;
            device.accessories.add(new Accessory(sNextAccessoryId++, accId, accType, device.id, accType + " " + number));
        }
    }

    public static synchronized void reportAccessoryRemoved(String code, String accId) {
        Switch device = SWITCHES.get(code);
        if (device != null) {
            device.accessories.removeIf(accessory -> accessory.code.equals(accId));
        }
    }
}
