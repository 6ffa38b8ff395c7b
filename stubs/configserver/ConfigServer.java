// Small local config server for this app, not the real one: it answers POST
// /api/queryConfigByKey from the data file /configserver/config.json on the class path.
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

public final class ConfigServer {

    public static final String DEFAULT_URL = "http://127.0.0.1:8086/";
    private static final String PATH = "/api/queryConfigByKey";
    private static final String NOT_FOUND = "{\"code\":404}";

    private static final Map<Integer, HttpServer> RUNNING = new HashMap<>();

    private ConfigServer() {
    }

    public static void main(String[] args) throws Exception {
        String url = args.length > 0 ? args[0] : DEFAULT_URL;
        start(url);
        System.out.println("ConfigServer listening on " + url);
        new CountDownLatch(1).await();
    }

    /**
     * Starts the server on 127.0.0.1 at the URL's port, on daemon threads. A port already served
     * in this JVM, or taken by another process, is left as it is.
     */
    public static synchronized void start(String baseUrl) {
        int port = URI.create(baseUrl).getPort();
        if (port < 0) {
            port = 80;
        }
        if (RUNNING.containsKey(port)) {
            return;
        }
        final JsonObject config = loadConfig();
        final HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException e) {
            System.out.println("ConfigServer: port " + port + " already in use, keeping the server there");
            return;
        } catch (IOException e) {
            throw new IllegalStateException("ConfigServer could not start on " + baseUrl, e);
        }
        server.createContext(PATH, exchange -> handle(exchange, config));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ConfigServer");
            t.setDaemon(true);
            return t;
        }));
        // Threads take their daemon flag from the thread that makes them: start the server's
        // dispatcher from a daemon thread so it never keeps the JVM alive.
        Thread starter = new Thread(server::start, "ConfigServer-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        RUNNING.put(port, server);
    }

    private static JsonObject loadConfig() {
        try (InputStream in = ConfigServer.class.getResourceAsStream("/configserver/config.json")) {
            if (in == null) {
                throw new IllegalStateException("/configserver/config.json is not on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Could not read /configserver/config.json", e);
        }
    }

    private static void handle(HttpExchange exchange, JsonObject config) throws IOException {
        try {
            if (!PATH.equals(exchange.getRequestURI().getPath())) {
                send(exchange, 404, NOT_FOUND);
                return;
            }
            if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                send(exchange, 405, NOT_FOUND);
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String key = formField(body, "key");
            JsonElement entry = key == null ? null : config.get(key);
            boolean found = entry != null && entry.isJsonObject();
            System.out.println("ConfigServer: key=" + key + " -> " + (found ? "found" : "unknown (404)"));
            send(exchange, 200, found ? entry.toString() : NOT_FOUND);
        } catch (RuntimeException e) {
            System.out.println("ConfigServer: bad request: " + e);
            send(exchange, 400, NOT_FOUND);
        } finally {
            exchange.close();
        }
    }

    // The value of one field of an application/x-www-form-urlencoded body, or null.
    private static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (k.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
