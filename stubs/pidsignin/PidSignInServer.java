// Stand-in for the PID sign-in server (not rebuilt): a loopback HTTPS server that refuses every token
// and revoke request with the OAuth error "invalid_grant". Its certificate is made at start (LoopbackTls), and
// starting it makes this run's HTTPS connections trust it.
package pidsignin;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import contentserver.LoopbackTls;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class PidSignInServer {
    public final AtomicInteger requests = new AtomicInteger();
    private final HttpsServer server;
    private final SSLSocketFactory previous = HttpsURLConnection.getDefaultSSLSocketFactory();

    public PidSignInServer(int port) throws Exception {
        File store = File.createTempFile("pid", ".p12");
        store.delete();
        SSLContext tls = LoopbackTls.context(LoopbackTls.makeKeyStore(store));
        store.delete();
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.getRequestBody().readAllBytes();
            byte[] body = "{\"error\":\"invalid_grant\",\"error_description\":\"unknown grant\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(400, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    public void stop() {
        server.stop(0);
        HttpsURLConnection.setDefaultSSLSocketFactory(previous);
    }
}
