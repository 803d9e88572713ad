/*
 * Keeps each object as a file under a temporary folder, one subfolder per bucket, and serves it
 * over HTTP on loopback in path-style form. Each request path is split into a bucket and a key,
 * and the access key id is checked against Accounts. A GET then lists the bucket or fetches an
 * object, and a DELETE removes one. Test code writes and reads the same folder directly and reads
 * how many times each object was fetched.
 */
package standin.oss;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import standin.rest.Accounts;

/**
 * Stand-in for the Aliyun OSS object storage service, which can't be had here: an HTTP server on
 * loopback that keeps each object as a file (folder per bucket, the key as its path) and answers,
 * in the service's wire format, what the app's OSS SDK asks with a path-style address
 * (/bucket/key, as the SDK builds it for an IP endpoint): list objects (GET /bucket with prefix,
 * delimiter, marker, max-keys: a ListBucketResult), get object (also at a presigned URL), delete
 * object. A request must carry an access key the REST stand-in issued (the Authorization header
 * "OSS keyId:signature", or OSSAccessKeyId in a presigned URL); the signature is not checked.
 * Buckets are made on first use. The app reaches it through the system property
 * "shix.oss.endpoint" (see README).
 */
public final class OssServer {

    private static final DateTimeFormatter HTTP_DATE = DateTimeFormatter.RFC_1123_DATE_TIME.withZone(ZoneOffset.UTC);

    private static OssServer sShared;

    private final HttpServer mServer;
    private final Path mRoot;
    private final Map<String, Integer> mDownloads = new ConcurrentHashMap<>();

    private OssServer() throws IOException {
        mRoot = Files.createTempDirectory("oss-standin");
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", this::serve);
        mServer.start();
    }

    public static synchronized OssServer shared() throws IOException {
        if (sShared == null) {
            sShared = new OssServer();
        }
        return sShared;
    }

    /** The endpoint the app's client uses. */
    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    /** Stores an object, as a device's upload does. */
    public void put(String bucket, String key, byte[] content) throws IOException {
        Path file = file(bucket, key);
        Files.createDirectories(file.getParent());
        Files.write(file, content);
    }

    /** Deletes an object, as another client of the bucket does. */
    public void delete(String bucket, String key) throws IOException {
        Files.deleteIfExists(file(bucket, key));
    }

    public boolean exists(String bucket, String key) {
        return Files.isRegularFile(file(bucket, key));
    }

    /** The bucket's keys under the prefix, in the service's (lexicographic) order. */
    public List<String> keys(String bucket, String prefix) throws IOException {
        List<String> keys = new ArrayList<>();
        for (String key : allKeys(bucket)) {
            if (key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        return keys;
    }

    /** How many times the object was fetched. */
    public int downloads(String bucket, String key) {
        return mDownloads.getOrDefault(bucket + "/" + key, 0);
    }

    private Path file(String bucket, String key) {
        return mRoot.resolve(bucket).resolve(key);
    }

    private TreeSet<String> allKeys(String bucket) throws IOException {
        TreeSet<String> keys = new TreeSet<>();
        Path dir = mRoot.resolve(bucket);
        // A bucket that was never written to lists as empty here, where OSS answers 404
        // NoSuchBucket.
        if (!Files.isDirectory(dir)) {
            return keys;
        }
        try (Stream<Path> files = Files.walk(dir)) {
            files.filter(Files::isRegularFile).forEach(path -> keys.add(dir.relativize(path).toString().replace(File.separatorChar, '/')));
        }
        return keys;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            int slash = path.indexOf('/', 1);
            String bucket = slash < 0 ? path.substring(1) : path.substring(1, slash);
            String key = slash < 0 ? "" : path.substring(slash + 1);
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String method = exchange.getRequestMethod();
            if (bucket.isEmpty()) {
                error(exchange, 400, "InvalidBucketName", "no bucket");
            } else if (!authorised(exchange, query)) {
                error(exchange, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
            } else if (key.isEmpty() && "GET".equals(method)) {
                list(exchange, bucket, query);
            } else if ("GET".equals(method)) {
                get(exchange, bucket, key);
            } else if ("DELETE".equals(method)) {
                Files.deleteIfExists(file(bucket, key));
                send(exchange, 204, null, null);
            } else {
                // PUT and HEAD, which OSS serves, get 405 here, so objects come in only through
                // put(...).
                error(exchange, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
            }
        } catch (IOException | RuntimeException e) {
            error(exchange, 500, "InternalError", String.valueOf(e));
        }
    }

    /**
     * Only the key id is looked up. The signature and a presigned URL's Expires are never checked,
     * where OSS answers 403 for a wrong signature or an expired URL.
     */
    private static boolean authorised(HttpExchange exchange, Map<String, String> query) {
        String keyId = query.get("OSSAccessKeyId");
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (keyId == null && authorization != null && authorization.startsWith("OSS ") && authorization.indexOf(':') > 4) {
            keyId = authorization.substring(4, authorization.indexOf(':'));
        }
        return keyId != null && Accounts.ossByKeyId(keyId) != null;
    }

    private void list(HttpExchange exchange, String bucket, Map<String, String> query) throws IOException {
        String prefix = query.getOrDefault("prefix", "");
        String delimiter = query.getOrDefault("delimiter", "");
        String marker = query.getOrDefault("marker", "");
        int maxKeys = query.containsKey("max-keys") ? Math.min(1000, Integer.parseInt(query.get("max-keys"))) : 100;
        StringBuilder contents = new StringBuilder();
        TreeSet<String> prefixes = new TreeSet<>();
        int count = 0;
        String last = null;
        boolean truncated = false;
        for (String key : allKeys(bucket).tailSet(marker, false)) {
            if (!key.startsWith(prefix)) {
                continue;
            }
            int at = delimiter.isEmpty() ? -1 : key.indexOf(delimiter, prefix.length());
            String commonPrefix = at < 0 ? null : key.substring(0, at + delimiter.length());
            if (commonPrefix != null && prefixes.contains(commonPrefix)) {
                continue;
            }
            if (count == maxKeys) {
                truncated = true;
                break;
            }
            count++;
            if (commonPrefix != null) {
                prefixes.add(commonPrefix);
                last = commonPrefix;
            } else {
                Path file = file(bucket, key);
                contents.append("<Contents><Key>").append(xml(key)).append("</Key><LastModified>")
                        .append(Files.getLastModifiedTime(file).toInstant().truncatedTo(ChronoUnit.MILLIS))
                        .append("</LastModified><ETag>&quot;").append(etag(file)).append("&quot;</ETag><Type>Normal</Type><Size>")
                        .append(Files.size(file)).append("</Size><StorageClass>Standard</StorageClass></Contents>");
                last = key;
            }
        }
        StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ListBucketResult>");
        body.append("<Name>").append(xml(bucket)).append("</Name><Prefix>").append(xml(prefix)).append("</Prefix><Marker>")
                .append(xml(marker)).append("</Marker><MaxKeys>").append(maxKeys).append("</MaxKeys>");
        if (!delimiter.isEmpty()) {
            body.append("<Delimiter>").append(xml(delimiter)).append("</Delimiter>");
        }
        body.append("<IsTruncated>").append(truncated).append("</IsTruncated>");
        if (truncated) {
            body.append("<NextMarker>").append(xml(last)).append("</NextMarker>");
        }
        body.append(contents);
        for (String commonPrefix : prefixes) {
            body.append("<CommonPrefixes><Prefix>").append(xml(commonPrefix)).append("</Prefix></CommonPrefixes>");
        }
        body.append("</ListBucketResult>");
        send(exchange, 200, "application/xml", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void get(HttpExchange exchange, String bucket, String key) throws IOException {
        Path file = file(bucket, key);
        if (!Files.isRegularFile(file)) {
            error(exchange, 404, "NoSuchKey", "The specified key does not exist.");
            return;
        }
        mDownloads.merge(bucket + "/" + key, 1, Integer::sum);
        String type = URLConnection.guessContentTypeFromName(key);
        exchange.getResponseHeaders().set("ETag", "\"" + etag(file) + "\"");
        exchange.getResponseHeaders().set("Last-Modified", HTTP_DATE.format(Files.getLastModifiedTime(file).toInstant()));
        // A Range header is ignored and the whole object is sent with 200, where OSS answers a
        // valid range with 206 and only that part.
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        String body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + xml(message)
                + "</Message><RequestId>" + requestId(exchange) + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        send(exchange, status, "application/xml", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        requestId(exchange);
        exchange.getResponseHeaders().set("Date", HTTP_DATE.format(Instant.now()));
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    private static String requestId(HttpExchange exchange) {
        String id = exchange.getResponseHeaders().getFirst("x-oss-request-id");
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            exchange.getResponseHeaders().set("x-oss-request-id", id);
        }
        return id;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static String etag(Path file) throws IOException {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file));
            return String.format("%032X", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
