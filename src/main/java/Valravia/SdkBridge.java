/*
 * Static facade that routes app calls to LogReporter for logging, flushing and clearing events, to
 * DeviceInfo for the device id, and to CsUtil for encoding. Only init writes sdkKey, so getSdkKey
 * returns null until init has run. init copies the Builder's key into sdkKey and then passes the
 * Builder's debug flag, channel, version and listener to LogReporter.init.
 */
package Valravia;

import analytics.LogReporter;
import com.Mix.Reels.as.CsUtil;
import device.DeviceInfo;
import logging.LogController;

import android.content.Context;

import java.util.Map;

/**
 * Static pass-through from app code to the event log (LogReporter), DeviceInfo and CsUtil. Its only
 * state is the key it was started with.
 */
public class SdkBridge {

    /** The key init was given. */
    public static String sdkKey;

    public static void setup(Context context) {
        DeviceInfo.init();
    }

    public static String getVersion() {
        return LogReporter.sdkVersion;
    }

    public static String getChannel() {
        return LogReporter.channel;
    }

    public static String getDeviceId() {
        return DeviceInfo.getDeviceId();
    }

    public static void flush() {
        // Calls flushAsync three times, for types 0, 1 and 2 in turn.
        for (int type = 0; type <= 2; type++) {
            LogReporter.flushAsync(type);
        }
    }

    public static void clear() {
        // The table wipe is handed to LogReporter.executor rather than run by the caller.
        LogReporter.executor.execute(() -> LogReporter.getDatabase().clearAllTables());
    }

    public static String encode(String text) {
        // Always passes false as CsUtil.encode's second argument.
        return CsUtil.encode(text, false);
    }

    public static void init(Context activity, Builder cBuilder) {
        // The Builder getters read fields directly, so a null cBuilder throws here before sdkKey
        // or LogReporter changes; Builder fields that were never set arrive as null or false.
        sdkKey = Builder.getAdjustKey(cBuilder);
        LogReporter.init(activity, Builder.isDebug(cBuilder), Builder.getChannel(cBuilder), Builder.getSdkVersion(cBuilder), Builder.getListener(cBuilder));
    }

    public static void trackEvent(String eventCode, Map<String, String> extras) {
        LogReporter.logSimpleEvent(eventCode, extras);
    }

    /**
     * The useEv overload stores the event for a batch upload, while the two-argument form is a simple event.
     */
    public static void trackEvent(String eventName, Map<String, String> eventValues, boolean useEv) {
        LogReporter.logEvent(eventName, eventValues, useEv);
    }

    public static String getSdkKey() {
        return sdkKey;
    }

    /**
     * Each setter stores one value and returns this for chaining, and the static getters are how
     * init reads the settings.
     */
    public static class Builder {

        public String adjustKey;
        public String channel;
        public boolean debug;
        public String sdkVersion;
        public LogController listener;

        public Builder adjustKey(String adjustKey) {
            this.adjustKey = adjustKey;
            return this;
        }

        public Builder sdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder listener(LogController listener) {
            this.listener = listener;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public static boolean isDebug(Builder builder) {
            return builder.debug;
        }

        public static LogController getListener(Builder builder) {
            return builder.listener;
        }

        public static String getAdjustKey(Builder builder) {
            return builder.adjustKey;
        }

        public static String getChannel(Builder builder) {
            return builder.channel;
        }

        public static String getSdkVersion(Builder builder) {
            return builder.sdkVersion;
        }
    }
}
