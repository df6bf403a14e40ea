package request;

import androidx.annotation.NonNull;
import io.bidmachine.internal.RestrictionMode;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for BidMachine SDK internals (not served): builds init requests: the session, the device (left out in strict mode) and the mode. */
public class RequestBuilder {
    @NonNull
    public volatile Map<String, String> deviceInfo = new HashMap<>();

    public void setDeviceInfo(@NonNull Map<String, String> deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @NonNull
    public SessionRequest build(@NonNull String sessionId, @NonNull RestrictionMode mode) {
        Map<String, String> data = new HashMap<>();
        if (mode != RestrictionMode.STRICT) {
            data.putAll(deviceInfo);
        }
        data.put("session_id", sessionId);
        data.put("restriction_mode", mode.name());
        return new SessionRequest(data);
    }
}
