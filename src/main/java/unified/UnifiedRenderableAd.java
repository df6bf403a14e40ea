/*
 * UnifiedAd that can take a nullable RendererConfiguration. applyRendererConfiguration does
 * nothing unless overridden and is declared to throw Throwable.
 */
package unified;

import gam.UnifiedAdCallback;

import androidx.annotation.Nullable;

import io.bidmachine.RendererConfiguration;

public abstract class UnifiedRenderableAd<UnifiedAdCallbackType extends UnifiedAdCallback, UnifiedAdRequestParamsType extends UnifiedAdRequestParams> extends UnifiedAd<UnifiedAdCallbackType, UnifiedAdRequestParamsType> {

    public void applyRendererConfiguration(@Nullable RendererConfiguration configuration) throws Throwable {}

}
