package standin.device;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.p2p.pppp_api.PPCS_APIs;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Stand-in for a doorbell camera, which can't be had here: a plain device reached by its DID over
 * the P2P link library's stand-in (see {@link DeviceNetwork}). It speaks the app's JSON command
 * protocol: every command carries "cmd", "user" and "pwd"; it checks the user and password against
 * the users it holds (the one it was set up with is the admin), keeps its settings in memory under
 * the protocol's field names, and answers each command with the same cmd and "result" (0, or
 * negative: -1 no such user, -3 wrong password) plus the values it holds or was just sent. It sends
 * a snapshot (a small JPEG) when asked, and raises a call or an alarm on demand. It offers a new
 * firmware version on demand and installs firmware uploaded to it (see DeviceNetwork). Its video
 * and audio streams, live and the playback of its SD card's records, are {@link DoorbellStream}'s.
 * <p>
 * Frames (the 8-byte head of com.p2p.bean.Bell2HeadBean, little-endian: start code, command,
 * payload length): commands come on channel 0 under command 0x80A0; replies go back on channel 0
 * with start code 0x0A06 under 0x80A0 (JSON) or 0x6015 (JPEG); calls and alarms go on channel 5
 * with start code 0x0A01 and the text "type=1;time=seconds;" (1 call, 2 alarm).
 */
public final class Doorbell {

    private static final int CHANNEL_COMMAND = 0;
    private static final int CHANNEL_CALL = 5;
    private static final int START_REPLY = 0x0A06;
    private static final int START_CALL = 0x0A01;
    private static final int MSG_JSON = 0x80A0;
    private static final int MSG_DEVICE = 0x80A1;
    private static final int MSG_SNAPSHOT = 0x6015;
    private static final int MSG_VERSION = 216;

    // Command numbers as in com.elderix.shix.util.Bell2JsonHelper.
    private static final int CMD_AUTH = 100;
    private static final int CMD_GET_DEVICE_INFO = 101;
    private static final int CMD_HEART = 102;
    private static final int CMD_GET_USER = 103;
    private static final int CMD_ADD_USER = 104;
    private static final int CMD_DELETE_USER = 105;
    private static final int CMD_GET_ALARM = 107;
    private static final int CMD_SET_ALARM = 108;
    private static final int CMD_GET_SD = 109;
    private static final int CMD_FORMAT_SD = 110;
    private static final int CMD_SET_DEVICE_INFO = 111;
    private static final int CMD_GET_WIFI = 112;
    private static final int CMD_SCAN_WIFI = 113;
    private static final int CMD_SET_WIFI = 114;
    private static final int CMD_STREAM = 115;
    private static final int CMD_SNAPSHOT = 116;
    private static final int CMD_REBOOT = 117;
    private static final int CMD_RESET = 118;
    private static final int CMD_GET_VIDEO_INFO = 121;
    private static final int CMD_SET_VIDEO_INFO = 122;
    private static final int CMD_SET_ALARM_SWITCH = 123;
    private static final int CMD_CALL_ANSWER = 124;
    private static final int CMD_CALL_HANGUP = 125;
    private static final int CMD_PLAY_ALARM_SOUND = 126;
    private static final int CMD_UNLOCK = 127;
    private static final int CMD_GET_LIGHT = 203;
    private static final int CMD_SET_LIGHT = 204;
    private static final int CMD_GET_RECORD_YEAR = 205;
    private static final int CMD_GET_RECORD_DAY = 207;
    private static final int CMD_PLAYBACK = 208;
    private static final int CMD_GET_DATE = 214;
    private static final int CMD_SET_DATE = 215;
    private static final int CMD_UPGRADE = 217;
    private static final int CMD_SET_PUSH = 301;
    private static final int CMD_GET_PUSH = 302;
    private static final int CMD_DELETE_PUSH = 303;
    private static final int CMD_GET_OSS = 310;
    private static final int CMD_SET_OSS = 311;
    private static final int CMD_GET_DEVICE_NAME = 1001;
    private static final int CMD_GET_LOCK = 1010;
    private static final int CMD_SET_LOCK = 1011;
    private static final int CMD_GET_MOVE_PARAMS = 1012;
    private static final int CMD_MOVE = 1013;
    private static final int CMD_SET_MOVE_PARAMS = 1014;

    private static final String[] DEVICE_INFO = {"dstSwitch", "stream", "ircut", "pirstatu", "mic", "spk", "online",
            "watch", "sysver", "rotmir", "lightSwitch", "lightBrightness", "charging", "power", "devSleepEnable",
            "devSleepTimeout", "deviceName", "luminance", "contrast", "hue", "satuature", "dimmingfilm", "webrtcSerno",
            "ipAddr", "macAddr", "networkType", "signal"};
    private static final String[] DEVICE_NAME = {"deviceName", "alarmSwitch", "alarmType", "power", "pirstatu",
            "webrtcSerno", "sysver"};
    private static final String[] ALARM = {"pirenable", "pirsensitive", "pirvideo", "pirvideotime", "pirLight",
            "pirRf433", "pirVoice", "alarmSwitch", "alarmLink", "suppAlarmLink", "alarmType", "suppAlarmType",
            "sensitivity", "alarmRecord", "recordTime"};
    private static final String[] VIDEO_INFO = {"record_time", "recordcov", "timerecord", "start_time", "end_time"};
    private static final String[] LIGHT = {"switch", "lightTime", "timedOnSwitch", "timedOnTime", "timedOnDays",
            "timedOffSwitch", "timedOffTime", "timedOffDays"};
    private static final String[] OSS = {"oss_host_name", "access_key_id", "access_key_secret", "bucketName"};

    private final String mDid;
    private final String mSetUpUser;
    private final String mSetUpPassword;
    private final Gson mGson = new Gson();
    private final JsonObject mSettings = new JsonObject();
    /** user name → {"user", "pwd", "isAdmin"}, in the order added (the admin first); guarded by this */
    private final Map<String, JsonObject> mUsers = new LinkedHashMap<>();
    private final List<PPCS_APIs.Session> mSessions = new CopyOnWriteArrayList<>();
    private final Map<Integer, Integer> mReceived = new ConcurrentHashMap<>();
    private final DoorbellStream mStream = new DoorbellStream(this);
    private volatile boolean mIsOnline = true;

    private Doorbell(String did, String user, String password) {
        mDid = did;
        mSetUpUser = user;
        mSetUpPassword = password;
        setDefaults();
    }

    /**
     * A new device, online, reached by did and set up with this user (its admin) and password.
     * It replaces a device of the same did.
     */
    public static Doorbell create(String did, String user, String password) {
        Doorbell doorbell = new Doorbell(did, user, password);
        DeviceNetwork.shared().add(doorbell);
        return doorbell;
    }

    public String getDid() {
        return mDid;
    }

    /** Offline, the device takes no connects and its open sessions close. */
    public void setOnline(boolean isOnline) {
        mIsOnline = isOnline;
        if (!isOnline) {
            closeSessions();
        }
    }

    public boolean isOnline() {
        return mIsOnline;
    }

    /** Sessions the app holds open to the device. */
    public int connections() {
        return mSessions.size();
    }

    /** How many commands of this number the device received. */
    public int received(int cmd) {
        Integer count = mReceived.get(cmd);
        return count == null ? 0 : count;
    }

    /** Its video and audio streams. */
    public DoorbellStream stream() {
        return mStream;
    }

    /** A setting under its protocol name, e.g. "deviceName", "alarmSwitch", "power" (battery %), "type". */
    public synchronized String get(String key) {
        JsonElement value = mSettings.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public synchronized int getInt(String key) {
        JsonElement value = mSettings.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    /** Changes a setting on the device itself (as its buttons or the battery would). */
    public synchronized Doorbell set(String key, Object value) {
        mSettings.add(key, mGson.toJsonTree(value));
        return this;
    }

    /** The device's user names. */
    public synchronized List<String> users() {
        return new ArrayList<>(mUsers.keySet());
    }

    /** Rings: a call to every app connected. Returns how many sessions it reached. */
    public int call() {
        return raise(1);
    }

    /** A PIR alarm to every app connected. Returns how many sessions it reached. */
    public int alarm() {
        return raise(2);
    }

    /**
     * Its camera reads a Wi-Fi code the phone shows (JSON {"ssid", "password"}): it joins that
     * Wi-Fi and comes online. False for a code it can't read.
     */
    public boolean readWifiCode(String text) {
        JsonObject code;
        try {
            code = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return false;
        }
        joinWifi(string(code, "ssid"), string(code, "password"));
        setOnline(true);
        return true;
    }

    /** A user (not an admin) added on the device, as another phone of the admin would. */
    public synchronized Doorbell addUser(String user, String password) {
        JsonObject added = new JsonObject();
        added.addProperty("user", user);
        added.addProperty("pwd", password);
        added.addProperty("isAdmin", 0);
        mUsers.put(user, added);
        return this;
    }

    /**
     * The device learnt of a new firmware version: it offers it (cmd 216) to every app connected,
     * and takes it when an app asks for it (cmd 217).
     */
    public void offerVersion(String version) {
        JsonObject offer = new JsonObject();
        synchronized (this) {
            set("newVersion", version);
            offer.addProperty("cmd", MSG_VERSION);
            offer.addProperty("result", 0);
            offer.addProperty("currVersion", get("sysver"));
            offer.addProperty("newVersion", version);
        }
        byte[] frame = frame(START_REPLY, MSG_JSON, offer.toString().getBytes(StandardCharsets.UTF_8));
        for (PPCS_APIs.Session session : mSessions) {
            session.write(CHANNEL_COMMAND, frame);
        }
    }

    /**
     * A firmware upload to the device's port (see DeviceNetwork): a file "app.version.bin" whose
     * MD5 matches is installed, and the device runs that version; any other is dropped.
     */
    synchronized void install(String fileName, String md5, byte[] file) {
        set("uploads", getInt("uploads") + 1);
        try {
            String hex = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(file)));
            if (hex.equalsIgnoreCase(md5) && fileName.startsWith("app.") && fileName.endsWith(".bin")) {
                String version = fileName.substring(4, fileName.length() - 4);
                set("sysver", version).set("newVersion", version);
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A device on the same Wi-Fi: the LAN search hands it the network name and password. */
    synchronized void joinWifi(String ssid, String password) {
        set("ssid", ssid);
        set("password", password);
    }

    private int raise(int type) {
        byte[] text = String.format("type=%d;time=%d;", type, deviceTime()).getBytes(StandardCharsets.UTF_8);
        byte[] frame = frame(START_CALL, MSG_DEVICE, text);
        int reached = 0;
        for (PPCS_APIs.Session session : mSessions) {
            if (session.write(CHANNEL_CALL, frame)) {
                reached++;
            }
        }
        return reached;
    }

    /** A connect from the app: taken while online; each session is served on its own thread. */
    boolean accept(PPCS_APIs.Session session) {
        if (!mIsOnline) {
            return false;
        }
        mSessions.add(session);
        Thread thread = new Thread(() -> serve(session), "doorbell-" + mDid + "-" + session.getHandle());
        thread.setDaemon(true);
        thread.start();
        return true;
    }

    private void closeSessions() {
        for (PPCS_APIs.Session session : mSessions) {
            session.close();
        }
        mSessions.clear();
    }

    private void serve(PPCS_APIs.Session session) {
        ByteArrayOutputStream pending = new ByteArrayOutputStream();
        while (true) {
            byte[] data = session.read(CHANNEL_COMMAND, 500);
            if (data == null || !mSessions.contains(session)) {
                break;
            }
            pending.write(data, 0, data.length);
            byte[] bytes = pending.toByteArray();
            int at = 0;
            while (bytes.length - at >= 8) {
                int length = readInt(bytes, at + 4);
                if (bytes.length - at - 8 < length) {
                    break;
                }
                String json = new String(bytes, at + 8, length, StandardCharsets.UTF_8);
                at += 8 + length;
                handle(session, json);
            }
            pending.reset();
            pending.write(bytes, at, bytes.length - at);
        }
        mSessions.remove(session);
    }

    private void handle(PPCS_APIs.Session session, String json) {
        JsonObject request;
        try {
            request = JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        int cmd = request.has("cmd") ? request.get("cmd").getAsInt() : -1;
        mReceived.merge(cmd, 1, Integer::sum);
        JsonObject reply = new JsonObject();
        reply.addProperty("cmd", cmd);
        synchronized (this) {
            String name = string(request, "user");
            JsonObject user = name == null ? null : mUsers.get(name);
            int result = user == null ? -1 : user.get("pwd").getAsString().equals(string(request, "pwd")) ? 0 : -3;
            reply.addProperty("result", result);
            if (result == 0) {
                if (cmd == CMD_SNAPSHOT) {
                    session.write(CHANNEL_COMMAND, frame(START_REPLY, MSG_SNAPSHOT, snapshot()));
                    return;
                }
                if (cmd == CMD_STREAM) {
                    mStream.live(session, getInt("resolution", request), getInt("enable", request) == 1);
                }
                if (cmd == CMD_PLAYBACK) {
                    String fileName = string(request, "fileName");
                    mStream.playback(session, fileName, getInt("enable", request) == 1 && records().contains(fileName));
                }
                answer(cmd, request, user, reply);
            }
        }
        session.write(CHANNEL_COMMAND, frame(START_REPLY, MSG_JSON, reply.toString().getBytes(StandardCharsets.UTF_8)));
        if (cmd == CMD_REBOOT || cmd == CMD_RESET) {
            closeSessions();
        }
    }

    /** Fills the reply of an authorised command; unknown commands get the bare result. */
    private void answer(int cmd, JsonObject request, JsonObject user, JsonObject reply) {
        switch (cmd) {
            case CMD_AUTH:
                reply.addProperty("mode", 1);
                reply.addProperty("admin", user.get("isAdmin").getAsInt());
                copy(reply, "type", "devSleepEnable", "pushMode", "switchResolution", "supportSD");
                break;
            case CMD_GET_DEVICE_INFO:
                copy(reply, DEVICE_INFO);
                reply.addProperty("tz", getInt("timeZone"));
                reply.addProperty("time", deviceTime());
                break;
            case CMD_HEART:
                copy(reply, "power", "charging");
                break;
            case CMD_GET_USER:
                reply.add("data", userList());
                break;
            case CMD_ADD_USER:
            case CMD_DELETE_USER:
                if (user.get("isAdmin").getAsInt() != 1 && !isOnlySelf(request, user)) {
                    reply.addProperty("result", -2);
                    break;
                }
                for (JsonElement item : data(request)) {
                    String name = string(item.getAsJsonObject(), "user");
                    if (name == null) {
                        continue;
                    }
                    if (cmd == CMD_ADD_USER) {
                        JsonObject added = new JsonObject();
                        added.addProperty("user", name);
                        String pwd = string(item.getAsJsonObject(), "pwd");
                        added.addProperty("pwd", pwd == null ? "" : pwd);
                        added.addProperty("isAdmin", 0);
                        mUsers.put(name, added);
                    } else {
                        mUsers.remove(name);
                    }
                }
                reply.add("data", userList());
                break;
            case CMD_GET_ALARM:
                copy(reply, ALARM);
                break;
            case CMD_SET_ALARM:
            case CMD_SET_ALARM_SWITCH: {
                // "alarmSwitch" and the older "pirenable" are one switch; -1: no alarmSwitch here.
                boolean hasAlarmSwitch = getInt("alarmSwitch") != -1;
                take(request);
                if (request.has("alarmSwitch") || request.has("pirenable")) {
                    int enable = request.has("alarmSwitch") ? getInt("alarmSwitch", request) : getInt("pirenable", request);
                    set("pirenable", enable).set("pirstatu", enable).set("alarmSwitch", hasAlarmSwitch ? enable : -1);
                }
                break;
            }
            case CMD_GET_SD:
                copy(reply, "total", "free");
                break;
            case CMD_FORMAT_SD:
                if (getInt("supportSD") != 1 || getInt("total") == 0) {
                    reply.addProperty("result", -1);
                } else if (getInt("format", request) == 1) {
                    set("free", getInt("total"));
                    set("records", new ArrayList<String>());
                }
                break;
            case CMD_SET_DEVICE_INFO:
            case CMD_SET_VIDEO_INFO:
            case CMD_SET_LOCK:
            case CMD_SET_MOVE_PARAMS:
            case CMD_SET_OSS:
                take(request);
                break;
            case CMD_GET_WIFI:
                copy(reply, "ssid");
                break;
            case CMD_SCAN_WIFI:
                reply.add("data", mSettings.get("networks").deepCopy());
                break;
            case CMD_SET_WIFI: {
                // A protected network it sees needs a password (a hidden one is taken as given).
                JsonObject network = null;
                for (JsonElement item : mSettings.getAsJsonArray("networks")) {
                    if (item.getAsJsonObject().get("ssid").getAsString().equals(string(request, "ssid"))) {
                        network = item.getAsJsonObject();
                    }
                }
                String password = string(request, "password");
                if (network != null && network.get("encryption").getAsInt() != 0 && (password == null || password.isEmpty())) {
                    reply.addProperty("result", -1);
                } else {
                    joinWifi(string(request, "ssid"), password);
                }
                break;
            }
            case CMD_RESET:
                setDefaults();
                break;
            case CMD_GET_VIDEO_INFO:
                copy(reply, VIDEO_INFO);
                break;
            case CMD_CALL_ANSWER:
                set("talking", 1);
                break;
            case CMD_CALL_HANGUP:
                set("talking", 0);
                break;
            case CMD_PLAY_ALARM_SOUND:
                set("alarmSound", getInt("enable", request));
                break;
            case CMD_UNLOCK:
                set("unlocks", getInt("unlocks") + 1);
                break;
            case CMD_GET_LIGHT:
                copy(reply, LIGHT);
                break;
            case CMD_SET_LIGHT:
                take(request);
                break;
            case CMD_GET_RECORD_YEAR: {
                int year = getInt("year", request);
                int[] months = new int[12];
                for (String name : records()) {
                    if (name.startsWith(String.valueOf(year)) && name.length() >= 8) {
                        months[Integer.parseInt(name.substring(4, 6)) - 1] |= 1 << (Integer.parseInt(name.substring(6, 8)) - 1);
                    }
                }
                reply.addProperty("year", year);
                for (int i = 0; i < 12; i++) {
                    reply.addProperty("month[" + i + "]", months[i]);
                }
                break;
            }
            case CMD_GET_RECORD_DAY: {
                String date = string(request, "date");
                JsonArray list = new JsonArray();
                for (String name : records()) {
                    if (date != null && name.startsWith(date)) {
                        list.add(name);
                    }
                }
                if (date != null && date.length() == 8) {
                    reply.addProperty("date", date.substring(0, 4) + "_" + date.substring(4, 6) + "_" + date.substring(6, 8));
                }
                reply.add("recordList", list);
                break;
            }
            case CMD_GET_DATE:
                reply.addProperty("time", deviceTime());
                copy(reply, "timeZone", "dstSwitch");
                break;
            case CMD_SET_DATE:
                if (request.has("time")) {
                    set("clockOffset", request.get("time").getAsLong() - System.currentTimeMillis() / 1000);
                }
                copyFrom(request, "timeZone", "dstSwitch");
                break;
            case CMD_UPGRADE:
                // Only the version it offers, and not the one it runs.
                if (string(request, "newVersion") == null || !string(request, "newVersion").equals(get("newVersion"))
                        || get("newVersion").equals(get("sysver"))) {
                    reply.addProperty("result", -1);
                } else {
                    set("sysver", get("newVersion"));
                }
                break;
            case CMD_SET_PUSH:
                if (request.has("enable")) {
                    set("pushEnable", getInt("enable", request));
                } else {
                    copyFrom(request, "token", "pushType");
                }
                break;
            case CMD_GET_PUSH:
                reply.addProperty("enable", getInt("pushEnable"));
                break;
            case CMD_DELETE_PUSH:
                if (string(request, "token") != null && string(request, "token").equals(get("token"))) {
                    set("token", "");
                }
                break;
            case CMD_GET_OSS:
                copy(reply, OSS);
                break;
            case CMD_GET_DEVICE_NAME:
                copy(reply, DEVICE_NAME);
                break;
            case CMD_GET_LOCK:
                copy(reply, "delayTime");
                break;
            case CMD_GET_MOVE_PARAMS:
                copy(reply, "speed", "left_right_cruise");
                break;
            case CMD_MOVE:
                copyFrom(request, "direction", "step");
                break;
            case CMD_PLAYBACK:
                // The playback of a record on the card is started above; -1: no such record.
                if (getInt("enable", request) == 1 && !records().contains(string(request, "fileName"))) {
                    reply.addProperty("result", -1);
                }
                break;
            default:
                // CMD_STREAM (its stream is opened above) and CMD_REBOOT are taken.
                break;
        }
    }

    /** A user may delete only himself unless admin. */
    private boolean isOnlySelf(JsonObject request, JsonObject user) {
        JsonArray data = data(request);
        return request.get("cmd").getAsInt() == CMD_DELETE_USER && data.size() == 1
                && string(user, "user").equals(string(data.get(0).getAsJsonObject(), "user"));
    }

    private static JsonArray data(JsonObject request) {
        JsonElement data = request.get("data");
        return data != null && data.isJsonArray() ? data.getAsJsonArray() : new JsonArray();
    }

    private JsonArray userList() {
        JsonArray list = new JsonArray();
        for (JsonObject user : mUsers.values()) {
            JsonObject item = new JsonObject();
            item.add("user", user.get("user"));
            item.add("isAdmin", user.get("isAdmin"));
            list.add(item);
        }
        return list;
    }

    private List<String> records() {
        List<String> list = new ArrayList<>();
        for (JsonElement name : mSettings.getAsJsonArray("records")) {
            list.add(name.getAsString());
        }
        return list;
    }

    /** Stores every field the request carries, except the command and the credentials. */
    private void take(JsonObject request) {
        for (Map.Entry<String, JsonElement> entry : request.entrySet()) {
            if (!Arrays.asList("cmd", "user", "pwd").contains(entry.getKey())) {
                mSettings.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
    }

    private void copyFrom(JsonObject request, String... keys) {
        for (String key : keys) {
            if (request.has(key)) {
                mSettings.add(key, request.get(key).deepCopy());
            }
        }
    }

    private void copy(JsonObject reply, String... keys) {
        for (String key : keys) {
            if (mSettings.has(key)) {
                reply.add(key, mSettings.get(key).deepCopy());
            }
        }
    }

    synchronized long deviceTime() {
        JsonElement offset = mSettings.get("clockOffset");
        return System.currentTimeMillis() / 1000 + (offset == null ? 0 : offset.getAsLong());
    }

    private static int getInt(String key, JsonObject request) {
        JsonElement value = request.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    private static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private synchronized void setDefaults() {
        for (String key : new ArrayList<>(mSettings.keySet())) {
            mSettings.remove(key);
        }
        mUsers.clear();
        JsonObject admin = new JsonObject();
        admin.addProperty("user", mSetUpUser);
        admin.addProperty("pwd", mSetUpPassword);
        admin.addProperty("isAdmin", 1);
        mUsers.put(mSetUpUser, admin);

        // Model (a mains-powered doorbell with light; 1, 3, 11, 12 sleep and want a heartbeat).
        set("type", 2).set("deviceName", "Doorbell").set("sysver", "1.0.0").set("newVersion", "1.0.0");
        set("webrtcSerno", "webrtc-" + mDid.toLowerCase());
        set("pushMode", 0).set("switchResolution", 1).set("devSleepEnable", 1).set("devSleepTimeout", 30);
        // Battery in percent, and charging
        set("power", 100).set("charging", 0);
        // Alarm: the PIR switch is "alarmSwitch", or only "pirenable" on older firmware (alarmSwitch -1).
        set("pirenable", 1).set("pirstatu", 1).set("alarmSwitch", 1).set("alarmType", 1);
        set("pirsensitive", 2).set("pirvideo", 1).set("pirvideotime", 10).set("pirLight", 0).set("pirRf433", 0);
        set("pirVoice", 0).set("alarmLink", 0).set("suppAlarmLink", 14).set("suppAlarmType", 1);
        set("sensitivity", 2).set("alarmRecord", 1).set("recordTime", 10).set("alarmSound", 0);
        // Picture, sound and light
        set("stream", 0).set("ircut", 0).set("rotmir", 0).set("mic", 50).set("spk", 50).set("luminance", 50);
        set("contrast", 50).set("hue", 50).set("satuature", 50).set("dimmingfilm", 0);
        set("lightSwitch", 1).set("lightBrightness", 50).set("switch", 1).set("lightTime", 30);
        set("timedOnSwitch", 0).set("timedOnTime", 64800).set("timedOnDays", 127);
        set("timedOffSwitch", 0).set("timedOffTime", 21600).set("timedOffDays", 127);
        // Network
        set("online", 1).set("watch", 0).set("ipAddr", "127.0.0.1").set("macAddr", "02:00:00:00:00:01");
        set("networkType", 1).set("signal", -50).set("ssid", "HomeWiFi").set("password", "");
        JsonArray networks = new JsonArray();
        networks.add(network("HomeWiFi", -50));
        networks.add(network("Neighbour", -80));
        mSettings.add("networks", networks);
        // Time, SD card (MB) and its record files ("yyyyMMddHHmmss.mp4"), recording plan
        set("timeZone", 0).set("dstSwitch", 0);
        set("supportSD", 1).set("total", 30000).set("free", 30000).set("records", new ArrayList<String>());
        set("record_time", 60).set("recordcov", 1).set("timerecord", 0).set("start_time", 0).set("end_time", 86400);
        // Push, lock, pan/tilt, cloud storage
        set("pushEnable", 1).set("token", "").set("pushType", 0);
        set("delayTime", 5).set("speed", 2).set("left_right_cruise", 0).set("talking", 0).set("unlocks", 0).set("uploads", 0);
        set("oss_host_name", "").set("access_key_id", "").set("access_key_secret", "").set("bucketName", "");
    }

    private static JsonObject network(String ssid, int signal) {
        JsonObject network = new JsonObject();
        network.addProperty("ssid", ssid);
        network.addProperty("signal", signal);
        network.addProperty("encryption", 1);
        return network;
    }

    /** A 160x120 JPEG of the device's view (noise seeded by its did and the time). */
    private byte[] snapshot() {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(mDid.hashCode() + deviceTime());
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 160; x++) {
                image.setRGB(x, y, (x * 255 / 160) << 16 | (y * 255 / 120) << 8 | random.nextInt(256));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static byte[] frame(int startCode, int command, byte[] payload) {
        byte[] frame = new byte[8 + payload.length];
        frame[0] = (byte) startCode;
        frame[1] = (byte) (startCode >> 8);
        frame[2] = (byte) command;
        frame[3] = (byte) (command >> 8);
        for (int i = 0; i < 4; i++) {
            frame[4 + i] = (byte) (payload.length >> (8 * i));
        }
        System.arraycopy(payload, 0, frame, 8, payload.length);
        return frame;
    }

    private static int readInt(byte[] b, int off) {
        return (b[off] & 0xFF) | (b[off + 1] & 0xFF) << 8 | (b[off + 2] & 0xFF) << 16 | (b[off + 3] & 0xFF) << 24;
    }
}
