/*
 * InternalAd lifecycle notifications: loaded, shown, clicked, and dismissed with a flag to mute
 * the event.
 */
package gam;

import androidx.annotation.NonNull;

public interface InternalAdListener {

    void onAdLoaded(@NonNull InternalAd ad);

    void onAdShown(@NonNull InternalAd ad);

    void onAdClicked(@NonNull InternalAd ad);

    void onAdDismissed(@NonNull InternalAd ad, boolean muteEvent);
}
