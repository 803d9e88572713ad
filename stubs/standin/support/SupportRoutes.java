package standin.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import standin.rest.RestServer;

/**
 * Stand-in for the support feedback server, which can't be had here: its paths on the REST
 * stand-in. It keeps each user's feedback (text and picture address) and the uploaded files in
 * memory, and serves the files back at /doorbell/file/download?name=...
 * The app reaches it through the system property "shix.support.host" (see README).
 */
public final class SupportRoutes {

    private static final Map<String, List<Map<String, String>>> sFeedback = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> sFiles = new ConcurrentHashMap<>();
    private static final AtomicInteger sNextFile = new AtomicInteger(1);

    private SupportRoutes() {
    }

    public static void register(RestServer server) {
        server.route("/doorbell/api/getFeedbackInfo", request ->
                RestServer.ok(feedback(request.param("username"))));
        server.route("/doorbell/api/uploadFeedbackInfo", request -> {
            String user = request.param("username");
            if (user == null || user.isEmpty()) {
                return RestServer.fail(400, "no username");
            }
            Map<String, String> item = new LinkedHashMap<>();
            item.put("content", request.param("content"));
            item.put("imgUrl", request.param("imgUrl"));
            sFeedback.computeIfAbsent(user, k -> Collections.synchronizedList(new ArrayList<>())).add(item);
            return RestServer.ok(null);
        });
        server.route("/doorbell/file/upload", request -> {
            if (request.file == null) {
                return RestServer.fail(400, "no file");
            }
            String name = sNextFile.getAndIncrement() + "-" + request.fileName;
            sFiles.put(name, request.file);
            return RestServer.ok(server.url() + "/doorbell/file/download?name=" + name);
        });
        server.route("/doorbell/file/download", request -> {
            byte[] file = sFiles.get(request.param("name"));
            return file != null ? file : RestServer.fail(404, "no such file");
        });
    }

    /** The user's feedback, oldest first: each with "content" and "imgUrl". */
    public static List<Map<String, String>> feedback(String user) {
        List<Map<String, String>> list = sFeedback.get(user);
        if (list == null) {
            return new ArrayList<>();
        }
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }
}
