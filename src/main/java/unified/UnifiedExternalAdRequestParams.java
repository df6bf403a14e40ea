/*
 * Request parameters whose getAdRequestParameters is narrowed to
 * external.ExternalAdRequestParameters.
 */
package unified;

import androidx.annotation.NonNull;

public interface UnifiedExternalAdRequestParams extends UnifiedAdRequestParams {

    @NonNull
    @Override
    external.ExternalAdRequestParameters getAdRequestParameters();
}
