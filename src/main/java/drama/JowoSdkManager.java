/*
 * Initializes the TXLiveBase player SDK and then the JOWO SDK, and reports the outcome through an
 * InitListener. A static initialized flag gates repeat calls: once it is true, init answers the
 * listener with true at once and touches neither SDK. The flag becomes true only in the JOWOSdk
 * callback on success, or through the two public setters. TXLiveBase failures are logged and
 * swallowed, so JOWO init still runs after them.
 */
package drama;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLiveBaseListener;

import j.drama.play.jowosdk.entity.response.InitResponse;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.JOWOSdk;
import j.drama.play.jowosdk.sdk.Result;

/**
 * JOWO SDK 初始化管理
 * 统一管理 JOWO SDK 和腾讯视频 SDK (TXLiveBase) 的初始化
 */
public class JowoSdkManager {
    public static final String TAG = "JowoSDKManager";
    /**
     * Shared by every caller: init and isInitialized read it, and the success callback and both
     * setters write it.
     */
    public static boolean initialized = false;

    public interface InitListener {
        void onInitialized(boolean success);
    }

    public static class SdkConfig {
        public String appId;
        public String appSecret;
        public boolean debug;
        // 腾讯视频 SDK licence
        public String licenceUrl;
        public String licenceKey;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean value) {
        initialized = value;
    }

    /**
     * Failures that happen before JOWOSdk.init returns report false synchronously; otherwise the
     * result arrives later through the callback. For example, a null config makes initTencentSdk
     * log and return, then config.appId throws, and the catch reports false.
     */
    public static void init(Context context, SdkConfig config, InitListener listener) {
        if (initialized) {
            if (listener != null) listener.onInitialized(true);
            return;
        }

        try {
            // 获取 Application 实例
            Application app;
            if (context instanceof Application) {
                app = (Application) context;
            } else {
                // A context whose application context is not an Application makes this cast throw;
                // the catch below reports that as false.
                app = (Application) context.getApplicationContext();
            }

            if (app == null) {
                Log.e(TAG, "Cannot get Application instance");
                if (listener != null) listener.onInitialized(false);
                return;
            }

            // 1. 初始化腾讯视频 SDK (TXLiveBase)
            initTencentSdk(context, config);

            // 2. 初始化 JOWO SDK
            JOWOSdk.init(app,
                    new JOWOSdk.Config.Builder()
                            .setAppId(config.appId)
                            .setDebug(config.debug)
                            .setAppSecret(config.appSecret)
                            .build(),
                    new Callback<InitResponse>() {
                        @Override
                        public void result(Result<InitResponse> result) {
                            // All three conditions must hold, so a result with code 0 but null
                            // data still counts as failure and leaves the flag false.
                            if (result != null && result.getCode() == 0 && result.getData() != null) {
                                initialized = true;
                                if (listener != null) listener.onInitialized(true);
                            } else {
                                String msg = result != null ? result.getMessage() : "unknown";
                                Log.e(TAG, "JOWO SDK init failed: " + msg);
                                if (listener != null) listener.onInitialized(false);
                            }
                        }
                    });
        } catch (Exception e) {
            Log.e(TAG, "JOWO SDK init error", e);
            if (listener != null) listener.onInitialized(false);
        }
    }

    /**
     * 初始化腾讯视频播放器 SDK
     */
    public static void initTencentSdk(Context context, SdkConfig config) {
        try {
            // 配置腾讯视频 SDK licence
            TXLiveBase.getInstance().setLicence(context, config.licenceUrl, config.licenceKey);
            // 更新网络时间，失败时重试
            TXLiveBase.setListener(new TXLiveBaseListener() {
                @Override
                public void onUpdateNetworkTime(int errCode, String errMsg) {
                    if (errCode != 0) {
                        // Each failed time update requests another one, with no limit or delay in
                        // this code.
                        TXLiveBase.updateNetworkTime();
                    }
                }
            });
            // This first request is issued after the listener is registered, so its result reaches
            // the retry logic.
            TXLiveBase.updateNetworkTime();
        } catch (Exception e) {
            Log.e(TAG, "Tencent SDK init error", e);
        }
    }

    // 供外部设置已初始化状态
    public static void setInitializedState(boolean state) {
        initialized = state;
    }
}
