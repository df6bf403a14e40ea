package callback;

/**
 * Told one string once it is known.
 */
public interface StringCallback {
    void onSuccess(String value);
}
