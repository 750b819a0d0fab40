/*
 * Stands in for an Index-TTS host on the LAN: its web UI answers GET /config with the config of
 * its page, whose voice drop-down offers the host's voices (".pt" files) as [label, value] pairs.
 * It listens on a loopback address only.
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
import java.nio.charset.StandardCharsets;

public final class IndexTtsHost {

    private final HttpServer server;
    private final String[] voices;

    private IndexTtsHost(InetSocketAddress address, String[] voices) throws IOException {
        this.voices = voices;
        server = HttpServer.create(address, 0);
        server.createContext("/", this::handle);
    }

    /** Starts a host on port (0: a free one) of the loopback address ip offering voices. */
    public static IndexTtsHost start(String ip, int port, String... voices) throws IOException {
        InetAddress address = InetAddress.getByName(ip);
        if (!address.isLoopbackAddress()) throw new IllegalArgumentException("loopback only: " + ip);
        IndexTtsHost host = new IndexTtsHost(new InetSocketAddress(address, port), voices);
        host.server.start();
        return host;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = null;
        if (exchange.getRequestURI().getPath().equals("/config")) {
            JsonArray choices = new JsonArray();
            for (String voice : voices) {
                JsonArray choice = new JsonArray();
                choice.add(voice);
                choice.add(voice);
                choices.add(choice);
            }
            JsonObject props = new JsonObject();
            props.addProperty("label", "voice");
            props.add("choices", choices);
            JsonObject dropdown = new JsonObject();
            dropdown.addProperty("id", 1);
            dropdown.addProperty("type", "dropdown");
            dropdown.add("props", props);
            JsonArray components = new JsonArray();
            components.add(dropdown);
            JsonObject config = new JsonObject();
            config.add("components", components);
            body = config.toString();
        }
        byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
