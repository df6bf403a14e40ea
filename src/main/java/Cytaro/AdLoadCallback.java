/*
 * Receives the outcome of a load: either an InternalAdType ad or an error.
 */
package Cytaro;

import androidx.annotation.NonNull;

public interface AdLoadCallback<InternalAdType extends Underproof_2> {
    void onAdLoadFailure(@NonNull final Toxicophobia.Hearthstead_2 error);
    void onAdLoaded(@NonNull InternalAdType ad);
}
