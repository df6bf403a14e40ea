/*
 * Collects device and environment facts for an Android app and keeps some of them in
 * SharedPreferences. The static fields form one shared cache: init fills the MAC address, Android
 * ID, screen metrics and a persistent device UUID, then starts a background advertising-ID lookup
 * that later fills advertisingId and limitAdTracking. Persisted strings go through saveString and
 * getString, which wrap CsUtil.encrypt and CsUtil.decrypt. Environment checks for ADB, proxy, VPN,
 * su binaries and developer options feed both an analytics event and a compact JSON string. Plain
 * getters return the fields as they stand, so values read before init are still the defaults.
 */
package device;

import callback.StringCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.Mix.Reels.as.CsUtil;
import data.Constants;
import com.weltetra.drama.mbuniess.BaseApplication;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.File;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    public static String macAddress;
    public static String imei;
    public static String androidId;

    public static String advertisingId;
    /**
     * Starts empty so getLimitAdTracking can tell that no lookup has finished yet. The background
     * task in requestAdvertisingId sets it to "1" or "0".
     */
    public static String limitAdTracking = "";
    /**
     * Filled by init or lazily by getDeviceId. Once set, it is reused for the process lifetime.
     */
    public static UUID deviceUuid;

    public static String screenResolution = Constants.identity("unknown");
    public static double screenSizeInches = 0;

    /**
     * Guards requestAdvertisingId so only one lookup is queued at a time. It is cleared only after
     * a lookup succeeds, so after a failure later calls return at once.
     */
    public static boolean adRequested;
    public static boolean initialized;

    public static String simOperator = "";

    public static boolean isUsbDebug;
    public static boolean isWifiProxy;
    public static boolean isVpn;
    public static boolean isRooted;
    public static boolean devSettingsEnabled;

    /**
     * Bound to the main looper so fetchGoogleId can deliver callbacks on the UI thread from its
     * worker thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    // -1: not checked yet, 1: rooted, 0: not rooted
    public static int rootCheckCache = -1;

    /**
     * Drops the dashes from a random UUID, giving a 32-character hex string.
     */
    public static String generateRandomId() {
        return UUID.randomUUID().toString().trim().replaceAll("-", "");
    }

    public static void saveLong(String name, String key, long value) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    /**
     * Refreshes the five static check flags, then logs them as one analytics event. Each boolean
     * becomes the string "true" or "false". Any exception stops the report silently.
     */
    public static void reportDeviceStatus() {
        try {
            isUsbDebug = isAdbEnabled();
            isWifiProxy = isProxySet();
            isVpn = isVpnActive();
            isRooted = checkRootFilesCached();
            devSettingsEnabled = isDevSettingsEnabled();

            HashMap<String, String> params = new HashMap<>();
            params.put(Constants.identity("isRoot"), isRooted + "");
            params.put(Constants.identity("isUserUsbDebug"), isUsbDebug + "");
            params.put(Constants.identity("isWifiProxy"), isWifiProxy + "");
            params.put(Constants.identity("isVPN"), isVpn + "");
            params.put(Constants.identity("isOpenDevelopmentSetting"), devSettingsEnabled + "");
            analytics.LogReporter.logSimpleEvent(Constants.identity("cheating_user_status"), params);
        } catch (Exception ignored) {
        }
    }

    public static String getRealCountry() {
        return getString(Constants.identity("app_data"), Constants.identity("key_real_country"), "");
    }

    public static void setAdRequested(boolean adRequested) {
        DeviceInfo.adRequested = adRequested;
    }

    /**
     * Returns true only when the ADB setting is greater than zero. A missing setting defaults to
     * 0, and an exception yields false.
     */
    public static boolean isAdbEnabled() {
        try {
            return Settings.Secure.getInt(BaseApplication.getInstance().getContentResolver(),
                    Settings.Global.ADB_ENABLED, 0) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Unlike saveString, an empty or null value removes the stored key, so a later getUserId
     * returns "".
     */
    public static void saveUserId(String value) {
        SharedPreferences preferences = BaseApplication.getInstance()
                .getSharedPreferences(Constants.identity("app_data"), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();

        if (!TextUtils.isEmpty(value)) {
            edit.putString(Constants.identity("key_user_id"), CsUtil.encrypt(value, false));
        } else {
            edit.remove(Constants.identity("key_user_id"));
        }
        edit.apply();
    }

    /**
     * Builds a fixed-key JSON object whose values are "1" or "0". The first five keys are always
     * "0". The rest reflect live checks run on each call, and they do not update the static flags.
     */
    public static String getDeviceStatusJson() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("ir", "0");

            jo.put("ie", "0");

            jo.put("irv", "0");

            jo.put("ix", "0");

            jo.put("ih", "0");

            jo.put("io", isAdbEnabled() ? "1" : "0");

            jo.put("iw", isProxySet() ? "1" : "0");

            jo.put("id", isVpnActive() ? "1" : "0");

            jo.put("ids", isDevSettingsEnabled() ? "1" : "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    public static boolean getBoolean(String appData, String abc, boolean b) {
        return BaseApplication.getInstance().getSharedPreferences(appData, Context.MODE_PRIVATE).getBoolean(abc, b);
    }

    public static void saveDeviceId(UUID uuid) {
        String name = Constants.identity("app_data");
        String key = Constants.identity("key_device_id");
        String value = uuid.toString();
        saveString(name, key, value);
    }

    /**
     * Returns 0 when the package lookup fails.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    /**
     * Treats the device as using a VPN when any network interface is named tun0 or ppp0.
     * Enumeration errors are logged and give false.
     */
    public static boolean isVpnActive() {
        try {
            ArrayList<NetworkInterface> interfaces = Collections.list(NetworkInterface
                    .getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (networkInterface.getName().equals("tun0")
                        || networkInterface.getName().equals("ppp0")) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Example: "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff". A MAC that was never loaded gives "".
     */
    public static String getMacAddressNoColons() {
        if (macAddress == null) {
            return "";
        }
        return macAddress.replaceAll(":", "");
    }

    /**
     * The default "{}" equals what getString receives when the key is absent, so it comes back
     * without decryption.
     */
    public static String getIpResult() {
        String name = Constants.identity("app_data");
        String key = Constants.identity("key_ip_result");
        String defaultValue = "{}";
        return getString(name, key, defaultValue);
    }

    public static String getAdvertisingId() {
        return advertisingId;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The result is stored only in the static field. On failure the field keeps its previous
     * value, which may be null.
     */
    public static void loadMacAddress() {
        try {
            WifiManager wifiMan = (WifiManager) BaseApplication.getInstance().getSystemService(Context.WIFI_SERVICE);
            macAddress = wifiMan.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void saveIpResult(String ipResult) {
        String name = Constants.identity("app_data");
        String key = Constants.identity("key_ip_result");
        String value = ipResult;
        saveString(name, key, value);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Reads with a null default so absence is seen as null, not as a string. A stored value that
     * is not a valid UUID throws from UUID.fromString, and generateDeviceId catches that.
     */
    public static UUID loadDeviceId() {
        String name = Constants.identity("app_data");
        String key = Constants.identity("key_device_id");
        String defaultValue = null;
        String id = getString(name, key, defaultValue);
        if (id != null) {
            return UUID.fromString(id);
        }
        return null;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static double getScreenSizeInches() {
        return screenSizeInches;
    }

    /**
     * Returns "" when there is no connected network or the type is neither WIFI nor MOBILE. For
     * mobile, it re-reads the mobile network info and groups radio subtypes into 2g, 3g or 4g. Any
     * subtype not listed, including newer ones, falls to "".
     */
    public static String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null || !ni.isConnected()) {
            return "";
        }
        String typeName = ni.getTypeName();
        if (typeName.equalsIgnoreCase("WIFI")) {
            return "wifi";
        } else if (typeName.equalsIgnoreCase("MOBILE")) {
            NetworkInfo network = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (network == null) {
                return "";
            }
            if (network.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (network.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_IDEN://iDen

                    case TelephonyManager.NETWORK_TYPE_GPRS://GPRS

                    case TelephonyManager.NETWORK_TYPE_EDGE://EDGE
                    case TelephonyManager.NETWORK_TYPE_CDMA://cdma
                    case TelephonyManager.NETWORK_TYPE_1xRTT: //1xrtt

                        return "2g";
                    case TelephonyManager.NETWORK_TYPE_UMTS://UMTS

                    case TelephonyManager.NETWORK_TYPE_EVDO_0: //evdo0

                    case TelephonyManager.NETWORK_TYPE_EVDO_A://evdoA

                    case TelephonyManager.NETWORK_TYPE_HSDPA://HSDPA

                    case TelephonyManager.NETWORK_TYPE_HSUPA: //HSUPA
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:

                    case TelephonyManager.NETWORK_TYPE_EHRPD://ehrpd
                    case TelephonyManager.NETWORK_TYPE_HSPAP:

                        return "3g";
                    case TelephonyManager.NETWORK_TYPE_LTE: //lte

                        return "4g";
                    default:
                        return "";
                }
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * If generateDeviceId fails it returns null, so toString throws. The catch then returns the
     * fallback string, and deviceUuid stays null so the next call tries again.
     */
    public static String getDeviceId() {
        try {
            if (deviceUuid == null) {
                deviceUuid = generateDeviceId(imei, androidId, macAddress);
            }
            return deviceUuid.toString();
        } catch (Exception e) {
            return Constants.identity("device_id_not_init");
        }
    }

    public static String getScreenResolution() {
        return screenResolution;
    }

    public static boolean isProxySet() {
        String hostname = "";
        int port = -1;
        try {
            hostname = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            port = Integer.parseInt(portStr != null ? portStr : "-1");
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(hostname) || port == -1) {
            return false;

        } else {
            return true;
        }
    }

    public static String getUnknownValue() {
        return Constants.identity("unknown");
    }

    public static String getEmptyString() {
        return "";

    }

    /**
     * Example: a 1080 by 1920 display gives "1080x1920". Pixel sizes come from the current
     * resource metrics, so they follow the current orientation.
     */
    public static String buildScreenResolution() {
        DisplayMetrics displayMetrics = BaseApplication.getInstance().getResources().getDisplayMetrics();
        return displayMetrics.widthPixels + "x" + displayMetrics.heightPixels;
    }

    /**
     * A missing setting throws SettingNotFoundException, which is logged and treated as false.
     */
    public static boolean isAutoTimeZone() {
        try {
            return Settings.Global.getInt(BaseApplication.getInstance().getContentResolver(),
                    Settings.Global.AUTO_TIME_ZONE) > 0;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Starts an asynchronous lookup if no ID is held, but returns at once. On first use the result
     * may therefore be "" even though a later call returns the real ID.
     */
    public static String getAdvertisingIdOrEmpty() {
        if (TextUtils.isEmpty(advertisingId)) {
            requestAdvertisingId();
        }
        return advertisingId == null ? "" : advertisingId;
    }

    public static String getAndroidId() {
        return androidId == null ? "" : androidId;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * The hardware serial; apps without the privileged phone permission are refused it and get
     * "unknown".
     */
    public static String getSerial() {
        try {
            return Build.getSerial();
        } catch (Exception e) {
            return Constants.identity("unknown");
        }
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Uses the short standard-time name of the default zone, ignoring daylight time.
     */
    public static String getTimeZoneName() {
        try {
            return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        } catch (Exception e) {
            return "";
        }
    }

    public static void setAdvertisingId(String adId) {
        advertisingId = adId;
    }

    /**
     * An empty or null value skips the write, so any value already stored under the key remains.
     * Non-empty values pass through CsUtil.encrypt before being stored.
     */
    public static void saveString(String name, String key, String value) {
        SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        if (!TextUtils.isEmpty(value)) {
            edit.putString(key, CsUtil.encrypt(value, false));
        }
        edit.apply();
    }

    /**
     * The country comes from the resource locale. "gb" in any case is reported as "UK". Failures
     * return "".
     */
    public static String getCountry() {
        String country = "";
        try {
            country = BaseApplication.getInstance().getResources().getConfiguration().locale.getCountry();
            if ("gb".equalsIgnoreCase(country)) {
                country = "UK";
            }
        } catch (Exception ignored) {
        }
        return country;
    }

    public static void setLimitAdTracking(String b) {
        limitAdTracking = b;
    }

    /**
     * Counts a network as available without checking that it is connected. A missing
     * ConnectivityManager gives false.
     */
    public static boolean isNetworkAvailable() {
        Context context = BaseApplication.getInstance().getApplicationContext();
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
        }
    }

    /**
     * Matches the start of simOperator against three groups of prefixes, each mapped to a short
     * code. Any other value, or an empty or null one, returns "".
     */
    public static String getCarrierCode() {
        if (simOperator != null) {
            if (simOperator.startsWith("46000")
                    || simOperator.startsWith("46002")
                    || simOperator.startsWith("46007")) {
                return "yd";
            } else if (simOperator.startsWith("46001")
                    || simOperator.startsWith("46006")) {
                return "lt";
            } else if (simOperator.startsWith("46003")) {
                return "dx";
            }
        }
        return "";
    }

    /**
     * Always loads the cached ID into advertisingId first, even when it is "". With a null
     * callback nothing else happens. With a cached ID, the callback runs synchronously on the
     * caller's thread.
     */
    public static void fetchGoogleId(StringCallback callback) {
        String name = Constants.identity("app_data");
        String key = Constants.identity("key_google_id");
        String defaultValue = "";

        String id = getString(name, key, defaultValue);
        advertisingId = id;
        if (callback != null) {
            if (TextUtils.isEmpty(id)) {
                // Single worker with no core threads, so the thread ends after 30 idle seconds.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                        0, 1,
                        30L,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>());
                threadPoolExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This blocking client call is why the lookup runs off the caller's
                            // thread.
                            setAdvertisingId(AdvertisingIdClient.getAdvertisingIdInfo(BaseApplication.getInstance()).getId());
                            String name = Constants.identity("app_data");
                            String key = Constants.identity("key_google_id");
                            String adId = getAdvertisingId();
                            saveString(name, key, adId);
                            DeviceInfo.getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(getAdvertisingId());
                                }
                            });
                        } catch (Exception e) {
                            // On failure the callback still fires on the main thread, with
                            // whatever ID is held, which may be "".
                            DeviceInfo.getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(getAdvertisingId());
                                }
                            });
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                callback.onSuccess(advertisingId);
            }
        }
    }


    /**
     * Reads the raw long with no decryption. This pairs with saveLong, which also stores values
     * unwrapped.
     */
    public static long getLong(String appData, String abc, long b) {
        return BaseApplication.getInstance().getSharedPreferences(appData, Context.MODE_PRIVATE).getLong(abc, b);
    }

    /**
     * Any non-zero value counts as enabled. A missing setting defaults to 0.
     */
    public static boolean isDevSettingsEnabled() {
        try {
            return Settings.Secure.getInt(BaseApplication.getInstance().getContentResolver(),
                    Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A saved UUID always wins, so the ID stays stable across launches even if the MAC or Android
     * ID changes later. Otherwise it derives a name-based UUID from the identifier string and
     * saves it. Any exception yields null.
     */
    public static UUID generateDeviceId(String imei, String androidId, String macAddress) {
        try {
            UUID uuid = loadDeviceId();
            if (uuid != null) {
                return uuid;
            } else {
                // nameUUIDFromBytes hashes the bytes into a version-3 UUID, so the same source
                // string always gives the same UUID.
                uuid = UUID.nameUUIDFromBytes(buildIdSource(imei, androidId, macAddress).getBytes("utf8"));
                saveDeviceId(uuid);
            }
            return uuid;
        } catch (Exception e) {
        }

        return null;
    }

    public static boolean checkRootFiles() {
        isVpn = isVpnActive();
        return false;
    }

    public static String getPackageName() {
        return "com.Mix.Reels";
    }

    public static void saveBoolean(String appData, String abc, boolean b) {
        SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences(appData, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(abc, b);
        edit.apply();
    }

    /**
     * Falls back to "ID" only if reading the locale throws.
     */
    public static String getLanguage() {
        String lang = "";
        try {
            lang = BaseApplication.getInstance().getResources().getConfiguration().locale.getLanguage();
        } catch (Exception e) {
            lang = "ID";
        }
        return lang;
    }

    /**
     * The IMEI is used only when it is non-null and not fifteen zeros; otherwise the Android ID is
     * used. Both branches append the MAC. Java concatenation turns nulls into the text "null", so
     * androidId "abc" with a null MAC gives "abcnull".
     */
    public static String buildIdSource(String imei, String androidId,
                                       String macAddress) {
        if (imei != null && !imei.equals("000000000000000")) {
            return imei + macAddress;
        } else {
            return androidId + macAddress;
        }
    }

    /**
     * rootCheckCache is tri-state, so only the first call touches the file system. It looks for an
     * su file in five system directories and stores 1 on the first hit. If none is found it stores
     * 0, and later calls return that result without rechecking.
     */
    public static boolean checkRootFilesCached() {
        if (rootCheckCache == 1) return true;
        if (rootCheckCache == 0) return false;
        final String su = "su";
        final String[] paths = {
                "/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"
        };
        for (String path : paths) {
            try {
                if (new File(path + su).exists()) {
                    rootCheckCache = 1;
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        rootCheckCache = 0;
        return false;
    }

    /**
     * Like getAdvertisingIdOrEmpty, this may return "" while the lookup it started is still
     * running.
     */
    public static String getLimitAdTracking() {
        if (TextUtils.isEmpty(limitAdTracking)) {
            requestAdvertisingId();
        }
        return limitAdTracking;
    }

    public static void requestAdvertisingId() {
        if (adRequested) {
            return;
        }
        // Set before the task is queued so that concurrent callers cannot start a second lookup.
        adRequested = true;
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                0, 1,
                30L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    setAdvertisingId(AdvertisingIdClient.getAdvertisingIdInfo(BaseApplication.getInstance()).getId());
                    String name = Constants.identity("app_data");
                    String key = Constants.identity("key_google_id");
                    String adId = getAdvertisingId();
                    saveString(name, key, adId);
                    // This queries the advertising-ID client a second time for the tracking flag,
                    // after the ID has already been saved.
                    String limitAdTracking = AdvertisingIdClient.getAdvertisingIdInfo(BaseApplication.getInstance())
                            .isLimitAdTrackingEnabled() ? "1" : "0";
                    setLimitAdTracking(limitAdTracking);
                    setAdRequested(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Synchronized so that only one thread runs setup. The flag is set before the work starts, so
     * a failed step is not retried by later calls.
     */
    public static void init() {
        synchronized (DeviceInfo.class) {
            if (initialized) return;
            initialized = true;
            // The MAC and Android ID must load before generateDeviceId, because on first run the
            // UUID is hashed from them.
            loadMacAddress();
            try {
                androidId = Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                screenResolution = buildScreenResolution();
                screenSizeInches = calculateScreenSizeInches();
            } catch (Exception e) {
                e.printStackTrace();
            }
            deviceUuid = generateDeviceId(imei, androidId, macAddress);
            requestAdvertisingId();
        }
    }

    /**
     * Computes the diagonal in inches from physical pixels divided by dpi on each axis. Example:
     * 1080 by 1920 pixels at 440 dpi gives about 2.45 and 4.36 inches; sqrt(6.02 + 19.04) is about
     * 5.0.
     */
    public static double calculateScreenSizeInches() {
        WindowManager wm = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        return Math.sqrt(x + y);
    }

    public static String getUserId() {
        String name = Constants.identity("app_data");
        String key = Constants.identity("key_user_id");
        String defaultValue = "";
        return getString(name, key, defaultValue);
    }

    /**
     * Values equal to the default, or empty, are returned without decryption. That lets callers
     * pass "", "{}" or null as a sentinel for an absent key.
     */
    public static String getString(String name, String key, String defaultValue) {
        SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
        String value = preferences.getString(key, defaultValue);
        if (!TextUtils.isEmpty(value) && !value.equals(defaultValue)) {
            value = CsUtil.decrypt(value, false);
        }
        return value;
    }

    public static void saveRealCountry(String country) {
        String name = Constants.identity("app_data");
        String key = Constants.identity("key_real_country");
        String value = country;
        saveString(name, key, value);
    }
}
