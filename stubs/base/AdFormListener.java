package base;

import model.AdError;

/** Stand-in for BidMachine SDK internals (not served): what an element tells its ad form: loaded, a load
 * error, a playback failure. */
public interface AdFormListener {
    void onElementLoaded(AdElement element);

    void onElementError(AdElement element, AdError error);

    void onElementFailure(AdElement element, AdError error);
}
