package unified;

import androidx.annotation.NonNull;

import gam.UnifiedAdCallback;

/**
 * Checks the mediation values of a load before a network ad starts it; a failed check is
 * reported to the callback.
 */
public abstract class ParamsValidator {
    @NonNull
    public final UnifiedMediationParams params;

    public ParamsValidator(@NonNull UnifiedMediationParams params) {
        this.params = params;
    }

    public abstract boolean isValid(@NonNull UnifiedAdCallback callback);
}
