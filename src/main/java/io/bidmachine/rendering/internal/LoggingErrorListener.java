/*
 * ErrorListener with a default onError that forwards each error to AdaptiveLogger.
 */
package io.bidmachine.rendering.internal;

import errors.ErrorListener;

public interface LoggingErrorListener extends ErrorListener {

    @Override
    default void onError(Throwable e) {
        AdaptiveLogger.logException(e);
    }
}
