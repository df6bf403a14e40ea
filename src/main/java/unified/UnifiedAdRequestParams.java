/*
 * General parameters that also expose a non-null AdRequestParameters; subinterfaces narrow its
 * return type.
 */
package unified;

import io.bidmachine.AdRequestParameters;
import io.bidmachine.GeneralParams;

import org.jetbrains.annotations.NotNull;

public interface UnifiedAdRequestParams extends GeneralParams {

    @NotNull
    AdRequestParameters getAdRequestParameters();
}
