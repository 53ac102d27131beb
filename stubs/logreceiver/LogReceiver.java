// Replacement for the web-log receiver (WebLogger's server URL, meta-data ssweblog.server_url): a loopback HTTP server that accepts POSTed batches (form field "data") and keeps them.
package logreceiver;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;

public final class LogReceiver {
    public final List<JSONObject> batches = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public LogReceiver(int port, String path) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(path, exchange -> {
            int status = 400;
            try (InputStream in = exchange.getRequestBody()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                for (String field : body.split("&")) {
                    if ("POST".equals(exchange.getRequestMethod()) && field.startsWith("data=")) {
                        JSONObject batch = new JSONObject(URLDecoder.decode(field.substring(5), "UTF-8"));
                        batch.getJSONArray("log");
                        batches.add(batch);
                        status = 200;
                    }
                }
            } catch (Exception malformed) {
                status = 400;
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
