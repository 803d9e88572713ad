package standin.socket;

import com.google.gson.JsonObject;

import org.eclipse.paho.client.mqttv3.MqttException;

import standin.device.DeviceNetwork;
import standin.rest.Switches;

/**
 * Stand-in for a smart socket in setup mode, which can't be had here: the socket opens its own
 * access point, where it is 192.168.4.1, and answers the app's LAN search there (on the stand-in
 * LAN, standin.device.DeviceNetwork) with its code as its did. A search that carries a Wi-Fi the
 * socket sees, with that network's password, makes it close the access point, join the Wi-Fi
 * and come online (SmartSocket.plugIn); with any other Wi-Fi it stays at its access point.
 */
public final class SwitchHotspot implements DeviceNetwork.Searchable {

    public static final String IP = "192.168.4.1";

    private final SmartSocket mSocket;
    private boolean mIsOpen = true;

    private SwitchHotspot(SmartSocket socket) {
        mSocket = socket;
    }

    /** Puts the socket, not plugged in yet, in setup mode: its access point opens. */
    public static SwitchHotspot open(SmartSocket socket) {
        SwitchHotspot hotspot = new SwitchHotspot(socket);
        DeviceNetwork.shared().add(hotspot);
        return hotspot;
    }

    public synchronized boolean isOpen() {
        return mIsOpen;
    }

    @Override
    public synchronized JsonObject answer(JsonObject search) {
        if (!mIsOpen) {
            return null;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("did", mSocket.code());
        reply.addProperty("ip", IP);
        reply.addProperty("name", Switches.byCode(mSocket.code()).name);
        if (search.has("ssid") && Integer.valueOf(1).equals(mSocket.joinWifi(search.get("ssid").getAsString(),
                search.has("pwd") ? search.get("pwd").getAsString() : "").get("code"))) {
            mIsOpen = false;
            try {
                mSocket.plugIn();
            } catch (MqttException e) {
                System.err.println("SwitchHotspot " + mSocket.code() + ": " + e);
            }
        }
        return reply;
    }
}
