package callback;

/**
 * Answers one string, as device/DeviceInfo.fetchGoogleId does with the advertising id.
 */
public interface StringCallback {
    void onSuccess(String value);
}
