/* Stand-in for the app's server (not reachable): an in-memory backend on 127.0.0.1 that answers the
   app's endpoints in the BaseResponse envelope {code, msg, data}, computed from state seeded from seed.json. */
package mallserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Backend {

    /** Session codes the server answers with. */
    public static final int OK = 200, FAIL = -1, NOT_LOGGED_IN = 401, NOT_FOUND = 404;

    static {
        System.setProperty("java.awt.headless", "true");
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** Answers one endpoint: returns the data of a code-200 envelope, or throws Fail. */
    public interface Handler {
        Object handle(Req r);
    }

    /** A refused request: answered as an envelope with this code and msg. */
    public static class Fail extends RuntimeException {
        final int code;
        final Object data;

        public Fail(int code, String msg) {
            this(code, msg, null);
        }

        /** A refusal whose envelope still carries data (the app reads it on that code). */
        public Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** A successful answer whose msg is not the default "操作成功". */
    public static class Msg {
        final String msg;
        final Object data;

        public Msg(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    private final HttpServer server;
    private final ExecutorService pool;
    private final String base;
    volatile State state;
    volatile Map<String, Handler> routes;
    private final File seed;
    private final File pages;

    private Backend(int port, File seed) throws IOException {
        this.seed = seed;
        pages = new File(seed.getAbsoluteFile().getParentFile(), "pages");
        load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Puts the state back as seeded: every area registers its endpoints against the new state. */
    public synchronized void reset() {
        try {
            load();
        } catch (IOException e) {
            throw new IllegalStateException("seed did not load", e);
        }
    }

    private void load() throws IOException {
        State state = new State(seed);
        Map<String, Handler> routes = new HashMap<>();
        Accounts.register(routes, state);
        Home.register(routes, state);
        Shop.register(routes, state);
        School.register(routes, state);
        DataCenter.register(routes, state);
        Member.register(routes, state);
        YShop.register(routes, state);
        Channels.register(routes, state);
        MyShop.register(routes, state);
        Oil.register(routes, state);
        HomeGoods.register(routes, state);
        Messages.register(routes, state);
        Wallet.register(routes, state);
        Plane.register(routes, state);
        YShopMore.register(routes, state);
        this.state = state;
        this.routes = routes;
    }

    /** Starts a backend on 127.0.0.1:port (0 = any free port), seeded from system property mall.backend.seed. */
    public static Backend start(int port) {
        try {
            return new Backend(port, new File(System.getProperty("mall.backend.seed", "stubs/backend/seed.json")));
        } catch (IOException e) {
            throw new IllegalStateException("backend did not start", e);
        }
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last verification code issued for this phone (as the app sends it, area code + number), or null. */
    public String lastCode(String phone) {
        synchronized (state) {
            return state.lastCode(phone);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        Backend b = start(Integer.getInteger("mall.backend.port", 18080));
        System.out.println("backend at " + b.baseUrl());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", placeholder(path.substring(5, path.length() - 4)));
            } else if (path.startsWith(Member.FILES)) {
                Member.file(ex, path);
            } else if (path.startsWith("/static/") && (path.endsWith(".html") || path.endsWith(".mp4"))) {
                File f = new File(pages, path.substring(path.lastIndexOf('/') + 1));
                if (f.isFile()) {
                    send(ex, 200, path.endsWith(".mp4") ? "video/mp4" : "text/html; charset=utf-8", Files.readAllBytes(f.toPath()));
                } else {
                    send(ex, 404, "text/html; charset=utf-8", "<h1>404</h1>".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                answer(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex, String path) throws IOException {
        JsonObject env = new JsonObject();
        Handler h = routes.get(path);
        int status = 200;
        if (h == null) {
            status = 404;
            env.addProperty("code", NOT_FOUND);
            env.addProperty("msg", "no such endpoint: " + path);
        } else {
            JsonObject body = readBody(ex.getRequestBody());
            try {
                Object data;
                synchronized (state) {
                    data = h.handle(new Req(body, state));
                }
                String msg = "操作成功";
                if (data instanceof Msg) {
                    msg = ((Msg) data).msg;
                    data = ((Msg) data).data;
                }
                env.addProperty("code", OK);
                env.addProperty("msg", msg);
                env.add("data", GSON.toJsonTree(data));
            } catch (Fail f) {
                env.addProperty("code", f.code);
                env.addProperty("msg", f.getMessage());
                env.add("data", GSON.toJsonTree(f.data));
            }
        }
        String json = GSON.toJson(env).replace("{base}", base);
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject readBody(InputStream in) throws IOException {
        String s = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = new JsonParser().parse(s);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A solid-colour PNG whose hue comes from the name; names starting with "banner" are wide. */
    static byte[] placeholder(String name) throws IOException {
        boolean wide = name.startsWith("banner") || name.startsWith("ad");
        BufferedImage img = new BufferedImage(wide ? 360 : 200, wide ? 150 : 200, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.9f);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
