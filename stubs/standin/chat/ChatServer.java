package standin.chat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import standin.rest.RestServer;

/**
 * Stand-in for the support chat server, which can't be had here: a WebSocket server on loopback
 * (a user connects at /doorbell/websocket/<user name>) and the chat's REST paths on the REST
 * stand-in (history pages, image upload, the uploaded images served back). It keeps each user's
 * messages in memory: what the user sends is stored and sent back to the user's connections, what
 * support sends ({@link #sendAsSupport}) is stored and delivered to them.
 * The app reaches it through the system property "shix.ws.server"; the system property
 * "standin.chat.say" is a text support sends to each user when the user first connects.
 */
public final class ChatServer extends WebSocketServer {

    /** The sender name of support's messages. */
    public static final String SUPPORT = "support";

    private static final String SOCKET_PATH = "/doorbell/websocket/";
    private static final String IMAGE_PATH = "/doorbell/api/chat/image/";

    private static ChatServer sShared;

    private final Gson mGson = new Gson();
    private final Map<String, List<Message>> mMessages = new ConcurrentHashMap<>();
    private final Map<String, Boolean> mGreeted = new ConcurrentHashMap<>();
    private final AtomicInteger mNextId = new AtomicInteger(1);
    private final AtomicInteger mNextImage = new AtomicInteger(1);
    private final CountDownLatch mStarted = new CountDownLatch(1);
    private volatile long mStorageLeft = Long.MAX_VALUE;
    private RestServer mRest;

    /** One chat message, in the shape the app reads. */
    public static final class Message {
        public int id;
        public int msgId;
        public String msg;
        public long ts;
        public String from;
        public String to;
    }

    private ChatServer() {
        super(new InetSocketAddress("127.0.0.1", 0));
        setReuseAddr(true);
        setDaemon(true);
    }

    /** The server, started once for the process, with its paths on the REST stand-in. */
    public static synchronized ChatServer shared() throws Exception {
        if (sShared == null) {
            ChatServer server = new ChatServer();
            server.start();
            if (!server.mStarted.await(10, TimeUnit.SECONDS)) {
                throw new IllegalStateException("chat server did not start");
            }
            server.register(RestServer.shared());
            sShared = server;
        }
        return sShared;
    }

    /** The address the app appends the user name to. */
    public String url() {
        return "ws://127.0.0.1:" + getPort() + SOCKET_PATH;
    }

    /** Support sends a text to the user: stored, and delivered if the user is connected. */
    public Message sendAsSupport(String user, String text) {
        return store(SUPPORT, user, text, user);
    }

    /** The user's messages, oldest first. */
    public List<Message> messages(String user) {
        synchronized (mMessages) {
            return new ArrayList<>(mMessages.getOrDefault(user, Collections.emptyList()));
        }
    }

    /** Whether the user has an open connection. */
    public boolean isConnected(String user) {
        for (WebSocket conn : getConnections()) {
            if (user.equals(conn.getAttachment()) && conn.isOpen()) {
                return true;
            }
        }
        return false;
    }

    /** Drops the user's connections, as the server does on a restart. */
    public void drop(String user) {
        for (WebSocket conn : getConnections()) {
            if (user.equals(conn.getAttachment())) {
                conn.closeConnection(1006, "dropped");
            }
        }
    }

    /** Bytes of images the server still takes; an upload beyond them is refused. */
    public void setStorageLeft(long bytes) {
        mStorageLeft = bytes;
    }

    private void register(RestServer rest) {
        mRest = rest;
        rest.route("/doorbell/api/chat/getChatMsgPageList", this::page);
        rest.route("/doorbell/api/chat/uploadImage", this::upload);
    }

    /** A page of the user's messages, newest first, older than the message id given in params. */
    private Object page(RestServer.Request request) {
        String user = request.param("sendUser");
        int size = Integer.parseInt(request.param("pageSize"));
        JsonObject params = request.json.has("params") ? request.json.getAsJsonObject("params") : new JsonObject();
        int before = params.has("id") ? params.get("id").getAsInt() : Integer.MAX_VALUE;
        List<Message> all = messages(user);
        List<Message> page = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && page.size() < size; i--) {
            if (all.get(i).msgId < before) {
                page.add(all.get(i));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", all.size());
        data.put("timestamp", System.currentTimeMillis());
        data.put("data", page);
        return RestServer.ok(data);
    }

    /** Keeps the uploaded image and answers the address it is served at. */
    private Object upload(RestServer.Request request) {
        if (request.file == null) {
            return RestServer.fail(400, "no file");
        }
        if (request.file.length > mStorageLeft) {
            return RestServer.fail(507, "storage full");
        }
        mStorageLeft -= request.file.length;
        byte[] image = request.file;
        String path = IMAGE_PATH + mNextImage.getAndIncrement() + ".jpg";
        mRest.route(path, r -> image);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("src", mRest.url() + path);
        return RestServer.ok(data);
    }

    private Message store(String from, String to, String text, String user) {
        Message message = new Message();
        message.msgId = mNextId.getAndIncrement();
        message.id = message.msgId;
        message.msg = text;
        message.ts = System.currentTimeMillis();
        message.from = from;
        message.to = to;
        synchronized (mMessages) {
            mMessages.computeIfAbsent(user, k -> new ArrayList<>()).add(message);
        }
        String json = mGson.toJson(message);
        for (WebSocket conn : getConnections()) {
            if (user.equals(conn.getAttachment()) && conn.isOpen()) {
                conn.send(json);
            }
        }
        return message;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        String user = path.startsWith(SOCKET_PATH) ? path.substring(SOCKET_PATH.length()) : "";
        conn.setAttachment(user);
        String greeting = System.getProperty("standin.chat.say");
        if (greeting != null && !user.isEmpty() && mGreeted.putIfAbsent(user, true) == null) {
            sendAsSupport(user, greeting);
        }
    }

    /** The user sends {"sendUserType":2,"sendText":...}. */
    @Override
    public void onMessage(WebSocket conn, String text) {
        String user = conn.getAttachment();
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        store(user, SUPPORT, json.get("sendText").getAsString(), user);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
        mStarted.countDown();
    }
}
