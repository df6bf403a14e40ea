package com.google.android.gms.ads.mediation;

import android.os.Bundle;

/** Stand-in for Google Mobile Ads (not served): one ad source's server parameters at initialize. */
public class MediationConfiguration {
    private final Bundle serverParameters;

    public MediationConfiguration(Bundle serverParameters) {
        this.serverParameters = serverParameters;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }
}
