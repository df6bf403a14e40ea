/*
 * Starts the ad manager once per process with keys, device and user details, the region and the
 * channel from SdkConfig, and forwards its tracking events to LogReporter. The caller's
 * InitCallback runs when the manager signals init, when setup throws, or at once on any call after
 * the first.
 */
package sdk;

import Tellavo.AdSdkSettings;

import analytics.LogReporter;
import device.DeviceInfo;

import android.app.Activity;
import android.util.Log;

import com.weltetra.drama.mbuniess.BaseApplication;

import java.util.Map;
import java.util.Properties;

public class AdSdk {
    public static boolean initStarted = false;

    public static final String TAG = "AdUtils";

    public interface InitCallback {
        void onInit();
    }

    public static void init(Activity mActivity, InitCallback callback, String region) {
        if (initStarted) {
            if (callback != null) {
                callback.onInit();
            }
            return;
        }
        // Set before setup, so a later call, even one after a failed setup, skips setup and only
        // fires the callback; setup is never retried.
        initStarted = true;
        try {
            com.zalvaza.supergravitate.AdManager.getInstance().setAppKey(AdSdkSettings.sdkKey());
            com.zalvaza.supergravitate.AdManager.forwardConfig(new com.zalvaza.supergravitate.AdManager.AppConfigBuilder()
                    .setDebug(false)
                    .setContext(mActivity)
                    .setAppId(AdSdkSettings.configUrl)
                    .setSdkName("ad_release_local.txt")
                    .setListener(new com.zalvaza.supergravitate.AdManager.Listener() {
                        @Override
                        public void track(String s, Map<String, String> map) {
                            Properties properties = new Properties();
                            for (Map.Entry<String, String> tEntry : map.entrySet()) {
                                String tValue = tEntry.getValue() != null ? tEntry.getValue() : "";
                                properties.setProperty(tEntry.getKey(), tValue);
                            }
                            // Each tracked event goes to LogReporter under the event name with the
                            // manager's map.
                            LogReporter.logSimpleEvent(s, map);
                        }

                        @Override
                        public void onInit() {
                            // The callback may be null, and then the init signal is ignored.
                            if (callback != null) {
                                callback.onInit();
                            }
                        }
                    })
                    .setToken(AdSdkSettings.token)
                    .setDeviceId(DeviceInfo.getDeviceId())
                    .setUserId(DeviceInfo.getUserId())
                    .setRegion(region)
                    .setUserInfo(DeviceInfo.getDeviceStatusJson())
                    .setChannel(SdkConfig.get(BaseApplication.Unbecomingly()))
                    .build()
            );
        } catch (Exception e) {
            // The callback still runs on failure, so a caller that waits for it to continue is not
            // left waiting.
            Log.e(TAG, "Ad SDK init error", e);
            if (callback != null) {
                callback.onInit();
            }
        }
    }

    public static class Config {
        public String Hearthstead;
    }
}
