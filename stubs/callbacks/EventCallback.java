package callbacks;

import io.bidmachine.util.SystemComponent;

/** Stand-in for BidMachine SDK internals (not served): told of an element's events. */
public interface EventCallback {
    void onSystemComponent(SystemComponent component);

    void onTimerFinished();
}
