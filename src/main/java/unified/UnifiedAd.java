/*
 * Base for network ad adapters, typed by their own callback and request parameter types.
 * Subclasses must implement load, which may throw anything. getParams returns null and the
 * lifecycle hooks (coppa, expiry, shown, clicked, impression, destroy) do nothing unless
 * overridden.
 */
package unified;

import gam.UnifiedAdCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;

import java.util.Map;

public abstract class UnifiedAd<UnifiedAdCallbackType extends UnifiedAdCallback, UnifiedAdRequestParamsType extends UnifiedAdRequestParams> {

    /**
     * Declared to throw Throwable, so callers must catch any failure raised by the adapter.
     */
    public abstract void load(
            @NonNull ContextProvider context,
            @NonNull UnifiedAdCallbackType unifiedAdCallback,
            @NonNull UnifiedAdRequestParamsType adRequest,
            @NonNull UnifiedMediationParams mediationParams,
            @NonNull NetworkAdUnit adUnit) throws Throwable;

    @Nullable
    public Map<String, Object> getParams() {
        return null;
    }

    public void setCoppa(boolean coppa) {}

    public void onExpired() {}

    public void onShown() {}

    public void onClicked() {}

    public void onDestroy() {}

    public void onImpression() {}
}
