package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;
import io.bidmachine.protobuf.InitResponse;

/** Stand-in for BidMachine SDK internals (not served): keeps the last init response's session and token. */
public class StorageHelper {
    public static final String KEY_CONFIG = "init_config_key";
    public static final String KEY_SESSION = "init_session_id";
    public static final String KEY_TOKEN = "init_token";

    /** Opens the preferences once, off the main thread. */
    public static void init(@Nullable Context context) {
        if (context != null) {
            PrefsStorage.getString(context, KEY_SESSION);
        }
    }

    public void save(@NonNull Context context, @NonNull String sessionId, @NonNull InitResponse initResponse,
            @Nullable String token) {
        PrefsStorage.putString(context, KEY_SESSION, sessionId);
        PrefsStorage.putString(context, KEY_TOKEN, token);
        PrefsStorage.putString(context, KEY_CONFIG, initResponse.getEndpoint());
    }
}
