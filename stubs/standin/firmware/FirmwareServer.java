package standin.firmware;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the devices' firmware server, which can't be had here: an HTTP server on loopback
 * that serves the files it is given, by path. A release of a model (its folder, e.g. "HC-002")
 * is the version file "KEY_VERSION" ("version_md5~model&version=x&md5=y") and the image
 * "app.x.bin" beside it, as com.elderix.shix.util.Bell2UpgradeHelper reads them.
 * The app reaches it through the system property "shix.bell.firmware.host" (see README).
 */
public final class FirmwareServer {

    private static FirmwareServer sShared;

    private final HttpServer mServer;
    private final Map<String, byte[]> mFiles = new ConcurrentHashMap<>();

    private FirmwareServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", this::serve);
        mServer.start();
    }

    /** The one server of the process. */
    public static synchronized FirmwareServer shared() throws IOException {
        if (sShared == null) {
            sShared = new FirmwareServer();
        }
        return sShared;
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    /** Serves content at path (e.g. "/firmware/HC-002/app.2.0.0.bin"); null takes the file away. */
    public void put(String path, byte[] content) {
        if (content == null) {
            mFiles.remove(path);
        } else {
            mFiles.put(path, content);
        }
    }

    /** Publishes a firmware image of the model: the version file with the image's MD5, and the image. */
    public void release(String model, String version, byte[] image) {
        String versionFile = "version_md5~" + model + "&version=" + version + "&md5=" + md5(image);
        put("/firmware/" + model + "/KEY_VERSION", versionFile.getBytes(StandardCharsets.UTF_8));
        put("/firmware/" + model + "/app." + version + ".bin", image);
    }

    public static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] file = mFiles.get(exchange.getRequestURI().getPath());
        exchange.getRequestBody().readAllBytes();
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, file.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file);
        }
    }
}
