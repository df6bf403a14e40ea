package errors;

/** Stand-in for BidMachine SDK internals (not served): a playback error, made from what was thrown. */
public class PlayerError {
    public final Throwable cause;

    private PlayerError(Throwable cause) {
        this.cause = cause;
    }

    public static PlayerError from(Throwable throwable) {
        return new PlayerError(throwable);
    }
}
