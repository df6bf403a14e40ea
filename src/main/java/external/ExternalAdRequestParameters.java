package external;

import io.bidmachine.AdRequestParameters;

/**
 * The parameters of an external ad request.
 */
public interface ExternalAdRequestParameters extends AdRequestParameters {
}
