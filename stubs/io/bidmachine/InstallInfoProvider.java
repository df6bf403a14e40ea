package io.bidmachine;

import androidx.annotation.NonNull;
import android.content.Context;
import android.content.pm.PackageInfo;

/** Stand-in for BidMachine SDK internals (not served): when the app was installed and last updated. */
public class InstallInfoProvider {
    public volatile long firstInstallTime;
    public volatile long lastUpdateTime;

    public void initialize(@NonNull Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            firstInstallTime = info.firstInstallTime;
            lastUpdateTime = info.lastUpdateTime;
        } catch (Exception ignored) {
        }
    }
}
