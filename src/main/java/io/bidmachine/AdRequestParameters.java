package io.bidmachine;

/**
 * The parameters of an ad request.
 */
public interface AdRequestParameters {
}
