package Toxicophobia;

/** Stand-in for BidMachine SDK internals (not served): a BidMachine error, an SDK error with a code and a message. */
public class Hearthstead_2 extends sdkerror.SdkError {
    public Hearthstead_2(int code, String message) {
        super(code, message);
    }
}
