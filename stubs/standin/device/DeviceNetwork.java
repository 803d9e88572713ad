package standin.device;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.p2p.pppp_api.PPCS_APIs;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the P2P service and the LAN the devices are on, which can't be had here: the
 * P2P link library's stand-in (PPCS_APIs.setDevice) hands each connect to the stand-in device
 * of that DID (DIDs match with or without dashes, in any case), and a UDP socket on 127.0.0.1
 * answers the app's LAN search (com.p2p.SearchDeviceHelper) for every online device with
 * {"did", "ip", "name"}; a search that carries "ssid" and "pwd" hands the devices that Wi-Fi.
 * Devices of other kinds answer the search too (see {@link Searchable}).
 * <p>
 * Every device is at 127.0.0.1, so they share one firmware port there (the devices' TCP port
 * 10005; here a free port, see firmwarePort()): an upload goes to the newest device, when online.
 * An upload is the file name (32 bytes), its length (4 bytes, little-endian), its MD5 in hex
 * (32 bytes) and the file.
 */
public final class DeviceNetwork implements PPCS_APIs.Device {

    /** A device other than a doorbell on the LAN (e.g. a switch at its own access point). */
    public interface Searchable {
        /** Its reply {"did", "ip", "name"} to the search request, or null to stay silent. */
        JsonObject answer(JsonObject search);
    }

    private static DeviceNetwork sShared;

    private final Map<String, Doorbell> mDevices = new ConcurrentHashMap<>();
    private final List<Searchable> mOthers = new CopyOnWriteArrayList<>();
    private final DatagramSocket mSearchSocket;
    private final ServerSocket mFirmwareSocket;
    private volatile Doorbell mNewest;

    private DeviceNetwork() throws IOException {
        mSearchSocket = new DatagramSocket(new InetSocketAddress("127.0.0.1", 0));
        Thread thread = new Thread(this::answerSearches, "lan-search");
        thread.setDaemon(true);
        thread.start();
        mFirmwareSocket = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        Thread firmware = new Thread(this::takeFirmware, "firmware-upload");
        firmware.setDaemon(true);
        firmware.start();
    }

    /** The network every device joins; started once for the process. */
    public static synchronized DeviceNetwork shared() {
        if (sShared == null) {
            try {
                sShared = new DeviceNetwork();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            PPCS_APIs.setDevice(sShared);
        }
        return sShared;
    }

    /** The UDP port on 127.0.0.1 that answers the LAN search. */
    public int searchPort() {
        return mSearchSocket.getLocalPort();
    }

    /** The TCP port on 127.0.0.1 that takes firmware uploads. */
    public int firmwarePort() {
        return mFirmwareSocket.getLocalPort();
    }

    public Doorbell get(String did) {
        return mDevices.get(key(did));
    }

    void add(Doorbell doorbell) {
        mNewest = doorbell;
        Doorbell old = mDevices.put(key(doorbell.getDid()), doorbell);
        if (old != null) {
            old.setOnline(false);
        }
    }

    /** Every device leaves the network and goes offline (the phone is in another home now). */
    public void clear() {
        for (Doorbell doorbell : mDevices.values()) {
            doorbell.setOnline(false);
        }
        mDevices.clear();
        mOthers.clear();
    }

    /** A device of another kind joins the LAN. */
    public void add(Searchable device) {
        mOthers.add(device);
    }

    @Override
    public boolean onConnect(String did, PPCS_APIs.Session session) {
        Doorbell doorbell = did == null ? null : get(did);
        return doorbell != null && doorbell.accept(session);
    }

    private static String key(String did) {
        return did.replace("-", "").toUpperCase(Locale.ROOT);
    }

    private void answerSearches() {
        byte[] buffer = new byte[2048];
        while (true) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            JsonObject request;
            try {
                mSearchSocket.receive(packet);
                request = JsonParser.parseString(new String(packet.getData(), packet.getOffset(), packet.getLength(),
                        StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                return;
            } catch (RuntimeException e) {
                continue;
            }
            if (!request.has("cmd") || !"search".equals(request.get("cmd").getAsString())) {
                continue;
            }
            InetAddress sender = packet.getAddress();
            int port = packet.getPort();
            for (Doorbell doorbell : mDevices.values()) {
                if (!doorbell.isOnline()) {
                    continue;
                }
                if (request.has("ssid")) {
                    doorbell.joinWifi(request.get("ssid").getAsString(), request.has("pwd") ? request.get("pwd").getAsString() : "");
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("did", doorbell.getDid());
                reply.addProperty("ip", doorbell.get("ipAddr"));
                reply.addProperty("name", doorbell.get("deviceName"));
                send(reply, sender, port);
            }
            for (Searchable device : mOthers) {
                JsonObject reply = device.answer(request);
                if (reply != null) {
                    send(reply, sender, port);
                }
            }
        }
    }

    private void send(JsonObject reply, InetAddress to, int port) {
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        try {
            mSearchSocket.send(new DatagramPacket(bytes, bytes.length, to, port));
        } catch (IOException e) {
            // the app stopped searching
        }
    }

    private void takeFirmware() {
        while (true) {
            try (Socket client = mFirmwareSocket.accept()) {
                DataInputStream in = new DataInputStream(client.getInputStream());
                byte[] name = new byte[32];
                byte[] length = new byte[4];
                byte[] md5 = new byte[32];
                in.readFully(name);
                in.readFully(length);
                in.readFully(md5);
                byte[] file = new byte[(length[0] & 0xFF) | (length[1] & 0xFF) << 8 | (length[2] & 0xFF) << 16 | (length[3] & 0xFF) << 24];
                in.readFully(file);
                Doorbell doorbell = mNewest;
                if (doorbell != null && doorbell.isOnline()) {
                    doorbell.install(text(name), text(md5), file);
                }
            } catch (IOException e) {
                // a broken upload is dropped
            }
        }
    }

    /** A zero-padded text field. */
    private static String text(byte[] field) {
        int end = 0;
        while (end < field.length && field[end] != 0) {
            end++;
        }
        return new String(field, 0, end, StandardCharsets.UTF_8);
    }
}
