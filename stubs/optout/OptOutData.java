package optout;

/** Stand-in for BidMachine SDK internals (not served): where a native ad's opt-out link goes. */
public class OptOutData {
    public final String clickUrl;

    public OptOutData(String clickUrl) {
        this.clickUrl = clickUrl;
    }
}
