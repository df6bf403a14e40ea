// Stand-in for the AdSurge SDK error.
package com.adsurge.adn.ads;

public class AdSurgeAdError {
    private final int code;
    private final String message;

    public AdSurgeAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return message;
    }
}
