/*
 * Holds process-wide SDK state and starts the SDK. init stores the application, installs the HTTP
 * client, checks the package state, decrypts the app secret and validates appId and secret. It
 * then either reports success from a stored token and user id or posts an init request whose
 * answer comes back through onInitResponse. Past validation, both branches register lifecycle
 * callbacks and request the SDK config. Each start outcome goes through notifyResult, which sets
 * initialized to true only for code 0, and checkInitialized gates later calls on that flag.
 */
package Alroro;

import android.app.Application;
import android.text.TextUtils;

import j.drama.play.jowosdk.entity.response.InitResponse;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import lib.app.guard.keys.KeyVault;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkCore {
    /**
     * Set from the application during init; DramaResponseHandler compares it with the allowed and
     * test packages.
     */
    public String packageName;
    /**
     * Static so database code can reach it; null until init runs.
     */
    public static Application appContext;
    /**
     * Filled lazily from preference "ld" by getLocale.
     */
    public String locale;
    public Config config;
    /**
     * Set by notifyResult: true exactly when the last reported result had code 0.
     */
    public boolean initialized;
    public static SdkCore instance;
    public static final String SDK_VERSION = String.valueOf(12);
    /**
     * Loaded from preference "ut" on init only if still null.
     */
    public String userToken;
    /**
     * Loaded from preference "uid" on init only if still null.
     */
    public String userId;
    /**
     * Log paths found in this list are sent to the stored log host by LogReporter.
     */
    public ArrayList trustedHosts = new ArrayList();

    /**
     * The flag is updated before the callback runs, so the callback can already rely on
     * checkInitialized; a null callback is skipped.
     */
    public static void notifyResult(Callback callback, Result result) {
        boolean r = result.getCode() == 0;
        SdkCore.getInstance().initialized = r;
        if (callback != null) {
            callback.result(result);
        }
        result.getCode();
        result.getMessage();
        boolean initializedNow = SdkCore.getInstance().initialized;
        Config c = SdkCore.getInstance().config;
        if (c != null) {
            c.toString();
        }
    }

    /**
     * Synchronized lazy singleton; the first call creates the instance.
     */
    public static synchronized SdkCore getInstance() {
        if (instance == null) {
            instance = new SdkCore();
        }
        return instance;
    }

    /**
     * The HTTP client is installed first, so every later request goes through SignatureInterceptor
     * with 30 s connect and read timeouts. Package state 0 stops with 5000 before anything is
     * decrypted. An empty appId or appSecret stops with 1001.
     */
    public static void init(Application application, String appSdkSecret, Config config, final Callback callback) {
        // appContext is set before any early return, so it is available even when init fails.
        appContext = application;
        HttpManager.instance = new HttpManager(new OkHttpClient.Builder().addInterceptor(new SignatureInterceptor()).connectTimeout(30000, TimeUnit.MILLISECONDS).readTimeout(30000, TimeUnit.MILLISECONDS).build());
        long initStartTime = System.currentTimeMillis();
        if (KeyVault.getInstance().getPackageState() == 0) {
            notifyResult(callback, new Result(5000, " package is error"));
            return;
        }
        try {
            String key = KeyVault.getInstance().getKey("B");
            String iv = KeyVault.getInstance().getKey("C");
            // The decrypted secret and cipher values are written into the caller's config object,
            // which is stored as the SDK config only after validation.
            config.appSecret = AesUtil.decrypt(appSdkSecret, key, iv);
            config.cipherKey = key;
            config.cipherIv = iv;
        } catch (Exception e) {
            // a secret that cannot be decoded is reported by the empty check below
        }
        if (ResponseUtils.isNullOrEmpty(config.appId)) {
            notifyResult(callback, new Result(1001, "appId is empty"));
            return;
        }
        if (ResponseUtils.isNullOrEmpty(config.appSecret)) {
            notifyResult(callback, new Result(1001, "appsecret  is empty"));
            return;
        }
        // Config and package name are stored only once both checks have passed.
        getInstance().config = config;
        getInstance().packageName = application.getPackageName();
        if (getInstance().userToken == null) {
            getInstance().userToken = PreferenceStore.getInstance().getString("ut", "");
        }
        boolean isEmptyToken = ResponseUtils.isNullOrEmpty(getInstance().userToken);
        // Compares the current androidId with the one saved on the previous init; the current one
        // is saved just below for the next comparison.
        boolean isSameAppId = TextUtils.equals(config.androidId, PreferenceStore.getInstance().getString("aid", ""));
        if (!isSameAppId) {
            SdkLogger.getInstance();
        }
        if (getInstance().userId == null) {
            getInstance().userId = PreferenceStore.getInstance().getString("uid", "");
        }
        String uid = getInstance().userId;
        Flags.enabled = config.debug;
        SettingsWriter.saveString("aid", config.androidId);
        // a stored token and user for the same app user skip the init request
        if (!isEmptyToken && isSameAppId && !ResponseUtils.isNullOrEmpty(uid)) {
            SdkLogger.getInstance();
            SdkLogger.isEnabled();
            // The user id comes from preferences and no network call is made on this path.
            InitResponse response = new InitResponse();
            response.setUserId(uid);
            notifyResult(callback, new Result(0, "OK", response));
        } else {
            if (InstanceHolder.instance == null) {
                synchronized (InstanceHolder.class) {
                    if (InstanceHolder.instance == null) {
                        InstanceHolder.instance = new InstanceHolder();
                    }
                }
            }
            // Wraps the caller's callback so the server's answer goes through onInitResponse and
            // so through notifyResult, which sets initialized.
            Callback initCallback = new Callback() {
                public final void result(Result result) {
                    SdkCore.onInitResponse(callback, initStartTime, result);
                }
            };
            JSONObject body = new JSONObject();
            try {
                // A uuid is generated once, saved, and sent again on every later init.
                if (!ResponseUtils.isNullOrEmpty(PreferenceStore.getInstance().getString("uuid", ""))) {
                    body.put("uuid", "" + PreferenceStore.getInstance().getString("uuid", ""));
                } else {
                    String uuid = "" + UUID.randomUUID();
                    SettingsWriter.saveString("uuid", uuid);
                    body.put("uuid", uuid);
                }
                body.put("appUserId", config.androidId);
            } catch (JSONException e) {
                // the request goes out with the fields put so far
            }
            BaseUrlProvider.getInstance();
            String initUrl = BaseUrlProvider.getBaseUrl() + "SdkUser/init";
            new RequestCall(new JsonPostRequest(initUrl, body.toString(), MediaType.parse("application/json; charset=utf-8"))).enqueue(new InitCallback(initCallback));
        }
        ((LifecycleRegistrar) LifecycleRegistrar.getInstance()).registerLifecycleCallbacks(appContext);
        // Runs on every path that passed validation, including the stored-token one.
        InstanceHolder.getInstance();
        BaseUrlProvider.getInstance();
        // The config request is sent with an empty body and answered by DomainConfigCallback.
        new RequestCall(new JsonPostRequest(BaseUrlProvider.getBaseUrl() + "SdkConfig/getSdkConfig", "", MediaType.parse("application/json; charset=utf-8"))).enqueue(new DomainConfigCallback());
    }

    /**
     * Receives the init request's result and routes it through notifyResult so initialized
     * reflects its code.
     */
    public static void onInitResponse(Callback callback, long initStartTime, Result result) {
        notifyResult(callback, result);
        System.currentTimeMillis();
        SdkLogger.getInstance();
        SdkLogger.isEnabled();
    }

    /**
     * When init has not succeeded, reports 1000 to the callback and returns false so the caller
     * can stop; the callback must be non-null in that case.
     */
    public final boolean checkInitialized(Callback callback) {
        if (!this.initialized) {
            callback.result(new Result(1000, " sdk init not success"));
        }
        return this.initialized;
    }

    /**
     * An empty preference value is cached too, since only null triggers a read, so the preference
     * is read at most once.
     */
    public final String getLocale() {
        if (this.locale == null) {
            this.locale = PreferenceStore.getInstance().getString("ld", "");
        }
        return this.locale;
    }
}
