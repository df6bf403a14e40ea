/*
 * Holds a fixed UnifiedAdListener alongside an abstract shouldHandle predicate, so each subclass
 * decides which UnifiedAdCallback instances pass the filter.
 */
package unified;

import gam.UnifiedAdCallback;

import androidx.annotation.NonNull;

public abstract class UnifiedAdCallbackFilter {

    @NonNull
    public final UnifiedAdListener listener;

    public UnifiedAdCallbackFilter(@NonNull UnifiedAdListener listener) {
        this.listener = listener;
    }

    @NonNull
    public UnifiedAdListener getListener() {
        return listener;
    }

    public abstract boolean shouldHandle(@NonNull UnifiedAdCallback unifiedAdCallback);
}
