package gam;

import androidx.annotation.NonNull;

import errors.AdError;

/** Stand-in for the GAM adapter's event listener (not served): the events of a loaded GAM ad. */
public interface GamAdEventListener {

    void onAdShown();

    void onAdShowFailed(@NonNull AdError bmError);

    void onAdClicked();

    void onAdClosed();
}
