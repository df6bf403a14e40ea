package io.bidmachine;

/**
 * Gives a network ad the context to load and show with.
 */
public interface ContextProvider {
}
