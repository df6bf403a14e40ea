package mraid;

import androidx.annotation.Nullable;

/** Stand-in for BidMachine SDK internals (not served): the MRAID script an init response gave. */
public class MraidConfig {
    @Nullable
    public static volatile String mraidJs;
}
