// Stand-in for the ad-config server, which can't be had: a small HTTP server on 127.0.0.1 that
// answers the ad layer's config request (AdManager.requestConfig / Bravalin.ConfigFetcher). It
// decrypts the posted body with the app's AES key, checks that it carries the signed "query", and
// answers {"code":1,"data":<the ad config it serves>} encrypted the same way, as ads.ConfigCallback
// reads it. The ad config (per-network app ids, slots with their networks, weights and timeouts,
// waterfalls with bid sources) is the JSON file or text it is started with.
package adconfig;

import com.sun.net.httpserver.HttpServer;

import core.CryptoUtils;

import Dorvatra.StringPool;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

public final class AdConfigServer {
    private final HttpServer server;
    public int requests;

    private AdConfigServer(HttpServer server) {
        this.server = server;
    }

    /** Serves the ad config in the given JSON file. */
    public static AdConfigServer startWithFile(String path) throws Exception {
        return start(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
    }

    public static AdConfigServer start(String adConfigJson) throws Exception {
        JSONObject adConfig = new JSONObject(adConfigJson);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AdConfigServer server = new AdConfigServer(http);
        http.createContext("/", exchange -> {
            server.requests++;
            String request = CryptoUtils.decrypt(read(exchange.getRequestBody()));
            int status;
            String answer;
            try {
                if (!"POST".equals(exchange.getRequestMethod()) || !new JSONObject(request).has("query")) {
                    throw new IllegalArgumentException("not a config request");
                }
                JSONObject response = new JSONObject().put("code", 1).put("data", adConfig);
                answer = CryptoUtils.encrypt(response.toString(), CryptoUtils.buildKey(), StringPool.zeros16());
                status = 200;
            } catch (Exception e) {
                answer = "bad request";
                status = 400;
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        http.start();
        return server;
    }

    /** The config address to set as the app's config URL. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/oversea_nconf/m_config";
    }

    public void stop() {
        server.stop(0);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
