package io.bidmachine;

import android.content.Context;
import android.os.Build;

// Keys are stored with the device manufacturer and model appended.
public final class DeviceKeyStorage {

    /**
     * Manufacturer and model are joined with no separator, so data saved under another device
     * model is not found.
     */
    public final static String deviceKey = Build.MANUFACTURER + Build.MODEL;

    public String read(Context context, String key) {
        return PrefsStorage.getString(context, key + deviceKey);
    }

    public void write(Context context, String key, String value) {
        PrefsStorage.putString(context, key + deviceKey, value);
    }
}
