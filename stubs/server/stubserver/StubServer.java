/* Stand-in for the app's backend (not to be had here): a small HTTP server on this machine's loopback that
 * answers the endpoints the app calls from records kept in memory, plus the seed data in seed.json beside
 * this file. Media uploads are served back under MEDIA_PATH. */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubserver.Data.ApiError;
import stubserver.Data.Order;
import stubserver.Data.Stored;
import stubserver.Data.User;

import static stubserver.Data.m;

public final class StubServer {
    /** Values of com.jaydenxiao.common.config.BaseUrlConfig and com.jaydenxiao.common.baserx.ApiCode. */
    public static final String BASE_URL_PROPERTY = "liaoliaobao.baseUrl";
    public static final int DEFAULT_PORT = 8765;
    public static final String MEDIA_PATH = "media/";
    public static final int SUCCESS = 200, TOKEN_INVALID = 401, PAY_REQUIRED = 402;
    /** Where seed.json is read from when it is not on the classpath beside this class. */
    static final String SEED_FILE = "stubs/server/stubserver/seed.json";

    private final Api api;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });

    private StubServer(int port) throws IOException {
        api = new Api(loadSeed());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on the given port (0 picks a free one). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** Starts a server on the port of the setting the app reads (BASE_URL_PROPERTY, else DEFAULT_PORT). */
    public static StubServer start() throws IOException {
        return start(settingPort());
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL a client on this machine uses for this server, ending with "/". */
    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port() + "/";
    }

    /** The SMS code last sent to the mobile and not yet used, or null. */
    public String lastSmsCode(String mobile) {
        synchronized (api) {
            return api.sms.get(mobile);
        }
    }

    /** The prepay id of the last order the user with this mobile placed, or null. */
    public String lastOrder(String mobile) {
        synchronized (api) {
            User u = api.byMobile(mobile);
            String last = null;
            for (Order o : api.orders.values()) if (u != null && o.userId == u.id) last = o.prepayid;
            return last;
        }
    }

    /** The payment provider's notice that the order was paid; false if unknown or already paid. */
    public boolean notifyPaid(String prepayid) {
        synchronized (api) {
            return api.paid(prepayid);
        }
    }

    /** The reviewer passing the pending verification of the user with this mobile. */
    public boolean approveVerification(String mobile) {
        synchronized (api) {
            User u = api.byMobile(mobile);
            return u != null && api.approveVerification(u);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (ex.getRequestMethod().equals("GET") && path.startsWith("/" + MEDIA_PATH)) {
                Stored s;
                synchronized (api) {
                    s = api.files.get(path.substring(1 + MEDIA_PATH.length()));
                }
                if (s == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, s.type, s.bytes);
                return;
            }
            Req r = new Req(ex);
            Map<String, Object> envelope;
            try {
                Object data;
                synchronized (api) {
                    data = api.handle(r);
                }
                envelope = m("code", SUCCESS, "message", "success", "data", data);
            } catch (ApiError e) {
                envelope = m("code", e.code, "message", e.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", Data.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", Data.GSON.toJson(m("code", 500, "message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        if (in == null) in = new FileInputStream(new File(SEED_FILE));
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return Data.GSON.fromJson(reader, JsonObject.class);
        }
    }

    private static int settingPort() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        int port = url == null ? -1 : URI.create(url).getPort();
        return port > 0 ? port : DEFAULT_PORT;
    }

    /** Runs the server until the process ends; the optional argument is the port. */
    public static void main(String[] args) throws IOException, InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : settingPort());
        System.out.println("[stub-server] listening on " + server.baseUrl());
        Thread.currentThread().join();
    }
}
