// Replacement for the push registration server at PushConfig's API URL (meta-data sspush.api_url points the app here):
// a loopback HTTP server that records the form-encoded registrations it receives, the latest one per device.
package pushserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PushRegistrationServer implements AutoCloseable {
    private final HttpServer server;
    /** Every registration, in arrival order. */
    public final List<Map<String, String>> received = new CopyOnWriteArrayList<>();
    /** The latest registration of each device (udid, else token). */
    public final Map<String, Map<String, String>> devices = new ConcurrentHashMap<>();

    public PushRegistrationServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        String answer;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            answer = "{\"error\":\"POST only\"}";
        } else {
            Map<String, String> form = new LinkedHashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String field : body.split("&")) {
                int eq = field.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(field.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(field.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            String token = form.getOrDefault("token", "");
            if (token.isEmpty()) {
                status = 400;
                answer = "{\"error\":\"token missing\"}";
            } else {
                received.add(form);
                devices.put(form.getOrDefault("udid", token), form);
                status = 200;
                answer = "{\"registered\":" + devices.size() + "}";
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
