// Stand-in for the membership and product API servers (not to be had): a plain loopback server.
// Owned items: none, whatever is registered (store receipts cannot be verified here); products: the list it is given.
package membershipserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MembershipStandInServer {
    private final HttpServer server;
    private final JSONArray products;
    /** Paths of the requests received, in order. */
    public final List<String> requests = new ArrayList<>();

    public MembershipStandInServer(JSONArray products) throws IOException {
        this.products = products;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Base URL for Retrofit (ends with "/"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        synchronized (requests) {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        }
        exchange.getRequestBody().readAllBytes();
        String[] parts = path.split("/");
        try {
            JSONObject body;
            if (path.startsWith("/api/appservice/v1/owned_items/") && parts.length >= 7) {
                String token = parts.length > 7 ? parts[7] : UUID.randomUUID().toString();
                body = new JSONObject().put("owned_items", new JSONArray()).put("rg_token", token)
                        .put("offline_expires_date", -1);
            } else if (path.startsWith("/api/iapreceipt/v1/register_iapreceipts/") && parts.length == 7
                    && "POST".equals(exchange.getRequestMethod())) {
                body = new JSONObject().put("rg_token", UUID.randomUUID().toString()).put("token_hash", "");
            } else if (path.startsWith("/api/iapreceipt/v1/delete_iapreceipts/") && parts.length == 6) {
                body = new JSONObject().put("result", true);
            } else if (path.equals("/api/v3/products") || path.equals("/api/v2/products")) {
                body = new JSONObject().put("products", products);
            } else {
                send(exchange, 404, "{}");
                return;
            }
            send(exchange, 200, body.toString());
        } catch (JSONException e) {
            send(exchange, 500, "{}");
        }
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
