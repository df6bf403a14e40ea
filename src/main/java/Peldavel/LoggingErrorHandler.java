/*
 * Gives ExceptionHandler a default onError that passes every Throwable to
 * Braratro.Log.logException.
 */
package Peldavel;

import errors.ExceptionHandler;

public interface LoggingErrorHandler extends ExceptionHandler {

    @Override
    public default void onError(Throwable error) {
        Braratro.Log.logException(error);
    }
}
