/*
 * Turns fixed version strings into the three-part VersionInfo values the Google Mobile Ads SDK
 * expects. Each string is split on dots and trailing empty segments are dropped before the parts
 * are parsed as integers.
 */
package com.google.ads.mediation.bidmachine.common;

import com.google.android.gms.ads.VersionInfo;

import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

public final class VersionUtils {

    public static final VersionUtils Instance = new VersionUtils();

    public static VersionInfo getAdapterVersion() {
        final List<String> versions = Instance.splitVersion("3.5.0");
        // "3.5.0" splits into ["3", "5", "0"], giving VersionInfo(3, 5, 0).
        final int major = Integer.parseInt(versions.get(0));
        final int minor = Integer.parseInt(versions.get(1));
        final int micro = Integer.parseInt(versions.get(2));
        return new VersionInfo(major, minor, micro);
    }

    public static VersionInfo getSdkVersion() {
        // BidMachine has the following versions format 3.0.5.1
        // Google's format requires 3 units (major.minor.micro).
        // So we abbreviate it to 3.0.501
        final List<String> versions = Instance.splitVersion("3.5.0.49");
        final int major = Integer.parseInt(versions.get(0));
        final int minor = Integer.parseInt(versions.get(1));
        final int micro = Integer.parseInt(versions.get(2)) * 100 + Integer.parseInt(versions.get(3));
        return new VersionInfo(major, minor, micro);
    }

    public final List<String> splitVersion(String version) {
        final List<String> versions = new Regex("\\.").split(version, 0);
        if (versions.isEmpty()) {
            return CollectionsKt.emptyList();
        }

        // Walks backwards to the last non-empty segment and keeps everything up to it, so "3.5."
        // yields ["3", "5"], while an empty or all-dot string yields an empty list.
        ListIterator<String> iterator = versions.listIterator(versions.size());

        while (iterator.hasPrevious()) {
            if (iterator.previous().length() != 0) {
                return CollectionsKt.take(versions, iterator.nextIndex() + 1);
            }
        }
        return CollectionsKt.emptyList();
    }
}
