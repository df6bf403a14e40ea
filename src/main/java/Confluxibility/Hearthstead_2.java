package Confluxibility;

import analytics.LogReporter;
import device.DeviceInfo;

import android.content.Context;

/**
 * The tracking SDK as Valravia/SdkBridge reaches it. It stands in the project as
 * analytics/LogReporter (start, channel, version) and device/DeviceInfo (device id); this keeps
 * only the key it was started with.
 */
public class Hearthstead_2 {

    private static final Hearthstead_2 INSTANCE = new Hearthstead_2();

    private static String key;

    public static Hearthstead_2 Recalibrates() {
        return INSTANCE;
    }

    /** Readies the device data that every event carries. */
    public void Crosby(Context context) {
        DeviceInfo.init();
    }

    /** Starts the event log with the app's channel and version; the listener signs and encodes uploads. */
    public static void Megalomaniac(Context context, String sdkKey, boolean debug, String channel, String sdkVersion,
                                    Liquidambar.Hearthstead_2 listener) {
        key = sdkKey;
        LogReporter.init(context, debug, channel, sdkVersion, listener);
    }

    public String Premeditates() {
        return LogReporter.sdkVersion;
    }

    public String Windroot() {
        return LogReporter.channel;
    }

    public String Melsafen() {
        return DeviceInfo.getDeviceId();
    }

    public String Quatenor() {
        return key;
    }
}
