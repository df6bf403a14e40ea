package errors;

/**
 * Receives a failure caught while rendering an ad.
 */
public interface ErrorListener {
    void onError(Throwable e);
}
