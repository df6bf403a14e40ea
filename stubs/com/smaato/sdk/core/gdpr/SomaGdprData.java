/* Stand-in for the Smaato SDK (not served): only what this project's Smaato parts call. */
package com.smaato.sdk.core.gdpr;

/** The GDPR values sent with an ad request. */
public final class SomaGdprData {
    public final boolean usingGdpr;
    public final String consentString;
    private final String purposeConsents;

    public SomaGdprData(boolean usingGdpr, String consentString, String purposeConsents) {
        this.usingGdpr = usingGdpr;
        this.consentString = consentString;
        this.purposeConsents = purposeConsents;
    }

    /** Purpose ids start at 1: the n-th character of the TCF purpose string is '1' when given. */
    public boolean isPurposeConsentGiven(int purposeId) {
        return purposeConsents != null && purposeId >= 1 && purposeId <= purposeConsents.length()
                && purposeConsents.charAt(purposeId - 1) == '1';
    }
}
