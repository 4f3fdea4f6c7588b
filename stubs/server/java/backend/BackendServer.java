/*
 * Stand-in for the app's backend, which can't be had here. A small HTTP server on a free port of
 * 127.0.0.1 that answers the app's requests (POST <path>?cmd=<cmd> with form params, and the
 * pages and files it fetches) with real work on its own state, seeded from seed.json beside it.
 * start() points the app at it through the system property briteza.server.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BackendServer {
    private static BackendServer instance;

    public final String url;
    /** what the server offers for download/version.json */
    public String version;
    private final HttpServer http;
    private final Gson gson = new Gson();

    private BackendServer(JsonObject seed) throws IOException {
        version = seed.getAsJsonObject("update").get("version").getAsString();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server once per process and points the app at it. */
    public static synchronized BackendServer start() {
        if (instance == null) {
            try (Reader seed = Files.newBufferedReader(Paths.get("stubs/server/seed.json"), StandardCharsets.UTF_8)) {
                instance = new BackendServer(new Gson().fromJson(seed, JsonObject.class));
            } catch (IOException x) {
                throw new IllegalStateException(x);
            }
            System.setProperty("briteza.server", instance.url);
            log("backend stand-in listening on " + instance.url);
        }
        return instance;
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = params(exchange);
            log(exchange.getRequestMethod() + " " + path + " " + params);
            if (path.equals("/download/version.json")) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("version", version);
                info.put("url", url + "/download/briteza-" + version + ".apk");
                info.put("description", "新版本 " + version);
                send(exchange, 200, "application/json", gson.toJson(Map.of("briteza_app", info)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/download/") && path.endsWith(".apk")) {
                send(exchange, 200, "application/vnd.android.package-archive", apk());
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException x) {
            x.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(x).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The query string and the form body, decoded. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        InputStream in = exchange.getRequestBody();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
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
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("text") || type.endsWith("json") ? "; charset=utf-8" : ""));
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
}
