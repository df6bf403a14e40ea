package Zalbebex;

/** Stand-in for BidMachine SDK internals (not served): why a media load failed. */
public class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}
