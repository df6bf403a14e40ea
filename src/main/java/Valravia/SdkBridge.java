package Valravia;

import Confluxibility.Hearthstead_2;
import Confluxibility.Premeditates_2;
import Confluxibility.Valneza_2;
import Confluxibility.Windroot_2;

import android.content.Context;

import java.util.Map;

/**
 * Static pass-through from app code to Hearthstead_2, Premeditates_2, Valneza_2 and
 * Windroot_2. It adds no checks or state of its own.
 */
public class SdkBridge {

    /**
     * Fetched once when the class loads. Every getter reads through this field, not a fresh
     * Recalibrates() call.
     */
    public static Hearthstead_2 sdk;

    static {
        sdk = Hearthstead_2.Recalibrates();
    }

    public static void setup(Context context) {
        // This calls Recalibrates() again instead of using the sdk field.
        Hearthstead_2.Recalibrates().Crosby(context);
    }

    public static String getVersion() {
        return sdk.Premeditates();
    }

    public static String getChannel() {
        return sdk.Windroot();
    }

    public static String getDeviceId() {
        return sdk.Melsafen();
    }

    public static void flush() {
        Valneza_2.Pellavia();
    }

    public static void clear() {
        Valneza_2.Melsafen();
    }

    public static String encode(String text) {
        return Windroot_2.Hearthstead(text);
    }

    public static void init(Context activity, Builder cBuilder) {
        // Arguments pass in this fixed order: key, debug, channel, sdkVersion, listener. Builder
        // fields never set arrive as null, or false for debug.
        Hearthstead_2.Megalomaniac(activity, Builder.getAdjustKey(cBuilder), Builder.isDebug(cBuilder), Builder.getChannel(cBuilder), Builder.getSdkVersion(cBuilder), Builder.getListener(cBuilder));
    }

    public static void trackEvent(String eventCode, Map<String, String> extras) {
        Premeditates_2.Unhallows(eventCode, extras);
    }

    /**
     * The useEv overload forwards to Renvidex, while the two-argument form goes to Unhallows.
     */
    public static void trackEvent(String eventName, Map<String, String> eventValues, boolean useEv) {
        Premeditates_2.Renvidex(eventName, eventValues, useEv);
    }

    public static String getSdkKey() {
        return sdk.Quatenor();
    }

    /**
     * Chainable holder for the init arguments. Nothing is validated, and every field stays null or
     * false until its setter is called.
     */
    public static class Builder {

        public String adjustKey;
        public String channel;
        public boolean debug;
        public String sdkVersion;
        public Liquidambar.Hearthstead_2 listener;

        public Builder adjustKey(String adjustKey) {
            this.adjustKey = adjustKey;
            return this;
        }

        public Builder sdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder listener(Liquidambar.Hearthstead_2 listener) {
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

        public static Liquidambar.Hearthstead_2 getListener(Builder builder) {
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
