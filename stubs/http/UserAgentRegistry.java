package http;

import androidx.annotation.Nullable;
import useragent.UserAgentSource;

/** Stand-in for BidMachine SDK internals (not served): the user agent source that requests use. */
public class UserAgentRegistry {
    @Nullable
    public static volatile UserAgentSource source;

    public static void setSource(@Nullable UserAgentSource source) {
        UserAgentRegistry.source = source;
    }
}
