/*
 * Request parameters whose getAdRequestParameters is narrowed to viewad.ViewAdRequestParameters.
 */
package unified;

import androidx.annotation.NonNull;

public interface UnifiedViewAdRequestParams extends UnifiedAdRequestParams {

    @NonNull
    @Override
    viewad.ViewAdRequestParameters getAdRequestParameters();
}
