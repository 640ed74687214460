/*
 * Stand-in API server (stubs/server) for the app's one HTTP API, com.aldano.star.http.ApiService,
 * whose real server can't be had. A JDK HttpServer on the loopback address, at a port chosen at
 * start, answering the ApiService paths the program's jobs call from data it keeps in memory
 * (Store, seeded from stub-data.json). Every answer is {"code", "msg", "data"} as BaseResponse and
 * ApiException read it: code 200 on success, an ApiError code otherwise (1007 = not signed in).
 * The app is pointed at it by a setting, BaseUrls' system property "star.api.baseUrl"; uploads, by
 * the COS stand-in's "star.cos.baseUrl" (its bucket stand-in, "<base URL>cos/").
 *
 * Run: stubs/server/run.sh [--port N] [--data FILE] [--url-file FILE]; it prints the base URL and
 * each SMS code it "sends". In tests: StubServer s = StubServer.start(0); ... s.stop().
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import javax.imageio.ImageIO;

public class StubServer {
    /** The seed on the class path (stubs/server/data is a test resource root). */
    public static final String SEED_RESOURCE = "/stub-data.json";
    /** The seed in the source tree, read when the class path has none. */
    public static final String SEED_FILE = "stubs/server/data/stub-data.json";

    private final HttpServer http;
    private final ExecutorService pool;
    private final Routes routes = new Routes();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Consumer<String> log;
    private final String baseUrl;
    private final AtomicInteger answering = new AtomicInteger();
    private volatile long lastAnswered = System.currentTimeMillis();
    /** The data, for tests that want to look at or change it (hold its lock while doing so). */
    public final Store store;
    public final Auth auth;
    /** Files uploaded to the COS stand-in, by "<bucket>/<key>". */
    public final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();

    private StubServer(HttpServer http, JsonObject seed, Consumer<String> log) {
        this.http = http;
        this.log = log;
        InetSocketAddress a = http.getAddress();
        String host = a.getAddress() instanceof Inet6Address
                ? "[" + a.getAddress().getHostAddress() + "]" : a.getAddress().getHostAddress();
        this.baseUrl = "http://" + host + ":" + a.getPort() + "/";
        this.store = new Store(seed, baseUrl);
        this.auth = new Auth(store, log);
        new AppApi(store).register(routes);
        new AccountApi(store, auth).register(routes);
        new HomeApi(store).register(routes);
        new PublishApi(store).register(routes);
        new ShopApi(store).register(routes);
        new SupportApi(store).register(routes);
        new ForumApi(store).register(routes);
        new WelfareApi(store).register(routes);
        new GameApi(store).register(routes);
        new ProfileApi(store).register(routes);
        new MessageApi(store).register(routes);
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
    }

    /** Starts the server on the loopback address; port 0 takes any free port. Seed: see loadSeed. */
    public static StubServer start(int port) {
        return start(port, loadSeed(), line -> System.out.println("[stub] " + line));
    }

    /** Starts the server with the given seed; log gets the SMS codes and each call answered. */
    public static StubServer start(int port, JsonObject seed, Consumer<String> log) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StubServer s = new StubServer(http, seed, log);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://<loopback>:<port>/": the value for the app's base URL setting. */
    public String baseUrl() {
        return baseUrl;
    }

    /** True when no call is being answered and none was in the last ms milliseconds. */
    public boolean quietFor(long ms) {
        return answering.get() == 0 && System.currentTimeMillis() - lastAnswered >= ms;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last sent to the number and not used yet, or null. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            return auth.lastCode(mobile);
        }
    }

    /**
     * The seed: the file named by the system property "stub.data", else stub-data.json on the
     * class path, else stubs/server/data/stub-data.json under the working directory.
     */
    public static JsonObject loadSeed() {
        try {
            String prop = System.getProperty("stub.data");
            if (prop != null && !prop.isBlank()) return parse(Files.newInputStream(Paths.get(prop)));
            InputStream in = StubServer.class.getResourceAsStream(SEED_RESOURCE);
            if (in != null) return parse(in);
            Path file = Paths.get(SEED_FILE);
            if (Files.exists(file)) return parse(Files.newInputStream(file));
            throw new IllegalStateException("no seed: set -Dstub.data=FILE or put " + SEED_FILE + " in reach");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject parse(InputStream in) throws IOException {
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        answering.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/static/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", image(path));
                return;
            }
            if (path.startsWith("/download/") && path.endsWith(".apk")) {
                GameApi.sendApk(ex, store, path);
                return;
            }
            if (path.startsWith("/cos/")) {
                cos(ex, path.substring("/cos/".length()));
                return;
            }
            if (path.startsWith("/share/post/")) {
                send(ex, 200, "text/html; charset=utf-8", sharePage(path.substring("/share/post/".length())));
                return;
            }
            Routes.Handler h = routes.get(path);
            if (h == null) {
                log.accept(ex.getRequestMethod() + " " + path + " -> no such path");
                sendJson(ex, 404, answer(404, "no such API: " + path, null));
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Request req = new Request(path, ex.getRequestURI().getRawQuery(), body, ex.getRequestHeaders());
            JsonObject out;
            synchronized (store) {
                req.uid = auth.resolve(req);
                try {
                    Object data = h.handle(req);
                    out = answer(ApiError.OK, "success", data == null ? null : gson.toJsonTree(data));
                } catch (ApiError e) {
                    out = answer(e.code, e.getMessage(), null);
                }
            }
            log.accept(path + " -> " + out.get("code") + (req.uid != null ? " (uid " + req.uid + ")" : ""));
            sendJson(ex, 200, out);
        } catch (RuntimeException e) {
            log.accept("error on " + ex.getRequestURI() + ": " + e);
            e.printStackTrace();
            sendJson(ex, 500, answer(500, "stub server error: " + e, null));
        } finally {
            ex.close();
            lastAnswered = System.currentTimeMillis();
            answering.decrementAndGet();
        }
    }

    private static JsonObject answer(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private void sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * The COS bucket stand-in (the COS SDK stand-in sends here when its setting star.cos.baseUrl is
     * "<baseUrl>cos/"): a PUT of <bucket>/<key> is kept when x-cos-security-token is a sign's token
     * not yet expired and the key lies under that sign's dir (403 otherwise); a GET returns it.
     */
    private void cos(HttpExchange ex, String key) throws IOException {
        if (ex.getRequestMethod().equals("PUT")) {
            String token = ex.getRequestHeaders().getFirst("x-cos-security-token");
            boolean allowed = false;
            synchronized (store) {
                for (JsonObject t : store.table("sts_tokens")) {
                    allowed |= Store.str(t, "token").equals(token) && key.startsWith(Store.str(t, "dir"))
                            && Store.num(t, "expired_time") > store.now();
                }
            }
            log.accept("PUT /cos/" + key + (allowed ? " -> kept" : " -> refused"));
            if (allowed) files.put(key, ex.getRequestBody().readAllBytes());
            send(ex, allowed ? 200 : 403, "text/plain", new byte[0]);
        } else if (files.containsKey(key)) {
            send(ex, 200, key.endsWith(".png") ? "image/png" : "application/octet-stream", files.get(key));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    /** The web page a post's share_url opens: its title and text. */
    private byte[] sharePage(String id) {
        String title;
        String text;
        synchronized (store) {
            JsonObject p = store.byId("posts", id);
            title = p == null ? "帖子不存在" : Store.str(p, "title");
            text = p == null ? "" : Store.str(p, "content");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h1>" + escape(title) + "</h1><p>" + escape(text) + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A small PNG for any /static/<name>.png: two colours taken from the name, in stripes. */
    private synchronized byte[] image(String path) throws IOException {
        byte[] cached = images.get(path);
        if (cached != null) return cached;
        int hash = path.hashCode();
        int c1 = 0x404040 | (hash & 0xBFBFBF);
        int c2 = c1 ^ 0x303030;
        int w = 320;
        int h = 180;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) img.setRGB(x, y, ((x + y) / 20) % 2 == 0 ? c1 : c2);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        images.put(path, out.toByteArray());
        return out.toByteArray();
    }

    // ---- command line ----

    /** Options: --port N (0 = any free port, the default), --data FILE, --url-file FILE. */
    public static void main(String[] args) throws IOException {
        int port = 0;
        String urlFile = null;
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            String v = i + 1 < args.length ? args[i + 1] : null;
            if (v == null || !a.startsWith("--")) throw new IllegalArgumentException("usage: [--port N] [--data FILE] [--url-file FILE]");
            switch (a) {
                case "--port": port = Integer.parseInt(v); break;
                case "--data": System.setProperty("stub.data", v); break;
                case "--url-file": urlFile = v; break;
                default: throw new IllegalArgumentException("unknown option " + a);
            }
            i++;
        }
        StubServer s = start(port);
        System.out.println("Stub API server: " + s.baseUrl());
        System.out.println("Point the app at it: -Dstar.api.baseUrl=" + s.baseUrl() + " -Dstar.cos.baseUrl=" + s.baseUrl() + "cos/");
        if (urlFile != null) Files.writeString(Paths.get(urlFile), s.baseUrl() + "\n");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }
}
