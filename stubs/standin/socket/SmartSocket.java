package standin.socket;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import standin.rest.Switches;

/**
 * Stand-in for a smart socket or switch panel, the device itself, which can't be had here. Its
 * maker registers it with the server (standin.rest.Switches). Plugged in, it joins the MQTT broker
 * as its code, takes commands on tilvision/device/CODE/sub and answers from the state it keeps:
 * its power (acknowledged on tilvision/device/CODE/pub, for every phone), the Wi-Fi networks it
 * sees and the one it is on (answered on the asking user's topic, tilvision/app/ID/sub), the
 * accessories paired with it (a panel pairs one that is in pairing mode nearby) and its firmware
 * (it fetches the image at the URLs the server sends and restarts with its version). It reports
 * each change of its state to the server before it answers, as its own link to the server does.
 * Unplugged, it drops off the broker, which tells the phones through its will (offline).
 */
public final class SmartSocket {

    /** A Wi-Fi network the device sees. */
    private static final class Network {
        final int signal;
        final String password;

        Network(int signal, String password) {
            this.signal = signal;
            this.password = password;
        }
    }

    private static final Gson GSON = new Gson();

    private final String mBrokerUrl;
    private final String mCode;
    private final ExecutorService mWorker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "SmartSocket");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, Network> mNetworks = new LinkedHashMap<>();
    /** Paired accessories and those nearby in pairing mode: id to type. */
    private final Map<String, String> mAccessories = new LinkedHashMap<>();
    private final Map<String, String> mPairing = new LinkedHashMap<>();
    private volatile int mPower;
    private volatile String mVersion;
    private volatile String mWifi = "";
    private MqttClient mClient;

    public SmartSocket(String brokerUrl, String code, String mac, String type, String version) {
        mBrokerUrl = brokerUrl;
        mCode = code;
        mVersion = version;
        Switches.register(code, mac, type, version);
    }

    /** Joins the broker, listens for commands and tells the server and the phones it is online. */
    public synchronized SmartSocket plugIn() throws MqttException {
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        options.setWill(pubTopic(), message("deviceOnlineStatus", state(0, -1)), 0, false);
        mClient = new MqttClient(mBrokerUrl, mCode, new MemoryPersistence());
        mClient.connect(options);
        mClient.subscribe(String.format("tilvision/device/%s/sub", mCode), 0, (topic, message) -> {
            String payload = new String(message.getPayload(), StandardCharsets.UTF_8);
            mWorker.execute(() -> handle(JsonParser.parseString(payload).getAsJsonObject()));
        });
        Switches.reportOnline(mCode, true, mPower, mVersion);
        publish(pubTopic(), "deviceOnlineStatus", state(1, mPower));
        return this;
    }

    /** Loses power: the connection drops without a goodbye, so the broker sends the will. */
    public synchronized void unplug() throws MqttException {
        Switches.reportOnline(mCode, false, mPower, mVersion);
        mClient.disconnectForcibly(0, 1000, false);
        mClient.close();
        mClient = null;
    }

    /** A network the device sees, with its signal (dBm) and password; the first one is joined. */
    public synchronized SmartSocket sees(String ssid, int signal, String password) {
        mNetworks.put(ssid, new Network(signal, password));
        if (mWifi.isEmpty()) {
            mWifi = ssid;
        }
        return this;
    }

    /** An accessory near the panel in pairing mode, paired at the next add request. */
    public synchronized SmartSocket pairingNearby(String accId, String accType) {
        mPairing.put(accId, accType);
        return this;
    }

    /** An accessory paired before (the server lists it too). */
    public synchronized SmartSocket paired(String accId, String accType) {
        mAccessories.put(accId, accType);
        Switches.reportAccessoryAdded(mCode, accId, accType);
        return this;
    }

    public String code() {
        return mCode;
    }

    public int power() {
        return mPower;
    }

    public String version() {
        return mVersion;
    }

    public String wifi() {
        return mWifi;
    }

    public synchronized List<String> accessories() {
        return new ArrayList<>(mAccessories.keySet());
    }

    private synchronized void handle(JsonObject command) {
        JsonObject data = command.getAsJsonObject("data");
        try {
            switch (command.get("api").getAsString()) {
                case "powerState":
                    mPower = data.get("status").getAsInt() == 1 ? 1 : 0;
                    Switches.reportPower(mCode, mPower);
                    publish(pubTopic(), "powerStateAck", state(mPower, mPower));
                    break;
                case "getWifiList":
                    publish(userTopic(data.get("userId").getAsString()), "wifiListAck", wifiList());
                    break;
                case "setWifi":
                    publish(userTopic(command.get("clientId").getAsString()), "setWifiAck",
                            joinWifi(data.get("ssid").getAsString(), data.get("pwd").getAsString()));
                    break;
                case "addAccessoriesReq":
                    publish(pubTopic(), "addAccessoriesRsp", pairNext());
                    break;
                case "removeAccessoriesReq":
                    publish(pubTopic(), "removeAccessoriesRsp", removeAccessory(data.get("accId").getAsString()));
                    break;
                case "update":
                    upgrade(data.get("url").getAsString());
                    break;
                default:
                    break;
            }
        } catch (MqttException | RuntimeException e) {
            System.err.println("SmartSocket " + mCode + ": " + e);
        }
    }

    private Map<String, Object> wifiList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Network> network : mNetworks.entrySet()) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("ssid", network.getKey());
            entry.put("signal", network.getValue().signal);
            list.add(entry);
        }
        list.sort((a, b) -> (int) b.get("signal") - (int) a.get("signal"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("currentWifi", mWifi);
        data.put("wifiList", list);
        return data;
    }

    private Map<String, Object> joinWifi(String ssid, String password) {
        Network network = mNetworks.get(ssid);
        boolean joined = network != null && network.password.equals(password);
        if (joined) {
            mWifi = ssid;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("code", joined ? 1 : 0);
        data.put("msg", joined ? "success" : network == null ? "network not found" : "wrong password");
        return data;
    }

    private Map<String, Object> pairNext() {
        Map<String, Object> data = new LinkedHashMap<>();
        if (mPairing.isEmpty()) {
            data.put("code", 0);
            return data;
        }
        Map.Entry<String, String> next = mPairing.entrySet().iterator().next();
        mPairing.remove(next.getKey());
        paired(next.getKey(), next.getValue());
        data.put("accId", next.getKey());
        data.put("accType", next.getValue());
        data.put("code", 1);
        return data;
    }

    private Map<String, Object> removeAccessory(String accId) {
        String type = mAccessories.remove(accId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accId", accId);
        if (type != null) {
            Switches.reportAccessoryRemoved(mCode, accId);
            data.put("accType", type);
        }
        data.put("code", type != null ? 1 : 0);
        return data;
    }

    /** Fetches every image (comma-separated URLs); if all name one version, restarts with it. */
    private void upgrade(String urls) throws MqttException {
        String version = null;
        for (String url : urls.split(",")) {
            String image = fetch(url.trim());
            int at = image == null ? -1 : image.indexOf("version=");
            String imageVersion = at < 0 ? null : image.substring(at + 8).split("\\s")[0];
            if (imageVersion == null || (version != null && !version.equals(imageVersion))) {
                return;
            }
            version = imageVersion;
        }
        unplug();
        mVersion = version;
        plugIn();
    }

    private static String fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return null;
        }
    }

    private Map<String, Object> state(int status, int power) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", status);
        data.put("powerState", power);
        data.put("version", mVersion);
        return data;
    }

    private String pubTopic() {
        return String.format("tilvision/device/%s/pub", mCode);
    }

    private static String userTopic(String userId) {
        return String.format("tilvision/app/%s/sub", userId);
    }

    private byte[] message(String api, Map<String, Object> data) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("api", api);
        message.put("clientId", mCode);
        message.put("data", data);
        return GSON.toJson(message).getBytes(StandardCharsets.UTF_8);
    }

    private void publish(String topic, String api, Map<String, Object> data) throws MqttException {
        mClient.publish(topic, message(api, data), 0, false);
    }
}
