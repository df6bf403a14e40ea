package request;

import androidx.annotation.NonNull;
import java.util.Map;

/** Stand-in for BidMachine SDK internals (not served): the data of an init request. */
public class SessionRequest {
    @NonNull
    public final Map<String, String> data;

    public SessionRequest(@NonNull Map<String, String> data) {
        this.data = data;
    }

    @NonNull
    public Map<String, String> getData() {
        return data;
    }
}
