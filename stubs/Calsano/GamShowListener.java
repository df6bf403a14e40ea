package Calsano;

import gam.GamAdEventListener;

/** Stand-in for the GAM adapter's show listener (not served): a shown fullscreen ad's events, with its finish. */
public interface GamShowListener extends GamAdEventListener {

    void onAdFinished();
}
