package Clayware;

/** Stand-in for BidMachine SDK internals (not served): told once an MRAID click has been handled. */
public interface Bravalin_2 {
    void clickHandled();
}
