/*
 * Stand-in for the app's web hosts, which can't be reached here: www.appsite.example,
 * www.app-backend.example, www.quizdata.example, reflections.example, audio.example,
 * downloads.example (HTTPS, port 443) and www.freeimageslive.com (HTTP, port 80).
 * It serves the files under stubs/web/<host>/<path> (404 when missing), on 127.0.0.1 only.
 * stubs/hosts (-Djdk.net.hosts.file) points the names here, and the build's self-signed
 * certificate (target/webstandin/, -Djavax.net.ssl.trustStore) makes HTTPS trusted.
 * Tests and the start run call start() and stop().
 */
package webstandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class WebStandIn {

    // Each Robolectric sandbox loads this class anew, so the running servers are kept in the
    // JVM-wide system properties (under this key), not in a static field.
    private static final String RUNNING = "webstandin.running";
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private WebStandIn() {
    }

    /** Starts HTTPS on 127.0.0.1:443 and HTTP on 127.0.0.1:80; does nothing if already running. */
    public static void start() throws IOException {
        synchronized (System.getProperties()) {
            if (System.getProperties().get(RUNNING) != null) {
                return;
            }
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "webstandin");
                t.setDaemon(true);
                return t;
            });
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            HttpServer http;
            try {
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            } catch (IOException e) {
                https.stop(0);
                throw e;
            }
            for (HttpServer server : new HttpServer[] {https, http}) {
                server.createContext("/", WebStandIn::serve);
                server.setExecutor(pool);
                server.start();
            }
            System.getProperties().put(RUNNING, new Object[] {https, http, pool});
        }
    }

    /** Stops both servers; does nothing if not running. */
    public static void stop() {
        synchronized (System.getProperties()) {
            Object[] running = (Object[]) System.getProperties().remove(RUNNING);
            if (running == null) {
                return;
            }
            ((HttpServer) running[0]).stop(0);
            ((HttpServer) running[1]).stop(0);
            ((ExecutorService) running[2]).shutdownNow();
        }
    }

    private static SSLContext sslContext() throws IOException {
        String file = System.getProperty("webstandin.keystore",
                Paths.get(System.getProperty("user.dir"), "target", "webstandin", "server.p12").toString());
        char[] password = System.getProperty("webstandin.keystore.password", "changeit").toCharArray();
        try (InputStream in = Files.newInputStream(Paths.get(file))) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("webstandin: can't load " + file, e);
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            boolean head = method.equals("HEAD");
            if (!head && !method.equals("GET")) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            Path hostDir = Paths.get(System.getProperty("webstandin.root",
                    Paths.get(System.getProperty("user.dir"), "stubs", "web").toString()), host).normalize();
            Path file = hostDir.resolve("." + exchange.getRequestURI().getPath()).normalize();
            if (host.isEmpty() || !file.startsWith(hostDir) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            long length = Files.size(file);
            long first = 0;
            long last = length - 1;
            int status = 200;
            String range = exchange.getRequestHeaders().getFirst("Range");
            // Only a single bytes=first-last or bytes=first- range is honoured. A suffix range
            // such as bytes=-500, or a list of ranges, fails the pattern, so the whole file goes
            // out with 200. HTTP allows this, since a server may ignore Range.
            Matcher m = range == null ? null : RANGE.matcher(range.trim());
            if (m != null && m.matches()) {
                first = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) {
                    last = Math.min(last, Long.parseLong(m.group(2)));
                }
                if (first >= length || first > last) {
                    exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                    exchange.sendResponseHeaders(416, -1);
                    return;
                }
                status = 206;
                exchange.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + length);
            }
            long count = last - first + 1;
            exchange.getResponseHeaders().set("Content-Type", contentType(file.getFileName().toString()));
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            if (head) {
                exchange.getResponseHeaders().set("Content-Length", Long.toString(count));
                exchange.sendResponseHeaders(status, -1);
                return;
            }
            exchange.sendResponseHeaders(status, count == 0 ? -1 : count);
            try (InputStream in = Files.newInputStream(file); OutputStream out = exchange.getResponseBody()) {
                in.skipNBytes(first);
                byte[] buffer = new byte[8192];
                while (count > 0) {
                    int n = in.read(buffer, 0, (int) Math.min(buffer.length, count));
                    if (n < 0) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    count -= n;
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "json": return "application/json; charset=utf-8";
            case "csv": return "text/csv; charset=utf-8";
            case "txt":
            case "nd": return "text/plain; charset=utf-8";
            case "html": return "text/html; charset=utf-8";
            case "mp3": return "audio/mpeg";
            case "png": return "image/png";
            case "jpg": return "image/jpeg";
            case "gif": return "image/gif";
            default: return "application/octet-stream";
        }
    }
}
