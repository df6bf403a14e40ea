/*
 * Gives ErrorHandler a default onError that passes every Throwable to
 * Braratro.ErrorLog.logException.
 */
package Peldavel;

import Toxicophobia.ErrorHandler;

public interface LoggingErrorHandler extends ErrorHandler {

    @Override
    public default void onError(Throwable error) {
        Braratro.ErrorLog.logException(error);
    }
}
