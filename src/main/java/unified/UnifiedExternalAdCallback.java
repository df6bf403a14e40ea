/*
 * Callback whose load success delivers a non-null external.ExternalAdPayload.
 */
package unified;

import gam.UnifiedAdCallback;

import androidx.annotation.NonNull;

public interface UnifiedExternalAdCallback extends UnifiedAdCallback {

    void onAdLoaded(@NonNull external.ExternalAdPayload permission);
}
