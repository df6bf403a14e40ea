package io.bidmachine;

/**
 * Parameters shared by every request.
 */
public interface GeneralParams {
}
