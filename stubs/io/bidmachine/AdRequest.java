package io.bidmachine;

/** Stand-in for BidMachine SDK internals (not served): an ad request; only its listener type is used here. */
public class AdRequest {
    /** Told about ad requests as they are made. */
    public interface AdRequestListener<AdRequestType> {
    }
}
