/*
 * Stand-in for the app's backend server (the real server can't be had): a small HTTP server on the
 * JDK's com.sun.net.httpserver that answers every path ApiManager calls, the web pages the app loads
 * under ApiManager.API and the images it loads under ApiManager.IMG. Its state lives in memory,
 * loaded at start from seed.json.
 */
package com.calvitro.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    /** Billing switch: payments stay unfinished unless a test sets this to true. */
    public static volatile boolean paid = false;

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An HTML page reply. */
    static class Html {
        final String text;

        Html(String title, String body) {
            text = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                    + "content=\"width=device-width\"><title>" + title + "</title></head><body><h3>" + title
                    + "</h3>" + body + "</body></html>";
        }
    }

    final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    public StubServer() {
        store = Store.load();
        AccountHandlers.register(this);
        HouseHandlers.register(this);
        ServiceHandlers.register(this);
        NewsHandlers.register(this);
    }

    void on(String path, Handler h) {
        routes.put(path.toLowerCase(), h);
    }

    /** Starts on 127.0.0.1 at a free port and returns the base URL (the value for ApiManager.API). */
    public synchronized String start() throws IOException {
        if (server == null) {
            // Without it, small replies wait for delayed acknowledgements (about 40 ms each).
            System.setProperty("sun.net.httpserver.nodelay", "true");
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            executor = Executors.newCachedThreadPool();
            server.setExecutor(executor);
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange ex) throws IOException {
                    serve(ex);
                }
            });
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The value for ApiManager.API. */
    public String getBaseUrl() {
        return baseUrl;
    }

    /** The value for ApiManager.IMG: uploaded images are served under it at the paths handed out. */
    public String getImgUrl() {
        return baseUrl + "/img";
    }

    /** The last verification code sent to a phone or mailbox, as the user would read it. */
    public String getLastCode() {
        synchronized (store) {
            return store.lastCode;
        }
    }

    /** The version GetAppVision reports, as "name,versionCode" (the app compares versionCode 1). */
    public void setAppVersion(String appVersion, boolean forceUpdate) {
        synchronized (store) {
            JsonObject v = store.setting().getAsJsonObject("AppVision");
            v.addProperty("AppVersion", appVersion);
            v.addProperty("ForceUpdate", forceUpdate);
        }
    }

    /**
     * The operator's review of a house and its rooms waiting for review (pass = approved; a refusal also
     * withdraws an approved house).
     */
    public void reviewHouse(int houseId, boolean pass, String remark) {
        synchronized (store) {
            HouseHandlers.review(store, houseId, pass, remark);
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer();
        s.start();
        System.out.println(s.getBaseUrl());
    }

    // ---------------------------------------------------------------- dispatch

    private void serve(HttpExchange ex) throws IOException {
        Object reply;
        int status = 200;
        try {
            Req r = new Req(ex, store);
            List<String> seg = new ArrayList<>();
            for (String p : ex.getRequestURI().getRawPath().split("/")) {
                String v = URLDecoder.decode(p, "UTF-8").trim();
                if (!v.isEmpty()) {
                    seg.add(v);
                }
            }
            if (!seg.isEmpty() && seg.get(0).equalsIgnoreCase("zh-cn")) {
                seg.remove(0);
            }
            if (!seg.isEmpty() && seg.get(0).equalsIgnoreCase("img")) {
                reply = image(String.join("/", seg.subList(1, seg.size())));
            } else {
                int n = !seg.isEmpty() && seg.get(0).equalsIgnoreCase("wap") ? 3 : 2;
                Handler h = seg.size() >= n ? routes.get(String.join("/", seg.subList(0, n)).toLowerCase()) : null;
                if (h == null) {
                    reply = null;
                } else {
                    r.args = seg.subList(n, seg.size());
                    synchronized (store) {
                        ServiceHandlers.tick(store);
                        reply = h.handle(r);
                    }
                }
            }
            if (reply == null) {
                status = 404;
                reply = Store.fail("接口不存在", "Not found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = Store.fail("服务器错误", "Server error");
        }
        byte[] out;
        String type;
        if (reply instanceof byte[]) {
            out = (byte[]) reply;
            type = out.length > 3 && out[1] == 'P' && out[2] == 'N' ? "image/png" : "image/jpeg";
        } else if (reply instanceof Html) {
            out = ((Html) reply).text.getBytes("UTF-8");
            type = "text/html; charset=utf-8";
        } else if (reply instanceof JsonElement) {
            out = reply.toString().getBytes("UTF-8");
            type = "application/json; charset=utf-8";
        } else {
            out = String.valueOf(reply).getBytes("UTF-8");
            type = "text/plain; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    /** A stored upload, or for a seeded picture path a plain generated picture. */
    private byte[] image(String path) throws IOException {
        synchronized (store) {
            byte[] b = store.files.get(path);
            if (b != null || !path.startsWith("Upload/seed/")) {
                return b;
            }
        }
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 90,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0x404040 | (path.hashCode() & 0xBFBFBF)));
        g.fillRect(0, 0, 120, 90);
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }

    // ---------------------------------------------------------------- request

    /** One request: path arguments, query, JSON or form body, and the member its headers name. */
    static class Req {
        final String method;
        final Map<String, String> query = new HashMap<>();
        final JsonElement body;
        final String mobile;
        final String token;
        final Store store;
        List<String> args = Arrays.asList();

        Req(HttpExchange ex, Store store) throws IOException {
            this.store = store;
            method = ex.getRequestMethod();
            mobile = ex.getRequestHeaders().getFirst("Mobile");
            token = ex.getRequestHeaders().getFirst("Token");
            parsePairs(ex.getRequestURI().getRawQuery(), query);
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                bos.write(buf, 0, n);
            }
            String text = bos.toString("UTF-8").trim();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (text.isEmpty()) {
                body = new JsonObject();
            } else if (ct != null && ct.contains("json") || text.startsWith("{") || text.startsWith("[")) {
                JsonElement e = new JsonParser().parse(text);
                if (e.isJsonObject()) {
                    JsonObject t = new JsonObject();
                    // Some callers send keys with a trailing space ("CountryCode ", "Reference ").
                    for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
                        t.add(kv.getKey().trim(), kv.getValue());
                    }
                    e = t;
                }
                body = e;
            } else {
                Map<String, String> form = new HashMap<>();
                parsePairs(text, form);
                JsonObject t = new JsonObject();
                for (Map.Entry<String, String> kv : form.entrySet()) {
                    t.addProperty(kv.getKey().trim(), kv.getValue());
                }
                body = t;
            }
        }

        private static void parsePairs(String raw, Map<String, String> into) throws IOException {
            if (raw == null) {
                return;
            }
            for (String p : raw.split("&")) {
                int eq = p.indexOf('=');
                if (eq > 0) {
                    into.put(URLDecoder.decode(p.substring(0, eq), "UTF-8"), URLDecoder.decode(p.substring(eq + 1), "UTF-8"));
                }
            }
        }

        /** Query value, case-insensitive on the name ("Id", "id"); null when absent or "null". */
        String q(String k) {
            for (Map.Entry<String, String> e : query.entrySet()) {
                if (e.getKey().equalsIgnoreCase(k)) {
                    return Store.empty(e.getValue()) ? null : e.getValue().trim();
                }
            }
            return null;
        }

        int qi(String k, int def) {
            return Store.toInt(q(k), def);
        }

        String arg(int n) {
            return args.size() > n ? args.get(n) : null;
        }

        int argi(int n, int def) {
            return Store.toInt(arg(n), def);
        }

        JsonObject bo() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        JsonArray ba() {
            return body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        }

        String bs(String k) {
            String v = Store.s(bo(), k);
            return Store.empty(v) ? null : v;
        }

        int bi(String k, int def) {
            return Store.toInt(bs(k), def);
        }

        /**
         * The member whose Token the headers carry, or null. The Mobile header is not compared: after the
         * member binds another phone or e-mail the app goes on sending the one it logged in with.
         */
        JsonObject me() {
            if (Store.empty(token)) {
                return null;
            }
            List<JsonObject> l = store.where("members", "Token", token);
            return l.isEmpty() ? null : l.get(0);
        }
    }
}
