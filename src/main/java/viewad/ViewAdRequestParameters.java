package viewad;

import io.bidmachine.AdRequestParameters;

/**
 * The parameters of a view (banner) ad request.
 */
public interface ViewAdRequestParameters extends AdRequestParameters {
}
