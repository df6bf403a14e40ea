/*
 * ExceptionHandler with a default onError that forwards each error to AdaptiveLogger.
 */
package io.bidmachine.rendering.internal;

import errors.ExceptionHandler;

public interface LoggingExceptionHandler extends ExceptionHandler {

    @Override
    default void onError(Throwable e) {
        AdaptiveLogger.logException(e);
    }
}
