// The stand-in server: answers the host names the code calls (stubs/hosts points them at
// 127.0.0.1) over HTTPS on port 443, with the certificate that make-cert.sh makes at build time.
// Each host gets its own handler; what a handler is sent, it keeps for a run to show.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    /** Purchases the purchase server accepted, as sent. */
    public static final List<String> purchases = Collections.synchronizedList(new ArrayList<>());
    /** How many purchase requests it refused. */
    public static volatile int refusedPurchases;
    /** The page event checks it answered: path and code. */
    public static final List<String> checks = Collections.synchronizedList(new ArrayList<>());
    /** The UAd status events it was sent, each as its query parameters. */
    public static final List<Map<String, String>> statusEvents = Collections.synchronizedList(new ArrayList<>());

    private static final Map<String, HttpHandler> hosts = new HashMap<>();
    private static HttpsServer server;

    static {
        hosts.put("allstarsolutions.example", StandInServer::purchase);
        hosts.put("checker.example", StandInServer::checker);
        hosts.put("api.sdk.example", StandInServer::uad);
    }

    private StandInServer() {
    }

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        char[] password = "standin".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/standin/server.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
            HttpHandler handler = hosts.get(host);
            if (handler == null) {
                reply(exchange, 404, "text/plain", "unknown host " + host);
            } else {
                handler.handle(exchange);
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Prints what the server kept. */
    public static void report() {
        System.out.println("== stand-in server: purchases accepted " + purchases + ", refused " + refusedPurchases);
        System.out.println("== stand-in server: page event checks " + checks);
        synchronized (statusEvents) {
            for (Map<String, String> event : statusEvents) {
                System.out.println("== stand-in server: UAd status " + event.get("type") + " " + event.get("status")
                        + " size=" + event.get("size") + " mediation=" + event.get("mediation") + " app=" + event.get("appId"));
            }
        }
    }

    /**
     * The app's purchase server: a POST of a JSON object that carries a purchaseToken is accepted
     * (200) and kept; any other body is refused (400). A GET of /ic_launcher.png serves the app's
     * launcher icon (a picture for push messages); any other GET shows the service page.
     */
    private static void purchase(HttpExchange exchange) throws IOException {
        if ("/ic_launcher.png".equals(exchange.getRequestURI().getPath())) {
            reply(exchange, 200, "image/png", Files.readAllBytes(Paths.get("src/main/res/mipmap-mdpi/ic_launcher.png")));
            return;
        }
        if ("GET".equals(exchange.getRequestMethod())) {
            reply(exchange, 200, "text/html", "<html><body><h1>AllStar Solutions</h1><p>"
                    + purchases.size() + " purchases received</p></body></html>");
            return;
        }
        String body = body(exchange);
        JsonElement token;
        try {
            JsonElement json = JsonParser.parseString(body);
            token = json.isJsonObject() ? json.getAsJsonObject().get("purchaseToken") : null;
        } catch (JsonParseException e) {
            token = null;
        }
        if (token != null && token.isJsonPrimitive() && !token.getAsString().isEmpty()) {
            purchases.add(body);
            reply(exchange, 200, "application/json", "{\"result\":\"accepted\"}");
        } else {
            refusedPurchases++;
            reply(exchange, 400, "application/json", "{\"result\":\"refused\"}");
        }
    }

    /**
     * The ads checker server: GET /&lt;type&gt; answers from data/checker.json. An event that the
     * participant has joined gets code 200 with the event's and the participant's names; one not
     * joined, or a path that names no event, gets code 400 with a message and the command to do.
     * The HTTP status is the code.
     */
    private static void checker(HttpExchange exchange) throws IOException {
        JsonObject data;
        try (FileReader in = new FileReader("stubs/server/data/checker.json", StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        String type = exchange.getRequestURI().getPath().substring(1);
        JsonObject participant = data.getAsJsonObject("participant");
        JsonObject event = null;
        for (JsonElement each : data.getAsJsonArray("events")) {
            if (each.getAsJsonObject().get("type").getAsString().equals(type)) {
                event = each.getAsJsonObject();
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("type", type);
        answer.add("user_name", participant.get("user_name"));
        if (event == null) {
            answer.addProperty("code", 400);
            answer.addProperty("name", "");
            answer.addProperty("message", "no such page event: " + type);
            answer.addProperty("command", "open a page event from the promo page");
        } else if (event.getAsJsonArray("joined").contains(participant.get("client_id"))) {
            answer.addProperty("code", 200);
            answer.add("name", event.get("name"));
            answer.addProperty("message", "joined");
            answer.add("client_id", participant.get("client_id"));
            answer.add("client_name", participant.get("client_name"));
        } else {
            answer.addProperty("code", 400);
            answer.add("name", event.get("name"));
            answer.addProperty("message", participant.get("client_name").getAsString() + " has not joined "
                    + event.get("name").getAsString());
            answer.add("command", event.get("command"));
        }
        int code = answer.get("code").getAsInt();
        checks.add(type + " " + code);
        reply(exchange, code, "application/json", answer.toString());
    }

    /**
     * The UAd ad server. /sdk/setting.html answers from data/uad.json: a known appId gets rst "0"
     * with its zones, ump and debug; an unknown one rst "1". /sdk/status.html keeps each status
     * event and answers rst "0".
     */
    private static void uad(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        JsonObject answer = new JsonObject();
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/sdk/status.html")) {
            statusEvents.add(query);
            answer.addProperty("rst", "0");
        } else if (path.equals("/sdk/setting.html")) {
            JsonObject app;
            try (FileReader in = new FileReader("stubs/server/data/uad.json", StandardCharsets.UTF_8)) {
                app = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject(query.getOrDefault("appId", ""));
            }
            if (app == null) {
                answer.addProperty("rst", "1");
                answer.addProperty("msg", "unknown app");
            } else {
                JsonObject data = new JsonObject();
                data.add("ump", app.get("ump"));
                data.add("debug", app.get("debug"));
                data.add("adEntry", app.get("zones"));
                answer.addProperty("rst", "0");
                answer.add("data", data);
            }
        } else {
            reply(exchange, 404, "text/plain", "no such path " + path);
            return;
        }
        reply(exchange, 200, "application/json", answer.toString());
    }

    static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void reply(HttpExchange exchange, int code, String type, String text) throws IOException {
        reply(exchange, code, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static void reply(HttpExchange exchange, int code, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
