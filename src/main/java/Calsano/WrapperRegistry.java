/*
 * Chooses which VersionWrapper fits the version reported at run time. The static block sorts the
 * wrappers by minimum version and gives each a range from its own minimum up to the next wrapper's
 * minimum; the last range has no upper bound. findCurrentVersion asks the wrappers for the version
 * in that order and takes the first answer. findWrapperForRange checks that version against a
 * requested range and then returns the wrapper whose range holds it.
 */
package Calsano;

import Caldevio.Version;
import Caldevio.VersionRange;

import wrapper.VersionWrapper;

import android.os.Build;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WrapperRegistry {

    @NonNull @VisibleForTesting
    public static final List<Pair<VersionRange, VersionWrapper>> WRAPPERS = new ArrayList<>();

    static {
        List<VersionWrapper> wrappers = new ArrayList<>();
        wrappers.add(new firstwrapper.VersionWrapperImpl());
        wrappers.add(new secondwrapper.VersionWrapperImpl());
        wrappers.add(new thirdwrapper.VersionWrapperImpl());

        // Sorting first is what lets each range end where the next begins: minimums A < B < C give
        // ranges A to B, B to C, and C with a null upper bound.
        Collections.sort(wrappers, (o1, o2) -> o1.getMinVersion().compareTo(o2.getMinVersion()));

        int count = wrappers.size();

        for (int i = 0; i < count; i++) {
            VersionWrapper wrapper = wrappers.get(i);
            VersionWrapper nextWrapper = (i < count - 1) ? wrappers.get(i + 1) : null;

            VersionRange versionRange = new VersionRange(
                    wrapper.getMinVersion(),
                    nextWrapper != null ? nextWrapper.getMinVersion() : null,
                    true,
                    false
            );

            WRAPPERS.add(new Pair<>(versionRange, wrapper));
        }
    }


    @Nullable @VisibleForTesting
    public static Version getVersionSafely(@NonNull VersionWrapper versionWrapper) {
        try {
            return versionWrapper.getVersion();
        } catch (Throwable t) {
            return null;
        }
    }

    @Nullable @VisibleForTesting
    public static Version findCurrentVersion() {
        for (Pair<VersionRange, VersionWrapper> pair : WRAPPERS) {
            VersionWrapper versionWrapper = pair.second;

            if (Build.VERSION.SDK_INT < versionWrapper.getMinSdkVersion()) {
                continue; // Пропускаем обёртку, которой нужна более новая версия Android
            }

            Version currentVersion = getVersionSafely(versionWrapper);
            if (currentVersion == null) {
                continue; // Пропускаем версию, если не удалось получить текущую версию
            }

            return currentVersion; // Возвращаем актуальную версию
        }

        return null; // Если актуальная версия не найдена
    }


    @Nullable
    public static VersionWrapper findWrapperForRange(@NonNull String rangeString) {
        VersionRange range = VersionRange.parse(rangeString);

        if (range == null) {
            return null;
        }

        Version currentVersion = findCurrentVersion();
        if (currentVersion == null) {
            return null;
        }

        // Returns null when the current version is outside the requested range, even if a
        // registered wrapper covers it.
        if (!range.contains(currentVersion)) {
            return null;
        }

        // The first range in WRAPPERS order that holds the current version decides the wrapper.
        for (Pair<VersionRange, VersionWrapper> pair : WRAPPERS) {
            VersionRange pairRange = pair.first;
            if (pairRange.contains(currentVersion)) {
                return pair.second;
            }
        }

        return null;
    }
}
