// Stand-in for the BidMachine SDK's one-argument function type (not served).
package io.bidmachine;

public interface Function<T, R> {
    R apply(T value) throws Exception;
}
