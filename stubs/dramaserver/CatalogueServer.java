/*
 * Replacement for the drama catalogue server that the SDK in Alroro and j.drama.play.jowosdk talks to (it can't
 * be had here). It listens on 127.0.0.1 on a free port and serves the catalogue of a data file
 * (stubs/dramaserver/catalogue.json), speaking the SDK's protocol:
 * - requests are JSON POSTs whose values are strings, with appId and sign = MD5 (lower hex) of the sorted
 *   "key=value" pairs joined by "&" followed by the app secret; SdkUser/init gives the token that every catalogue
 *   and user call must carry in the token header;
 * - replies are {code, message, data}, message "success" with code 0; errors are 4000 unknown app, 4001 bad sign,
 *   4003 bad token, 4004 no such block or drama;
 * - a drama's episode list and video info are AES/CBC (zero padding, upper hex) encrypted with the keys B and C.
 * Each user's watch position (the last episode asked for, logged or saved per drama) feeds the video info and the
 * watch history. Search matches the name, a tag (tagSearch) and, with langSearch set, the content language; sort is
 * not applied.
 */
package dramaserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CatalogueServer {
    private final JSONObject data;
    private final HttpServer http;
    private final Map<String, String> users = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, LinkedHashMap<Integer, Integer>> watching = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();

    public static CatalogueServer start(String dataFile) throws IOException, JSONException {
        byte[] catalogue = Files.readAllBytes(Paths.get(dataFile));
        return new CatalogueServer(new JSONObject(new String(catalogue, StandardCharsets.UTF_8)));
    }

    private CatalogueServer(JSONObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** How many requests the path has had answered. */
    public int hits(String path) {
        AtomicInteger count = hits.get(path);
        return count == null ? 0 : count.get();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        int status = 200;
        String reply;
        try {
            byte[] request = exchange.getRequestBody().readAllBytes();
            JSONObject body = new JSONObject(new String(request, StandardCharsets.UTF_8));
            JSONObject answer = answer(path, body, exchange.getRequestHeaders().getFirst("token"));
            reply = answer == null ? "not found" : answer.toString();
            status = answer == null ? 404 : 200;
        } catch (Exception e) {
            reply = "bad request";
            status = 400;
        }
        hits.computeIfAbsent(path, k -> new AtomicInteger()).incrementAndGet();
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json; charset=utf-8"
                : "text/plain");
        exchange.sendResponseHeaders(status, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private JSONObject answer(String path, JSONObject body, String token) throws Exception {
        JSONObject app = null;
        JSONArray apps = data.getJSONArray("apps");
        for (int i = 0; i < apps.length(); i++) {
            if (apps.getJSONObject(i).getString("appId").equals(body.optString("appId"))) {
                app = apps.getJSONObject(i);
            }
        }
        if (app == null) {
            return reply(4000, "unknown app", null);
        }
        if (!sign(body, app.getString("appSecret")).equals(body.optString("sign"))) {
            return reply(4001, "sign error", null);
        }
        if (path.equals("SdkUser/init")) {
            String userId = users.computeIfAbsent(body.optString("uuid"), k -> "u" + (users.size() + 1));
            String newToken = UUID.randomUUID().toString().replace("-", "");
            tokens.put(newToken, userId);
            return reply(0, "success", new JSONObject().put("token", newToken).put("userId", userId));
        }
        if (path.equals("SdkConfig/getSdkConfig")) {
            return reply(0, "success", new JSONObject().put("logsApi", data.getJSONArray("logsApi")).put("domainUrls",
                    new JSONObject().put("base", baseUrl()).put("logs", baseUrl()).put("test", baseUrl())));
        }
        String user = token == null ? null : tokens.get(token);
        if (user == null) {
            return reply(4003, "token invalid", null);
        }
        String language = body.optString("language");
        List<JSONObject> list = new ArrayList<>();
        switch (path) {
            case "SdkVideoCenter/getVideoBlock":
                JSONArray blocks = data.getJSONArray("blocks");
                for (int i = 0; i < blocks.length(); i++) {
                    String blockLanguage = blocks.getJSONObject(i).getString("language");
                    if (language.isEmpty() || blockLanguage.isEmpty() || blockLanguage.equals(language)) {
                        list.add(blocks.getJSONObject(i));
                    }
                }
                return reply(0, "success", new JSONObject().put("list", new JSONArray(list)));
            case "SdkVideoCenter/getTagsList":
                JSONArray tags = data.getJSONArray("tags");
                for (int i = 0; i < tags.length(); i++) {
                    if (language.isEmpty() || tags.getJSONObject(i).getString("language").equals(language)) {
                        list.add(tags.getJSONObject(i));
                    }
                }
                return reply(0, "success", new JSONObject().put("list", new JSONArray(list)));
            case "SdkVideoCenter/getVideoList":
                JSONObject block = null;
                for (int i = 0; i < data.getJSONArray("blocks").length(); i++) {
                    if (data.getJSONArray("blocks").getJSONObject(i).getInt("blockId") == body.optInt("blockId")) {
                        block = data.getJSONArray("blocks").getJSONObject(i);
                    }
                }
                if (block == null) {
                    return reply(4004, "block not found", null);
                }
                for (int i = 0; i < block.getJSONArray("vids").length(); i++) {
                    JSONObject drama = drama(block.getJSONArray("vids").getInt(i));
                    if (language.isEmpty() || drama.getString("language").equals(language)) {
                        list.add(drama);
                    }
                }
                return page(list, body, user);
            case "SdkVideoCenter/videoIdSearch":
                for (String vid : body.optString("vid").split(",")) {
                    JSONObject drama = vid.isEmpty() ? null : drama(Integer.parseInt(vid.trim()));
                    if (drama != null) {
                        list.add(drama);
                    }
                }
                return page(list, body, user);
            case "SdkVideoCenter/videoTagsSearch":
            case "SdkVideoCenter/videoSearch":
                List<String> wanted = Arrays.asList((path.endsWith("videoSearch") ? body.optString("tagSearch")
                        : body.optString("tagId")).split(","));
                String name = body.optString("name").toLowerCase();
                JSONArray dramas = data.getJSONArray("dramas");
                for (int i = 0; i < dramas.length(); i++) {
                    JSONObject drama = dramas.getJSONObject(i);
                    boolean tagged = path.endsWith("videoSearch") && body.optInt("tagSearch") <= 0;
                    for (int k = 0; k < drama.getJSONArray("tags").length(); k++) {
                        tagged |= wanted.contains(String.valueOf(drama.getJSONArray("tags").getInt(k)));
                    }
                    boolean languageMatches = language.isEmpty() || drama.getString("language").equals(language)
                            || (path.endsWith("videoSearch") && body.optInt("langSearch") == 0);
                    if (tagged && languageMatches && drama.getString("name").toLowerCase().contains(name)) {
                        list.add(drama);
                    }
                }
                return page(list, body, user);
            case "SdkUser/getVideoHistory":
                LinkedHashMap<Integer, Integer> seen = watching.getOrDefault(user, new LinkedHashMap<>());
                synchronized (seen) {
                    for (Integer vid : seen.keySet()) {
                        list.add(0, drama(vid));
                    }
                }
                return page(list, body, user);
            case "SdkVideoCenter/getVideoDramaInfo":
            case "SdkVideoCenter/getVideoDramaList":
            case "SdkUser/saveVideoProgress":
            case "SdkUser/saveUserVideoLogs":
                JSONObject drama = drama(body.optInt("vid"));
                if (drama == null) {
                    return reply(4004, "drama not found", null);
                }
                if (body.has("dramaNum")) {
                    watch(user, drama.getInt("vid"), body.optInt("dramaNum"));
                }
                return path.startsWith("SdkUser") ? reply(0, "success", null) : episodes(drama, app, user);
            default:
                return null;
        }
    }

    /** One page of dramas; no page size means the whole list. */
    private JSONObject page(List<JSONObject> dramas, JSONObject body, String user) throws JSONException {
        int size = body.optInt("pageSize", dramas.size());
        int from = Math.max(0, (body.optInt("page", 1) - 1) * size);
        JSONArray list = new JSONArray();
        for (int i = from; i < dramas.size() && i < from + size; i++) {
            JSONObject item = new JSONObject(dramas.get(i).toString());
            JSONArray tagInfos = new JSONArray();
            for (int k = 0; k < item.getJSONArray("tags").length(); k++) {
                JSONObject tag = tag(item.getJSONArray("tags").getInt(k));
                tagInfos.put(new JSONObject().put("tagId", tag.getInt("tagId")).put("tagName", tag.getString("tagName"))
                        .put("tagLanguage", tag.getString("language")).put("typeId", tag.getInt("tagTypeId")));
            }
            item.put("tagInfos", tagInfos).put("dramaCount", item.getJSONArray("fileIds").length())
                    .put("dramaNum", position(user, item.getInt("vid")));
            item.remove("fileIds");
            item.remove("tags");
            list.put(item);
        }
        return reply(0, "success", new JSONObject().put("count", dramas.size()).put("list", list));
    }

    /** The encrypted episode list and video info of a drama, each episode with its player sign. */
    private JSONObject episodes(JSONObject drama, JSONObject app, String user) throws Exception {
        long expireTime = System.currentTimeMillis() / 1000 + 86400;
        JSONArray fileIds = drama.getJSONArray("fileIds");
        JSONArray list = new JSONArray();
        for (int i = 0; i < fileIds.length(); i++) {
            list.put(new JSONObject().put("vid", drama.getInt("vid")).put("dramaNum", i + 1)
                    .put("fileId", fileIds.getString(i)).put("expireTime", expireTime)
                    .put("language", drama.getString("language"))
                    .put("playerSign", md5(fileIds.getString(i) + expireTime + app.getString("appSecret"))));
        }
        JSONObject info = new JSONObject();
        for (String key : new String[] {"vid", "name", "description", "language", "cover", "coverHor", "isDubbing"}) {
            info.put(key, drama.get(key));
        }
        info.put("dramaCount", fileIds.length()).put("dramaNum", position(user, drama.getInt("vid")))
                .put("package", app.getString("package")).put("testPackage", app.getString("testPackage"));
        JSONObject keys = data.getJSONObject("keys");
        return reply(0, "success", new JSONObject()
                .put("list", encrypt(list.toString(), keys.getString("B"), keys.getString("C")))
                .put("videoInfo", encrypt(info.toString(), keys.getString("B"), keys.getString("C"))));
    }

    private void watch(String user, int vid, int dramaNum) {
        LinkedHashMap<Integer, Integer> seen = watching.computeIfAbsent(user, k -> new LinkedHashMap<>());
        synchronized (seen) {
            seen.remove(vid);
            seen.put(vid, dramaNum);
        }
    }

    private int position(String user, int vid) {
        LinkedHashMap<Integer, Integer> seen = watching.getOrDefault(user, new LinkedHashMap<>());
        synchronized (seen) {
            return seen.getOrDefault(vid, 1);
        }
    }

    private JSONObject drama(int vid) throws JSONException {
        JSONArray dramas = data.getJSONArray("dramas");
        for (int i = 0; i < dramas.length(); i++) {
            if (dramas.getJSONObject(i).getInt("vid") == vid) {
                return dramas.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject tag(int tagId) throws JSONException {
        JSONArray tags = data.getJSONArray("tags");
        for (int i = 0; i < tags.length(); i++) {
            if (tags.getJSONObject(i).getInt("tagId") == tagId) {
                return tags.getJSONObject(i);
            }
        }
        throw new JSONException("no tag " + tagId);
    }

    private static JSONObject reply(int code, String message, JSONObject data) throws JSONException {
        JSONObject reply = new JSONObject().put("code", code).put("message", message);
        return data == null ? reply : reply.put("data", data);
    }

    private static String sign(JSONObject body, String secret) throws Exception {
        TreeMap<String, String> params = new TreeMap<>();
        for (Iterator<String> keys = body.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!key.equals("sign")) {
                params.put(key, body.getString(key));
            }
        }
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            joined.append(joined.length() > 0 ? "&" : "").append(entry.getKey()).append('=').append(entry.getValue());
        }
        return md5(joined + secret);
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 255));
        }
        return hex.toString();
    }

    private static String encrypt(String text, String key, String iv) throws Exception {
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal(Arrays.copyOf(plain, (plain.length + 15) / 16 * 16))) {
            hex.append(String.format("%02X", b & 255));
        }
        return hex.toString();
    }
}
