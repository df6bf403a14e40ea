package callback;

/**
 * Told once an ad network SDK has finished starting.
 */
public interface InitCallback {
    void onInitialized();
}
