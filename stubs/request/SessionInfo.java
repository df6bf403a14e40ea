package request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;
import io.bidmachine.PrefsStorage;
import io.bidmachine.SessionManager;
import java.util.UUID;

/** Stand-in for BidMachine SDK internals (not served): counts sessions and keeps the SDK's key, renewed after the number of sessions it may live. */
public class SessionInfo implements SessionManager.Observer {
    private static final String KEY_COUNT = "session_count";
    private static final String KEY_KEY = "bmifv";
    private static final String KEY_TTL = "bmifv_ttl_sessions";

    @Nullable
    public volatile Context context;

    public void attach(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onSessionStarted(@NonNull String sessionId) {
        Context context = this.context;
        if (context != null) {
            PrefsStorage.putString(context, KEY_COUNT, String.valueOf(count(context, KEY_COUNT) + 1));
            PrefsStorage.setSessionTime(context, System.currentTimeMillis());
        }
    }

    public void setTtlSessions(@NonNull Context context, int ttlSessions) {
        PrefsStorage.putString(context, KEY_TTL, String.valueOf(ttlSessions));
    }

    /** The key; a new one once the sessions counted reach the ttl (a ttl of 0 keeps it). */
    @NonNull
    public String getKey(@NonNull Context context) {
        String key = PrefsStorage.getString(context, KEY_KEY);
        int ttl = count(context, KEY_TTL);
        if (key == null || (ttl > 0 && count(context, KEY_COUNT) >= ttl)) {
            key = UUID.randomUUID().toString();
            PrefsStorage.putString(context, KEY_KEY, key);
            PrefsStorage.putString(context, KEY_COUNT, "0");
        }
        return key;
    }

    private static int count(@NonNull Context context, @NonNull String key) {
        String value = PrefsStorage.getString(context, key);
        return value == null ? 0 : Integer.parseInt(value);
    }
}
