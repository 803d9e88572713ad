package standin.rest;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Alexa skill service (com.elderix.shix.api.AlexaApi, host setting
 * "alexa.api.host"), served by the REST stand-in: the cameras each account shows in Alexa, and
 * the skill's link to each account. An enable request issues a link (for the Alexa app and for
 * the web page); the account is linked once that link is opened, as when the user confirms there.
 */
public final class AlexaRoutes {

    /** Per account (user name): WebRTC id → camera name. */
    public static final Map<String, Map<String, String>> DEVICES = new ConcurrentHashMap<>();

    /** Accounts (user names) the skill is linked to. */
    public static final Set<String> LINKED = ConcurrentHashMap.newKeySet();

    /** Issued links not opened yet: state → account. */
    private static final Map<String, String> PENDING = new ConcurrentHashMap<>();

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
        registerSkill(server);
    }

    private static void registerSkill(RestServer server) {
        server.route("/alexa/skill/state", request -> {
            if (empty(request.param("username")) || empty(request.param("password"))) {
                return RestServer.fail(3, "missing account");
            }
            Map<String, Object> reply = RestServer.ok(null);
            reply.put("enabled", LINKED.contains(request.param("username")));
            return reply;
        });
        server.route("/alexa/skill/enable", request -> {
            if (empty(request.param("username")) || empty(request.param("password"))) {
                return RestServer.fail(3, "missing account");
            }
            String state = UUID.randomUUID().toString();
            PENDING.put(state, request.param("username"));
            String link = server.url() + "/alexa/skill/link?state=" + state;
            Map<String, Object> reply = RestServer.ok(null);
            reply.put("alexa_app_url", link + "&client=app");
            reply.put("lwa_fallback_url", link + "&client=web");
            return reply;
        });
        server.route("/alexa/skill/link", request -> {
            String account = PENDING.remove(String.valueOf(request.param("state")));
            if (account == null) {
                return RestServer.fail(2, "no such link");
            }
            LINKED.add(account);
            return RestServer.ok(null);
        });
        server.route("/alexa/skill/disable", request -> {
            if (!LINKED.remove(String.valueOf(request.param("username")))) {
                return RestServer.fail(2, "skill not enabled");
            }
            return RestServer.ok(null);
        });
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
