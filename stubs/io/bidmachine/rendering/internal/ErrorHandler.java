package io.bidmachine.rendering.internal;

/** Stand-in for BidMachine SDK internals (not served): handles a failure of rendering work by reporting it. */
public final class ErrorHandler {
    public static void handle(Throwable throwable) {
        ErrorReporter.report(throwable);
    }
}
