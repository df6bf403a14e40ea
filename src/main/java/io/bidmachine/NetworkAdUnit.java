package io.bidmachine;

/**
 * One ad unit of a network that a load targets.
 */
public interface NetworkAdUnit {
}
