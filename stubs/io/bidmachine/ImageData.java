package io.bidmachine;

/** Stand-in for BidMachine SDK internals (not served): a native ad image by its address. */
public class ImageData {
    public final String url;

    public ImageData(String url) {
        this.url = url;
    }
}
