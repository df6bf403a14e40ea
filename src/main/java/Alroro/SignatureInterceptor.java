/*
 * OkHttp interceptor that rewrites every request that has a body into a signed JSON request. The
 * body's top-level JSON fields are collected into a sorted map. signRequest adds appId and an MD5
 * sign over the sorted key=value string plus the app secret. It re-sends the fields as a JSON
 * object with replaced headers for auth token, app identity, locale, client version and an
 * encrypted report. Requests without a body pass through unchanged, and any non-IO error is
 * rethrown wrapped in an IOException.
 */
package Alroro;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import lib.app.guard.keys.KeyVault;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONObject;

public final class SignatureInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        try {
            Request request = chain.request();
            // The copy is used only to read and sign the body; when there is no body the original
            // request is forwarded as is.
            Request newRequest = request.newBuilder().method(request.method(), request.body()).build();


            Request processedRequest = request;
            if (newRequest != null && newRequest.body() != null) {
                // Writing the body into an okio Buffer reads its content as UTF-8 text without
                // sending it.
                Buffer sink = new Buffer();
                newRequest.body().writeTo(sink);
                String requestBodyStr = sink.readUtf8();

                String url = newRequest.url().url().toString();
                if (url != null) {
                    url.contains("SdkUserLogs/saveUserActiveLogs");
                }

                // A body shaped like a JSON object is signed with its fields; an array body
                // contributes no fields because an empty JSONObject stands in for it, and any
                // other body is signed with no fields at all.
                if (!ResponseUtils.isNullOrEmpty(requestBodyStr) && requestBodyStr.trim().startsWith("{") && requestBodyStr.trim().endsWith("}")
                        || !ResponseUtils.isNullOrEmpty(requestBodyStr) && requestBodyStr.trim().startsWith("[") && requestBodyStr.trim().endsWith("]")) {
                    JSONObject jsonObject = requestBodyStr.trim().startsWith("{") ? new JSONObject(requestBodyStr) : new JSONObject();
                    TreeMap<String, String> params = new TreeMap<>();
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // getString turns non-string values into text, so numbers and nested
                        // values are re-sent as strings.
                        params.put(key, jsonObject.getString(key));
                    }
                    processedRequest = signRequest(newRequest, params);
                } else {
                    processedRequest = signRequest(newRequest, new TreeMap<>());
                }
            }
            Response response = chain.proceed(processedRequest);


            return response;
        } catch (Throwable th) {

            if (th instanceof IOException) {
                throw (IOException) th;
            }
            throw new IOException(th);
        }
    }

    // Loads the user token from preferences on first use
    private static String currentUserToken() {
        SdkCore sdkContext = SdkCore.getInstance();
        // The first value read is kept on SdkCore, an empty one included. Later preference
        // changes are not seen while userToken stays set.
        if (sdkContext.userToken == null) {
            sdkContext.userToken = PreferenceStore.getInstance().getString("ut", "");
        }
        return sdkContext.userToken;
    }

    /**
     * Example: fields {b:"2", a:"1"} with appId X give "a=1&appId=X&b=2" followed directly by the
     * secret; TreeMap's case-sensitive key order fixes this sequence, and a body field named appId
     * or sign is overwritten.
     */
    public static Request signRequest(Request request, TreeMap<String, String> treeMap) {
        treeMap.put("appId", SdkCore.getInstance().config.appId);
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        for (Map.Entry<String, String> entry : treeMap.entrySet()) {
            if (sb2.length() > 0) {
                sb2.append("&");
            }
            sb2.append(entry.getKey());
            sb2.append("=");
            sb2.append(entry.getValue());
        }
        sb.append(sb2.toString());
        sb.append(SdkCore.getInstance().config.appSecret);


        String result = "";

        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset; the hex output is lowercase with two
            // digits per byte, so the sign is 32 characters.
            byte[] digest = instance.digest(sb.toString().getBytes());
            StringBuilder sb3 = new StringBuilder();
            for (byte b : digest) {
                String hexString = Integer.toHexString(b & 255);
                // toHexString drops the leading zero for values below 16, for example 0x0a gives
                // "a", so a '0' is prepended.
                if (hexString.length() == 1) {
                    sb3.append('0');
                }
                sb3.append(hexString);
            }
            result =  sb3.toString();
        } catch (NoSuchAlgorithmException ignored) {
        }

        // The new body keeps the original content type; request.body() is non-null here because
        // intercept calls this only when a body exists.
        MediaType contentType = request.body().contentType();
        treeMap.put("sign", result);

        JSONObject jSONObject = new JSONObject();

        try {

            for (Map.Entry<String, String> entry : treeMap.entrySet()) {
                jSONObject.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception ex) {
        }

        // The body is rebuilt from the map, so it carries the original fields plus appId and sign,
        // all as strings.
        RequestBody create = RequestBody.create(contentType, jSONObject.toString());

        Request.Builder newBuilder = request.newBuilder();
        // A fresh Headers.Builder replaces all of the request's original headers instead of adding
        // to them.
        Headers.Builder builder = new Headers.Builder();
        // Authorization is sent only when the token is non-empty, whereas the token header below
        // is always added and may be empty.
        if (!ResponseUtils.isNullOrEmpty(currentUserToken()))
            builder.add("Authorization", "Bearer " + currentUserToken());

        String appId = SdkCore.getInstance().config.appId;
        if (!ResponseUtils.isNullOrEmpty(appId)) builder.add("appid", appId);

        builder.add("language", SdkCore.getInstance().getLocale());
        builder.add("version", "1.0.11");
        builder.add("vcode", "12");
        builder.add("deviceOs", "android");
        builder.add("source", "android");
        builder.add("token", currentUserToken());
        builder.add("package", SdkCore.getInstance().packageName);

        try {
            // If encryption throws, the report header is left out and the request is still sent.
            builder.add("report", AesUtil.encrypt(KeyVault.getInstance().getReportData(),
                    SdkCore.getInstance().config.cipherKey,
                    SdkCore.getInstance().config.cipherIv));
        } catch (Exception ignored) {
        }

        return newBuilder
                .headers(builder.build())
                .method(request.method(), create)
                .build();
    }

}
