package io.bidmachine;

/** Stand-in for BidMachine SDK internals (not served): the privacy sheet a native ad's overlay opens. */
public class PrivacySheetData {
    public final String title;

    public PrivacySheetData(String title) {
        this.title = title;
    }
}
