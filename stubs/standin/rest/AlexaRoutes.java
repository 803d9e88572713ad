package standin.rest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Alexa skill service's device list (com.elderix.shix.api.AlexaApi, host setting
 * "alexa.api.host"), served by the REST stand-in: the cameras each account shows in Alexa.
 */
public final class AlexaRoutes {

    /** Per account (user name): WebRTC id → camera name. */
    public static final Map<String, Map<String, String>> DEVICES = new ConcurrentHashMap<>();

    private AlexaRoutes() {
    }

    public static void register(RestServer server) {
        server.route("/alexa/device/save", request -> {
            String account = request.param("username");
            String webRtcId = request.param("webRtcId");
            if (empty(account) || empty(request.param("password")) || empty(webRtcId)) {
                return RestServer.fail(3, "missing account or webRtcId");
            }
            DEVICES.computeIfAbsent(account, key -> new ConcurrentHashMap<>())
                    .put(webRtcId, String.valueOf(request.param("name")));
            return RestServer.ok(null);
        });
        server.route("/alexa/device/delete", request -> {
            Map<String, String> devices = DEVICES.get(String.valueOf(request.param("username")));
            if (devices == null || devices.remove(String.valueOf(request.param("webRtcId"))) == null) {
                return RestServer.fail(2, "no such device");
            }
            return RestServer.ok(null);
        });
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
