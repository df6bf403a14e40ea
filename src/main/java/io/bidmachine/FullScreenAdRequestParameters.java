package io.bidmachine;

/**
 * The parameters of a full-screen ad request.
 */
public interface FullScreenAdRequestParameters extends AdRequestParameters {
}
