/*
 * Receives the outcome of one ad load: the loaded ad, a KwaiError, or a cancellation, each tagged
 * with a request id that may be null.
 */
package Saho;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.sdk.constant.KwaiError;

public interface LoadCallback<T> {
    void onLoaded(@Nullable String requestId, @NonNull T ad);

    void onError(@Nullable String requestId, @NonNull KwaiError error);

    void onCancelled(@Nullable String requestId);
}
