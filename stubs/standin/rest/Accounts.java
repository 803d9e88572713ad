package standin.rest;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * The REST stand-in's account state, in memory: users, the login tokens it issued, the phones'
 * push tokens bound to users, the OSS credentials it issued and the mails it would have sent.
 * Other areas read it, e.g. {@link #userOfToken} for the "token" header of a request.
 */
public final class Accounts {

    public static final class User {
        public final int id;
        public final String username;
        public final long createTime = System.currentTimeMillis();
        public volatile String password;
        public volatile String email;
        /** False for an e-mail registration until its activation link is opened. */
        public volatile boolean activated;

        User(int id, String username, String password, String email, boolean activated) {
            this.id = id;
            this.username = username;
            this.password = password;
            this.email = email;
            this.activated = activated;
        }
    }

    /** A phone's push token bound to a user (and to a device when one is named). */
    public static final class PushToken {
        public final String token;
        public final int type;
        public final int userId;
        public final String deviceId;

        PushToken(String token, int type, int userId, String deviceId) {
            this.token = token;
            this.type = type;
            this.userId = userId;
            this.deviceId = deviceId;
        }
    }

    /** Temporary storage credentials issued to a user. */
    public static final class OssCredentials {
        public final int userId;
        public final String accessKeyId = "STS." + random();
        public final String accessKeySecret = random();
        public final String securityToken = random();
        public final String expiration = Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString();

        OssCredentials(int userId) {
            this.userId = userId;
        }
    }

    /** A mail the server sends: "activate" (with the activation link) or "reset password". */
    public static final class Mail {
        public final String to;
        public final String subject;
        public final String username;
        public final String link;

        Mail(String to, String subject, String username, String link) {
            this.to = to;
            this.subject = subject;
            this.username = username;
            this.link = link;
        }
    }

    private static final Map<String, User> USERS = new LinkedHashMap<>();
    private static final Map<String, Integer> TOKENS = new LinkedHashMap<>();
    private static final Map<String, String> ACTIVATIONS = new LinkedHashMap<>();
    private static final List<PushToken> PUSH_TOKENS = new ArrayList<>();
    private static final List<OssCredentials> OSS = new ArrayList<>();
    private static final List<Mail> MAILS = new ArrayList<>();
    private static int sNextId = 1;

    private Accounts() {
    }

    public static synchronized User add(String username, String password, String email, boolean activated) {
        User user = new User(sNextId++, username, password, email, activated);
        USERS.put(username, user);
        return user;
    }

    public static synchronized User byName(String username) {
        return username == null ? null : USERS.get(username);
    }

    public static synchronized User byId(int id) {
        for (User user : USERS.values()) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    /** Removes the user with its tokens and push tokens. */
    public static synchronized void delete(User user) {
        USERS.remove(user.username);
        TOKENS.values().removeIf(id -> id == user.id);
        PUSH_TOKENS.removeIf(push -> push.userId == user.id);
    }

    public static synchronized String issueToken(User user) {
        String token = random();
        TOKENS.put(token, user.id);
        return token;
    }

    /** The user a login token was issued to, or null. */
    public static synchronized User userOfToken(String token) {
        Integer id = token == null ? null : TOKENS.get(token);
        return id == null ? null : byId(id);
    }

    public static synchronized List<String> tokensOf(User user) {
        List<String> tokens = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : TOKENS.entrySet()) {
            if (entry.getValue() == user.id) {
                tokens.add(entry.getKey());
            }
        }
        return tokens;
    }

    public static synchronized void bindPushToken(String token, int type, int userId, String deviceId) {
        PUSH_TOKENS.removeIf(push -> push.token.equals(token) && push.userId == userId && Objects.equals(push.deviceId, deviceId));
        PUSH_TOKENS.add(new PushToken(token, type, userId, deviceId));
    }

    /** Drops the token's bindings for the user, with or without a device. */
    public static synchronized void unbindPushToken(String token, int userId) {
        PUSH_TOKENS.removeIf(push -> push.token.equals(token) && push.userId == userId);
    }

    public static synchronized List<PushToken> pushTokensOf(int userId) {
        List<PushToken> tokens = new ArrayList<>();
        for (PushToken push : PUSH_TOKENS) {
            if (push.userId == userId) {
                tokens.add(push);
            }
        }
        return tokens;
    }

    public static synchronized OssCredentials issueOss(User user) {
        OssCredentials credentials = new OssCredentials(user.id);
        OSS.add(credentials);
        return credentials;
    }

    public static synchronized List<OssCredentials> ossOf(int userId) {
        List<OssCredentials> issued = new ArrayList<>();
        for (OssCredentials credentials : OSS) {
            if (credentials.userId == userId) {
                issued.add(credentials);
            }
        }
        return issued;
    }

    /** The storage credentials of this access key id, or null if none was issued. */
    public static synchronized OssCredentials ossByKeyId(String accessKeyId) {
        for (OssCredentials credentials : OSS) {
            if (credentials.accessKeyId.equals(accessKeyId)) {
                return credentials;
            }
        }
        return null;
    }

    /** Sends the activation mail of a new e-mail account; its link goes to the activate path. */
    public static synchronized void sendActivation(User user, String serverUrl) {
        String code = random();
        ACTIVATIONS.put(code, user.username);
        MAILS.add(new Mail(user.email, "activate", user.username, serverUrl + AccountRoutes.ACTIVATE + "?code=" + code));
    }

    /** Activates the account behind an activation link's code; false for an unknown code. */
    public static synchronized boolean activate(String code) {
        User user = byName(ACTIVATIONS.remove(code));
        if (user == null) {
            return false;
        }
        user.activated = true;
        return true;
    }

    public static synchronized void sendMail(String to, String subject, String username) {
        MAILS.add(new Mail(to, subject, username, null));
    }

    public static synchronized List<Mail> mailsTo(String to) {
        List<Mail> mails = new ArrayList<>();
        for (Mail mail : MAILS) {
            if (mail.to.equals(to)) {
                mails.add(mail);
            }
        }
        return mails;
    }

    private static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
