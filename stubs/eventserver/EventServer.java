/*
 * Stand-in for the event-upload server, which can't be had: a small HTTP server on 127.0.0.1 that
 * takes what analytics/LogReporter and report/AjReporter send (POST log/ad, log/core, log/app,
 * log/referrer). A body is Base64 of a JSON object whose "query" carries et, nonce_str and the
 * signature ngister = md5(et + nonce_str); a bad or expired signature is refused with 401, anything
 * else is kept, by path, and answered 200. The app finds it through R.string.event_server_url.
 */
package eventserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventServer {

    private final HttpServer server;
    private final Map<String, List<JSONObject>> received = new HashMap<>();

    public EventServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/log/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        EventServer s = new EventServer(args.length > 0 ? Integer.parseInt(args[0]) : 8093);
        System.out.println("event server on " + s.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized List<JSONObject> received(String path) {
        List<JSONObject> list = received.get(path);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject body = new JSONObject(new String(Base64.getDecoder().decode(text.trim()), StandardCharsets.UTF_8));
            if (!signed(body.optString("query"))) {
                code = 401;
            } else {
                synchronized (this) {
                    received.computeIfAbsent(exchange.getRequestURI().getPath(), k -> new ArrayList<>()).add(body);
                }
            }
        } catch (Exception e) {
            code = 400;
        }
        byte[] reply = ("{\"code\":" + (code == 200 ? 1 : 0) + "}").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static boolean signed(String query) throws Exception {
        Map<String, String> q = new HashMap<>();
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        String et = q.get("et");
        if (et == null || Long.parseLong(et) < System.currentTimeMillis() / 1000) {
            return false;
        }
        byte[] digest = MessageDigest.getInstance("MD5").digest((et + q.get("nonce_str")).getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString().equals(q.get("ngister"));
    }
}
