package standin.rest;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's REST server, which can't be had here: an HTTP server on loopback that
 * answers the paths the app posts to. Each area of the app registers its paths (see
 * {@link #route}) and keeps its own state in memory; every answer is computed from the requests.
 * Replies have the server's shape {code, msg, data} (code 1 is success); a route that returns
 * bytes serves a file.
 * The app reaches it through the system property "shix.api.host" (see README).
 */
public final class RestServer {

    /** One path's handler: returns the reply object, serialised as JSON. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    private static RestServer sShared;

    private final HttpServer mServer;
    private final Map<String, Route> mRoutes = new ConcurrentHashMap<>();
    private final Gson mGson = new Gson();

    public RestServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", this::serve);
        mServer.start();
    }

    /** The server every area registers on; started once for the process. */
    public static synchronized RestServer shared() throws IOException {
        if (sShared == null) {
            sShared = new RestServer();
        }
        return sShared;
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void route(String path, Route route) {
        mRoutes.put(path.trim(), route);
    }

    public static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    public static Map<String, Object> ok(Object data) {
        return reply(1, "success", data);
    }

    public static Map<String, Object> fail(int code, String msg) {
        return reply(code, msg, null);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String body = null;
        byte[] file = null;
        Route route = mRoutes.get(exchange.getRequestURI().getPath());
        try {
            if (route == null) {
                status = 404;
                body = mGson.toJson(fail(404, "no such path"));
            } else {
                Object result = route.handle(new Request(exchange));
                if (result instanceof byte[]) {
                    file = (byte[]) result;
                } else {
                    body = result instanceof String ? (String) result : mGson.toJson(result);
                }
            }
        } catch (Exception e) {
            status = 500;
            body = mGson.toJson(fail(500, String.valueOf(e)));
        }
        byte[] bytes = file != null ? file : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file != null ? "application/octet-stream" : "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A request's fields, from a form, a JSON object or a multipart upload. */
    public static final class Request {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public JsonObject json = new JsonObject();
        public byte[] file;
        public String fileName;
        private final Headers mHeaders;

        Request(HttpExchange exchange) throws IOException {
            path = exchange.getRequestURI().getPath();
            mHeaders = exchange.getRequestHeaders();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = readAll(exchange.getRequestBody());
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                parseForm(query);
            }
            if (type.startsWith("application/json")) {
                JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (element.isJsonObject()) {
                    json = element.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                        JsonElement value = entry.getValue();
                        params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                    }
                }
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        /** A request header, e.g. "token", which the app sends with every request. */
        public String header(String name) {
            return mHeaders.getFirst(name);
        }

        private void parseForm(String form) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }

        /** Keeps the first file part; text parts become params. */
        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) {
                    continue;
                }
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
                String name = attribute(head, "name");
                String partFile = attribute(head, "filename");
                if (partFile != null) {
                    if (file == null) {
                        fileName = partFile;
                        file = content.getBytes(StandardCharsets.ISO_8859_1);
                    }
                } else if (name != null) {
                    params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static String attribute(String head, String name) {
            int at = head.indexOf(name + "=\"");
            if (at < 0) {
                return null;
            }
            int start = at + name.length() + 2;
            return head.substring(start, head.indexOf('"', start));
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
