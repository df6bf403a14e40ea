/*
 * Picks the VersionWrapper that should handle the version reported at runtime.
 * createVersionWrappers sorts three wrappers by minimum version and gives each a half-open range.
 * findSupportedVersion asks them in that order for a version, and findWrapperForVersionRange
 * checks it against a caller's range string before returning the covering wrapper. Every call
 * rebuilds the list, so no state is shared.
 */
package gam;

import firstwrapper.VersionWrapperImpl;

import android.os.Build;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import Caldevio.Version;
import Caldevio.VersionRange;
import wrapper.VersionWrapper;

public class VersionUtils {

    @NonNull
    @VisibleForTesting
    public static List<Pair<VersionRange, VersionWrapper>> createVersionWrappers() {
        List<Pair<VersionRange, VersionWrapper>> versionWrapperList = new ArrayList<>();
        List<VersionWrapper> wrappers = new ArrayList<VersionWrapper>() {
            {
                add(new VersionWrapperImpl());
                add(new secondwrapper.VersionWrapperImpl());
                add(new thirdwrapper.VersionWrapperImpl());
            }
        };
        // The ascending order is required by both the range construction below and the first-match
        // search in findSupportedVersion.
        Collections.sort(wrappers, (o1, o2) -> o1.getMinVersion().compareTo(o2.getMinVersion()));

        // Each wrapper covers the versions from its own minimum up to (excluding) the next wrapper's minimum
        for (int i = 0, size = wrappers.size(); i < size; i++) {
            VersionWrapper wrapper = wrappers.get(i);

            VersionWrapper versionWrapper = null;
            if (i < size - 1) {
                versionWrapper = wrappers.get(i + 1);
            }

            Version upperBound = null;
            if (versionWrapper != null) {
                upperBound = versionWrapper.getMinVersion();
            }

            // Example: minimums 1.0, 2.0 and 3.0 give [1.0, 2.0), [2.0, 3.0), and a range from 3.0
            // with a null upper bound for the last wrapper.
            VersionRange range = new VersionRange(wrapper.getMinVersion(), upperBound, true, false);
            versionWrapperList.add(new Pair<>(range, wrapper));
        }
        return versionWrapperList;
    }

    @Nullable
    @VisibleForTesting
    public static Version findSupportedVersion(@NonNull List<Pair<VersionRange, VersionWrapper>> versionWrapperList) {
        for (Pair<VersionRange, VersionWrapper> pair : versionWrapperList) {
            VersionWrapper versionWrapper = pair.second;
            // Wrappers that need a higher Android SDK than the device has are skipped; the first
            // remaining wrapper that reports a non-null version wins.
            if (Build.VERSION.SDK_INT < versionWrapper.getMinSdkVersion()) continue;

            Version version = getVersionOrNull(versionWrapper);
            if (version == null) continue;

            return version;
        }
        return null;
    }

    @Nullable
    public static VersionWrapper findWrapperForVersionRange(@NonNull String rangeStr) {
        VersionRange range = VersionRange.parse(rangeStr);
        // An unparsable range string yields null without probing any wrapper.
        if (range == null) return null;

        List<Pair<VersionRange, VersionWrapper>> versionWrapperList = createVersionWrappers();

        Version version = findSupportedVersion(versionWrapperList);
        if (version == null) return null;

        // Returns null when the version lies outside the requested range, even if some wrapper's
        // range covers it.
        if (!range.contains(version)) return null;

        for (Pair<VersionRange, VersionWrapper> pair : versionWrapperList) {
            if (pair.first.contains(version)) return pair.second;
        }
        return null;
    }

    @Nullable
    @VisibleForTesting
    public static Version getVersionOrNull(@NonNull VersionWrapper versionWrapper) {
        // Any Throwable from getVersion, including errors, becomes null, so probing moves on to
        // the next wrapper.
        try {
            return versionWrapper.getVersion();
        } catch (Throwable ignore) {}
        return null;
    }
}
