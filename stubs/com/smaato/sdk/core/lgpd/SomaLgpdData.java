/* Stand-in for the Smaato SDK (not served): only what this project's Smaato parts call. */
package com.smaato.sdk.core.lgpd;

/** The LGPD (Brazil) consent value sent with an ad request. */
public final class SomaLgpdData {
    public final boolean consentGiven;

    public SomaLgpdData(boolean consentGiven) {
        this.consentGiven = consentGiven;
    }
}
