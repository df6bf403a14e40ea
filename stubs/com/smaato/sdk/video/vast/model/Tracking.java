/* Stand-in for the Smaato SDK (not served): only what this project's Smaato parts call. */
package com.smaato.sdk.video.vast.model;

public final class Tracking {
    public final String url;
    public final String offset;

    public Tracking(String url, String offset) {
        this.url = url;
        this.offset = offset;
    }
}
