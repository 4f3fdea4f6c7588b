/*
 * Stand-in for the app's backend, which can't be had here. A small HTTP server on a free port of
 * 127.0.0.1 that answers the app's requests (POST <path>?cmd=<cmd> with form params, and the
 * pages and files it fetches) with real work on its own state, seeded from seed.json beside it.
 * start() points the app at it through the system property briteza.server.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BackendServer {
    private static BackendServer instance;
    private static final AtomicInteger serial = new AtomicInteger(1000);

    public final String url;
    final Data data;
    private final HttpServer http;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private int requests;
    private volatile boolean offline;
    private volatile boolean broken;
    private final Map<String, Api> routes = new HashMap<>();

    /** One path of the backend: answers a cmd with a Map (sent as JSON), a Page or bytes. */
    interface Api {
        Object answer(String cmd, Map<String, String> params) throws Exception;
    }

    /** An HTML page. */
    record Page(String title, String body) {
        byte[] bytes() {
            return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                    + title + "</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        }
    }

    private BackendServer(Data data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        AccountApi account = new AccountApi(data);
        ShopApi shop = new ShopApi(this);
        CardApi cards = new CardApi(this);
        InsureApi insure = new InsureApi(this);
        for (String path : new String[]{"user", "sms", "dic"}) routes.put("/mobile/" + path + ".do", account);
        for (String path : new String[]{"settings", "product", "region", "center", "trade", "order", "assets"}) {
            routes.put("/mobile/" + path + ".do", shop);
        }
        for (String path : new String[]{"/mobile/phsc.do", "/mobile/card.do", "/public/phscReportQuery.do", "/wx/health.do"}) {
            routes.put(path, cards);
        }
        routes.put("/mobile/insure.do", insure);
        routes.put("/mobile/insureV2.do", insure);
        routes.put("/files/claim.pdf", insure);
        routes.put("/images/ad.png", shop);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server once per process and points the app at it. */
    public static synchronized BackendServer start() {
        if (instance == null) {
            try (Reader seed = Files.newBufferedReader(Paths.get("stubs/server/seed.json"), StandardCharsets.UTF_8)) {
                instance = new BackendServer(new Gson().fromJson(seed, Data.class));
            } catch (IOException x) {
                throw new IllegalStateException(x);
            }
            System.setProperty("briteza.server", instance.url);
            log("backend stand-in listening on " + instance.url);
        }
        return instance;
    }

    /** The version that download/version.json offers. */
    public void setVersion(String version) {
        data.update.version = version;
    }

    public String version() {
        return data.update.version;
    }

    /** The last SMS code "sent" to a phone, or null. */
    public String lastSmsCode(String mobile) {
        return data.smsCodes.get(mobile);
    }

    /** The last SMS code "sent" to any phone, or null. */
    public String lastSmsCode() {
        return data.lastSmsCode;
    }

    /** While offline the server answers every request with 503, as when the network fails. */
    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    /** While broken the server answers every request with 200 and an HTML error page. */
    public void setBroken(boolean broken) {
        this.broken = broken;
    }

    /** How many requests the server has answered so far. */
    public synchronized int requests() {
        return requests;
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = params(exchange);
            log(exchange.getRequestMethod() + " " + path + " " + params);
            requests++;
            if (offline) {
                send(exchange, 503, "text/plain", "offline".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (broken) {
                send(exchange, 200, "text/html", new Page("500 Internal Server Error", "").bytes());
                return;
            }
            Api api = routes.get(path);
            Object answer;
            if (path.equals("/download/version.json")) {
                answer = map("briteza_app", map("version", data.update.version,
                        "url", url + "/download/briteza-" + data.update.version + ".apk", "description", "新版本 " + data.update.version));
            } else if (path.startsWith("/download/") && path.endsWith(".apk")) {
                answer = apk();
            } else if (api != null) {
                String cmd = params.containsKey("cmd") ? params.get("cmd") : params.getOrDefault("action", "");
                answer = api.answer(cmd, params);
            } else {
                answer = null;
            }
            if (answer instanceof Map) {
                String json = gson.toJson(answer);
                log("-> " + json);
                send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof Page) {
                send(exchange, 200, "text/html; charset=utf-8", ((Page) answer).bytes());
            } else if (answer instanceof byte[]) {
                send(exchange, 200, path.endsWith(".png") ? "image/png" : path.endsWith(".pdf") ? "application/pdf"
                        : "application/vnd.android.package-archive", (byte[]) answer);
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception x) {
            x.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(x).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The query string and the form body, decoded. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String form : new String[]{query, body}) {
            if (form == null || form.isEmpty()) continue;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) continue;
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The package offered as the new version: a zip that carries the app's manifest. */
    private static byte[] apk() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** A JSON object from key, value pairs, in order. */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    /** A successful answer: status 0 and the given fields. */
    static Map<String, Object> ok(Object... pairs) {
        Map<String, Object> map = map("status", 0, "info", "ok");
        map.putAll(map(pairs));
        return map;
    }

    /** A refusal with one of CodeTable's statuses. */
    static Map<String, Object> fail(int status, String info) {
        return map("status", status, "info", info);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /** A new number for an order, a card, a claim or a change, e.g. O20261217101500. */
    static String serial(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + serial.incrementAndGet();
    }
}
