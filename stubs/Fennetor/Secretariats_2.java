package Fennetor;

/** Stand-in for BidMachine SDK internals (not served): the outcome of opening a click address. */
public class Secretariats_2 {
    public final boolean opened;

    public Secretariats_2(boolean opened) {
        this.opened = opened;
    }
}
