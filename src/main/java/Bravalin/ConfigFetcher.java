package Bravalin;

import tracking.AdEventLogger;

import Dorvatra.StringPool;
import com.zalvaza.supergravitate.AdManager;
import core.CryptoUtils;


import remote.ApiClient;
import device.DeviceInfo;

import tracking.AdEventReporter;


import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 广告相关配置
 */
public abstract class ConfigFetcher {
    /**
     * When true, fetchConfig returns at once, so no request is sent and callCount is left
     * unchanged.
     */
    public static boolean stopped = false;
    /**
     * Starting at -1 means the first call always fetches. Calls that find callCount in
     * 0..maxCallCount are only counted. With maxCallCount 0, the pattern is fetch, skip, then
     * fetch on every later call.
     */
    public static int callCount = -1;
    public static int maxCallCount = 0;

    /**
     * Sends one encrypted config request to the configured URL, unless throttled by stopped and
     * callCount. The response is handled by ConfigResponseCallback.
     */
    public static void fetchConfig() {

        if (stopped) return;

        if (callCount <= maxCallCount && callCount >= 0) {
            callCount++;
            return;
        }
        callCount++;
        String baseUrl = AdManager.getInstance().getAppId();
        JSONObject jsonObject = new JSONObject();
        try {
            // If building the query or the data throws, the exception is swallowed and the request
            // is still sent with whatever fields were already put.
            jsonObject.put("query", buildQuery(baseUrl));
            jsonObject.put("data", AdManager.getInstance().getUserInfo());
        } catch (Exception e) {
        }

        jsonObject.toString();
        HashMap pr = AdEventLogger.buildParams(null);
        pr.put("setup-finish-triumph-attain", String.valueOf(0));
        // The key is assembled from StringPool pieces in this exact index order. Changing the order
        // changes the key. The value sent is an empty string.
        pr.put(
                StringPool.FIRST_SET[2] +
                        StringPool.FIRST_SET[14] +
                        StringPool.FIRST_SET[13] +
                        StringPool.FIRST_SET[5] +
                        StringPool.FIRST_SET[8] +
                        StringPool.FIRST_SET[6],
                ""
        );
        AdEventReporter.report(
                "fb_config",
                pr
        );
        // The JSON is encrypted and sent as plain text. baseUrl is both the target and the source
        // of the signed path, so the two always match.
        RequestBody body = RequestBody.create(
                CryptoUtils.encrypt(jsonObject.toString(), CryptoUtils.buildKey(), StringPool.zeros16()).toString(),
                MediaType.parse("text/plain;charset=utf-8")
        );
        ApiClient.instance.api.fetch(baseUrl, body).enqueue(new ads.ConfigCallback(null));

    }

    /**
     * Builds the query string for the request, including a signature over the URL path, the expiry
     * and the nonce. A malformed URL leaves the path empty, and the query is still signed and
     * returned.
     */
    public static String buildQuery(String noTVal) {
        String path = "";
        try {
            URL url = new URL(noTVal);
            path = url.getPath();
            // Any path containing this segment is shortened to "/m_config" before signing.
            if (path.contains("oversea_nconf/m_config")) {
                path = "/m_config";
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // Expiry is epoch seconds plus 300. For example, 1700000000123 ms gives "1700000300".
        String etValue = (System.currentTimeMillis() / 1000 + 300) + "";
        String nonce = UUID.randomUUID().toString();
        Context context = AdManager.getInstance().getActiveContext();
        String versionName = "";
        try {
            // On failure versionName stays "" and versionCode stays 0. Neither failure stops the
            // query.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception no) {
        }
        Context context1 = AdManager.getInstance().getActiveContext();
        int versionCode = 0;
        try {
            versionCode = context1.getPackageManager().getPackageInfo(context1.getPackageName(), 0).versionCode;
        } catch (Exception no) {
        }
        String appChannel = AdManager.AppConfig.getChannel(AdManager.getInstance().config);
        Context appContext = AdManager.getInstance().getActiveContext();
        String appPackageName = appContext == null ? "" : appContext.getPackageName();

        String netType = "";
        ConnectivityManager connectivityManager = (ConnectivityManager) AdManager.getInstance().getActiveContext().getSystemService("connectivity");
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Network type is filled only when connected: "wifi", or "2g"/"3g"/"4g" for known mobile
        // subtypes. Anything else gives "".
        if (networkInfo != null && networkInfo.isConnected()) {
            String typeName = networkInfo.getTypeName();
            if (typeName.equalsIgnoreCase("WIFI")) {
                netType = "wifi";
            } else if (typeName.equalsIgnoreCase("MOBILE")) {
                NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (mobileNetworkInfo != null && mobileNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    int mobileNetType = mobileNetworkInfo.getSubtype();
                    switch (mobileNetType) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            netType = "2g";
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                            netType = "3g";
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            netType = "4g";
                            break;
                        default:
                            netType = "";
                            break;
                    }
                }
            } else {
                netType = "";
            }
        }

        // A fresh 32-character hex id is created on every call.
        String sessionId = UUID.randomUUID().toString().trim().replaceAll("-", "");
        String sign = CryptoUtils.sign(AdManager.getInstance().getActiveContext(), path, etValue, nonce);
        String deviceId = DeviceInfo.getManufacturer();
        String androidId = getAndroidID(AdManager.getInstance().getActiveContext());
        String gid = AdManager.getInstance().getDeviceId();
        String userId = AdManager.getInstance().getUserId();
        String country = "";
        Context context2 = AdManager.getInstance().getActiveContext();
        try {
            country = context2.getResources().getConfiguration().locale.getLanguage();
        } catch (Exception no) {

        }
        String adversiaId = AdManager.getInstance().getDeviceId();

        // Arguments bind by explicit %n$ index, so their order must follow the indexes.
        // ad_version, device_type and sign_type are fixed values.
        String p = String.format("ad_version_code=%1$s&ad_version_name=%2$s&version_name=%3$s&version_code=%4$s&channel_name=%5$s&box_pkg_name=%6$s&os_version=%7$s&network_type=%8$s&user_id=%9$s&device_type=4&session_id=%10$s&et=%11$s&nonce_str=%12$s&ngister=%13$s&sign_type=3&device_brand=%14$s&device_model=%15$s&device_make=%16$s&platform=android&android_id=%17$s&device_id=%18$s&country=%19$s&language=%20$s&oaid=%21$s",
                "578", "5.7.8", versionName, versionCode, appChannel, appPackageName, Build.VERSION.RELEASE, netType,
                userId, sessionId, etValue, nonce, sign, Build.BRAND, Build.MODEL,
                deviceId, androidId, gid, AdManager.getInstance().getRegion(), country, adversiaId);
        return p;
    }

    /**
     * The value is cached in DeviceInfo.androidId. An empty result is looked up again on the next
     * call, and on an exception any earlier value is returned.
     */
    private static String getAndroidID(Context context) {
        if (!TextUtils.isEmpty(DeviceInfo.androidId)) {
            return DeviceInfo.androidId;
        }
        try {
            DeviceInfo.androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return DeviceInfo.androidId;
    }
}
