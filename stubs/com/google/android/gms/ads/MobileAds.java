package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served): the SDK entry, reporting the stand-in's version. */
public class MobileAds {
    public static VersionInfo getVersion() {
        return new VersionInfo(23, 6, 0);
    }
}
