package errors;

/**
 * Receives a failure caught while rendering an ad.
 */
public interface ExceptionHandler {
    void onError(Throwable e);
}
