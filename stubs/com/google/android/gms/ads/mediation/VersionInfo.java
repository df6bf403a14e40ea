package com.google.android.gms.ads.mediation;

/** Stand-in for Google Mobile Ads (not served): the mediation name of com.google.android.gms.ads.VersionInfo. */
public class VersionInfo extends com.google.android.gms.ads.VersionInfo {
    public VersionInfo(int major, int minor, int micro) {
        super(major, minor, micro);
    }
}
