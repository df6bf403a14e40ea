package sdkerror;

/** Stand-in for BidMachine SDK internals (not served): an SDK error: a numeric code and a message. */
public class SdkError {
    public static final SdkError Expired = new SdkError(107, "Ad expired");

    private final int code;
    private final String message;

    public SdkError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }
}
