/*
 * Request parameters whose getAdRequestParameters is narrowed to a non-null
 * FullScreenAdRequestParameters.
 */
package unified;

import androidx.annotation.NonNull;

import io.bidmachine.FullScreenAdRequestParameters;

public interface UnifiedFullscreenAdRequestParams extends UnifiedAdRequestParams {

    @NonNull
    @Override
    FullScreenAdRequestParameters getAdRequestParameters();
}
