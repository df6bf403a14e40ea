package io.bidmachine;

/** Stand-in for BidMachine SDK internals (not served): the label ("Ad") a native ad's overlay shows. */
public class LabelData {
    public final String text;

    public LabelData(String text) {
        this.text = text;
    }
}
