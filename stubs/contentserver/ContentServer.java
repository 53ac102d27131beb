// Replacement for the content server (version information, patch files and the game's downloads): serves the files
// of a given folder on loopback, over HTTP, or over HTTPS when given a key store (see LoopbackTls).
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

/**
 * GET /a/b answers the file root/a/b (404 when there is none, or when the path leaves the folder), from byte N on
 * (206) for "Range: bytes=N-". The paths asked for are kept in order in {@link #requests}.
 */
public final class ContentServer implements AutoCloseable {
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final File root;
    private final HttpServer server;

    public ContentServer(File root) throws IOException {
        this(root, (SSLContext) null);
    }

    /** An HTTPS server whose certificate is the one in keyStore (made by {@link #makeKeyStore}). */
    public ContentServer(File root, File keyStore) throws Exception {
        this(root, LoopbackTls.context(keyStore));
    }

    private ContentServer(File root, SSLContext tls) throws IOException {
        this.root = root.getCanonicalFile();
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
        if (tls == null) {
            server = HttpServer.create(address, 0);
        } else {
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            server = https;
        }
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Writes a key store for 127.0.0.1 (password "changeit") into dir, for the HTTPS server and the run's trust. */
    public static File makeKeyStore(File dir) throws Exception {
        return LoopbackTls.makeKeyStore(new File(dir, "content-server.p12"));
    }

    /** The absolute URL of a path on this server, e.g. url("/version/"). */
    public String url(String path) {
        String scheme = server instanceof HttpsServer ? "https" : "http";
        return scheme + "://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        File file = new File(root, path).getCanonicalFile();
        if (!file.isFile() || !file.getPath().startsWith(root.getPath() + File.separator)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        long from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
            from = Long.parseLong(range.substring(6, range.length() - 1));
        }
        long length = file.length() - from;
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, length > 0 ? length : -1);
        try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = exchange.getResponseBody()) {
            in.seek(from);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
