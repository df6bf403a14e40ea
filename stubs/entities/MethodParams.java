package entities;

/** Stand-in for BidMachine SDK internals (not served): a method element's values: its name. */
public class MethodParams {
    public final String name;

    public MethodParams(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }
}
