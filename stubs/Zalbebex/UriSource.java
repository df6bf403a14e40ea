package Zalbebex;

import android.net.Uri;

/** Stand-in for BidMachine SDK internals (not served): where a media address is resolved from. */
public class UriSource {
    public final Uri uri;

    public UriSource(Uri uri) {
        this.uri = uri;
    }
}
