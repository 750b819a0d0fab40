/*
 * Stands in for the servers that the book-source update and explore reach over HTTP: the update
 * service on the backup server's host (the update record, and the source list it points to) and
 * the sites of book sources (explore pages and search). It listens on loopback only; start()
 * points the JVM's http.proxyHost/http.proxyPort at it, so the app's own URLs reach it unchanged,
 * and stop() takes that setting away again.
 *
 * Update service: GET /api/GetBookSourceUpdate answers an ApiResult, status 1 with data
 * {Version, UpdateUrl, UpdateLog} once a release is published, else status 0; GET the release's
 * UpdateUrl answers its source list. Source sites, told apart by their host: GET
 * /explore?kind=K&page=N lists PAGE_SIZE books of kind K a page, GET /search?key=K the books whose
 * name or author holds K, each as {"bookUrl", "name", "author", "kind"}.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SourceServer {

    public static final int PAGE_SIZE = 2;

    private final HttpServer server;
    private volatile String[] release;
    private final List<String[]> books = new ArrayList<>();

    private SourceServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on a free loopback port and sends the JVM's HTTP through it. */
    public static SourceServer start() throws IOException {
        SourceServer s = new SourceServer();
        s.server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(s.server.getAddress().getPort()));
        return s;
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    /** Publishes version of the source list sourcesJson (a JSON array of book sources) with its log. */
    public void publish(String version, String log, String sourcesJson) {
        release = new String[]{version, log, sourcesJson};
    }

    /** Puts a book of kind on the site at host. */
    public synchronized void addBook(String host, String kind, String name, String author) {
        books.add(new String[]{host, kind, name, author});
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String[] r = release;
        String body = null;
        if (path.equals("/api/GetBookSourceUpdate")) {
            JsonObject result = new JsonObject();
            result.addProperty("status", r == null ? 0 : 1);
            result.addProperty("msg", r == null ? "no release" : "ok");
            if (r != null) {
                JsonObject data = new JsonObject();
                data.addProperty("Version", r[0]);
                data.addProperty("UpdateUrl", "http://" + host + "/api/GetBookSources?version=" + r[0]);
                data.addProperty("UpdateLog", r[1]);
                result.add("data", data);
            }
            body = result.toString();
        } else if (path.equals("/api/GetBookSources") && r != null && r[0].equals(query.get("version"))) {
            body = r[2];
        } else if (path.equals("/explore") || path.equals("/search")) {
            body = books(host, path.equals("/explore"), query).toString();
        }
        byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JsonArray books(String host, boolean explore, Map<String, String> query) {
        List<JsonObject> found = new ArrayList<>();
        String key = query.getOrDefault(explore ? "kind" : "key", "");
        for (int i = 0; i < books.size(); i++) {
            String[] b = books.get(i);
            boolean match = explore ? b[1].equals(key) : b[2].contains(key) || b[3].contains(key);
            if (!b[0].equals(host) || !match) continue;
            JsonObject book = new JsonObject();
            book.addProperty("bookUrl", "http://" + host + "/book/" + i);
            book.addProperty("kind", b[1]);
            book.addProperty("name", b[2]);
            book.addProperty("author", b[3]);
            found.add(book);
        }
        int from = 0, to = found.size();
        if (explore) {
            from = Math.min(to, (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * PAGE_SIZE);
            to = Math.min(to, from + PAGE_SIZE);
        }
        JsonArray array = new JsonArray();
        found.subList(from, to).forEach(array::add);
        return array;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
