// Small local stand-in for the app's config server, not the real one: it answers
// POST /api/queryConfigByKey from the data file config.json beside it, by the form field "key".
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class ConfigServer {
    private static HttpServer server;

    /**
     * Serves on this machine at the URL's port. A second call in the same JVM does nothing, and a
     * port that is already taken is left to the server there.
     */
    public static synchronized void start(String baseUrl) throws IOException {
        if (server != null) {
            return;
        }
        JsonObject config;
        try (Reader in = new InputStreamReader(ConfigServer.class.getResourceAsStream("config.json"), StandardCharsets.UTF_8)) {
            config = JsonParser.parseReader(in).getAsJsonObject();
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(baseUrl).getPort()), 0);
        } catch (BindException e) {
            System.out.println("ConfigServer: " + baseUrl + " is taken, keeping the server there");
            return;
        }
        server.createContext("/api/queryConfigByKey", exchange -> {
            String key = null;
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                if (pair.startsWith("key=")) {
                    key = URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8);
                }
            }
            JsonElement answer = key == null ? null : config.get(key);
            System.out.println("ConfigServer: key=" + key + (answer == null ? ", unknown" : ", found"));
            byte[] body = (answer == null ? "{\"code\":404}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
