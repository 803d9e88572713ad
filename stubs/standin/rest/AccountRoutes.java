package standin.rest;

import static standin.rest.RestServer.fail;
import static standin.rest.RestServer.ok;
import static standin.rest.RestServer.reply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The REST stand-in's account paths (log in, register, look up, bind an e-mail, change and reset
 * the password, delete the account), the push-token bindings, the storage-token fetch and the app
 * version list, over the state in {@link Accounts} and {@link Releases}.
 * Codes the app reads: 1 success, 0 no such user, 5 wrong password, 7 name taken, 12 no such user
 * at login, 14 account not activated, 15 bad name format, 120 no e-mail bound.
 */
public final class AccountRoutes {

    /** The path of the activation link in the activation mail (the app does not call it). */
    public static final String ACTIVATE = "/skeeper/api/user/activate";

    private static final String EMAIL = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}";
    private static final String SIMPLE_ACCOUNT = "[0-9a-zA-Z]{5,}";

    private AccountRoutes() {
    }

    public static void register(RestServer server) {
        server.route("/skeeper/api/user/verify", AccountRoutes::login);
        server.route("/skeeper/api/user/register", request -> register(request, SIMPLE_ACCOUNT, true, null));
        server.route("/skeeper/api/user/preRegister", request -> register(request, EMAIL, false, server.url()));
        server.route(ACTIVATE, request -> Accounts.activate(request.param("code")) ? ok(null) : fail(0, "no such activation"));
        server.route("/skeeper/api/user/queryByUsername", AccountRoutes::queryByUsername);
        server.route("/skeeper/api/user/update", AccountRoutes::update);
        server.route("/skeeper/api/user/updatePwd", AccountRoutes::updatePassword);
        server.route("/skeeper/api/user/toResetPwd", AccountRoutes::resetPassword);
        server.route("/skeeper/api/user/delete", AccountRoutes::delete);
        server.route("/skeeper/api/msg/token/add", AccountRoutes::addPushToken);
        server.route("/skeeper/api/msg/token/del", AccountRoutes::deletePushToken);
        server.route("/skeeper/oss/sts/getToken", AccountRoutes::ossToken);
        server.route("/skeeper/api/version/queryList", AccountRoutes::versions);
    }

    private static Object login(RestServer.Request request) {
        Accounts.User user = Accounts.byName(request.param("username"));
        if (user == null) {
            return fail(12, "user not exist");
        }
        if (!user.password.equals(request.param("password"))) {
            return fail(5, "password error");
        }
        if (!user.activated) {
            return fail(14, "account not activated");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("userId", user.id);
        result.put("username", user.username);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", Accounts.issueToken(user));
        data.put("result", result);
        return ok(data);
    }

    /** A simple account is active at once; an e-mail account waits for its activation link. */
    private static Object register(RestServer.Request request, String format, boolean activated, String serverUrl) {
        String username = request.param("username");
        String password = request.param("password");
        if (username == null || !username.matches(format) || password == null || password.isEmpty()) {
            return fail(15, "username format error");
        }
        if (Accounts.byName(username) != null) {
            return fail(7, "user exist");
        }
        String email = request.param("email");
        Accounts.User user = Accounts.add(username, password, email == null || email.isEmpty() ? null : email, activated);
        if (!activated) {
            Accounts.sendActivation(user, serverUrl);
        }
        return ok(userData(user));
    }

    private static Object queryByUsername(RestServer.Request request) {
        Accounts.User user = Accounts.byName(request.param("username"));
        return user == null ? fail(0, "user not exist") : ok(userData(user));
    }

    private static Object update(RestServer.Request request) {
        Accounts.User user = Accounts.byId(intParam(request, "id"));
        if (user == null) {
            return fail(0, "user not exist");
        }
        String email = request.param("email");
        if (email != null) {
            user.email = email;
        }
        return ok(null);
    }

    private static Object updatePassword(RestServer.Request request) {
        Accounts.User user = Accounts.byName(request.param("username"));
        if (user == null) {
            return fail(12, "user not exist");
        }
        if (!user.password.equals(request.param("password"))) {
            return fail(5, "password error");
        }
        user.password = request.param("newPasswd");
        return ok(userData(user));
    }

    private static Object resetPassword(RestServer.Request request) {
        Accounts.User user = Accounts.byName(request.param("username"));
        if (user == null) {
            return fail(0, "user not exist");
        }
        if (user.email == null || user.email.isEmpty()) {
            return reply(120, "error", "no email exist");
        }
        Accounts.sendMail(user.email, "reset password", user.username);
        return ok(null);
    }

    /** Only the account's own login token may delete it. */
    private static Object delete(RestServer.Request request) {
        Accounts.User user = Accounts.userOfToken(request.header("token"));
        if (user == null || !user.username.equals(request.param("username"))) {
            return fail(0, "no login");
        }
        Accounts.delete(user);
        return ok(null);
    }

    private static Object addPushToken(RestServer.Request request) {
        String token = request.param("token");
        Accounts.User user = Accounts.byId(intParam(request, "userId"));
        if (user == null || token == null || token.isEmpty()) {
            return fail(0, "user not exist");
        }
        Accounts.bindPushToken(token, intParam(request, "type"), user.id, request.param("deviceId"));
        return ok(null);
    }

    private static Object deletePushToken(RestServer.Request request) {
        Accounts.unbindPushToken(String.valueOf(request.param("token")), intParam(request, "userId"));
        return ok(null);
    }

    /** Issues storage credentials to the user of the login token; the reply is flat. */
    private static Object ossToken(RestServer.Request request) {
        Accounts.User user = Accounts.userOfToken(request.header("token"));
        if (user == null) {
            return fail(0, "no login");
        }
        Accounts.OssCredentials credentials = Accounts.issueOss(user);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 1);
        reply.put("accessKeyId", credentials.accessKeyId);
        reply.put("accessKeySecret", credentials.accessKeySecret);
        reply.put("securityToken", credentials.securityToken);
        reply.put("expiration", credentials.expiration);
        return reply;
    }

    private static Object versions(RestServer.Request request) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Releases.Release release : Releases.newer(String.valueOf(request.param("type")), request.param("version"))) {
            Map<String, Object> version = new LinkedHashMap<>();
            version.put("version", release.version);
            version.put("status", 1);
            version.put("log", release.log);
            version.put("isForce", 0);
            if (release.downloadUrl != null) {
                version.put("downloadUrl", release.downloadUrl);
            }
            data.add(version);
        }
        return ok(data);
    }

    /** The user fields the app's beans read (status 1 is active, 0 waits for activation). */
    private static Map<String, Object> userData(Accounts.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", user.id);
        data.put("username", user.username);
        data.put("type", "app");
        data.put("status", user.activated ? 1 : 0);
        data.put("email", user.email);
        data.put("createTime", user.createTime);
        return data;
    }

    private static int intParam(RestServer.Request request, String name) {
        try {
            return Integer.parseInt(request.param(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
