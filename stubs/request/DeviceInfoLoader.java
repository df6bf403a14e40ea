package request;

import androidx.annotation.NonNull;
import android.content.Context;
import android.os.Build;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Stand-in for BidMachine SDK internals (not served): the device details an init request carries. */
public class DeviceInfoLoader {
    @NonNull
    public static Map<String, String> load(@NonNull Context context) {
        Map<String, String> info = new HashMap<>();
        info.put("make", Build.MANUFACTURER);
        info.put("model", Build.MODEL);
        info.put("os_version", Build.VERSION.RELEASE);
        info.put("language", Locale.getDefault().getLanguage());
        info.put("package", context.getPackageName());
        return info;
    }
}
