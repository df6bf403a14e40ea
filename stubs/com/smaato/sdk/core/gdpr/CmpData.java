/* Stand-in for the Smaato SDK (not served): only what this project's Smaato parts call. */
package com.smaato.sdk.core.gdpr;

/** What a consent management platform stored: the IAB TCF values. */
public final class CmpData {
    public final boolean subjectToGdpr;
    public final String consentString;
    public final String purposeConsents;

    public CmpData(boolean subjectToGdpr, String consentString, String purposeConsents) {
        this.subjectToGdpr = subjectToGdpr;
        this.consentString = consentString;
        this.purposeConsents = purposeConsents;
    }
}
