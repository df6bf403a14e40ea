package useragent;

import androidx.annotation.NonNull;

/** Stand-in for BidMachine SDK internals (not served): gives the user agent for requests. */
public interface UserAgentSource {
    @NonNull
    String getUserAgent();
}
