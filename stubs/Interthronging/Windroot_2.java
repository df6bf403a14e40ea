package Interthronging;

/** Stand-in for BidMachine SDK internals (not served): the holder of the user agent the SDK sends. */
public class Windroot_2 {
    private final String userAgent;

    public Windroot_2(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
