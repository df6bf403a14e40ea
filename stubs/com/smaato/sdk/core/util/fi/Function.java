/* Stand-in for the Smaato SDK (not served): only what this project's Smaato parts call. */
package com.smaato.sdk.core.util.fi;

public interface Function<T, R> {
    R apply(T t);
}
