package io.bidmachine.analytics.internal.model;

/** Stand-in for BidMachine SDK internals (not served): a read found nothing. */
public class NoContentException extends Exception {
    public NoContentException(String message) {
        super(message);
    }
}
