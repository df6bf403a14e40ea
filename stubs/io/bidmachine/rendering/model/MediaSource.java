package io.bidmachine.rendering.model;

import android.net.Uri;

import androidx.annotation.Nullable;

/** Stand-in for BidMachine SDK internals (not served): a media address; parse takes http(s) and file addresses only. */
public final class MediaSource {
    public final Uri uri;

    private MediaSource(Uri uri) {
        this.uri = uri;
    }

    @Nullable
    public static MediaSource parse(@Nullable String url) {
        Uri uri = url == null ? null : Uri.parse(url);
        String scheme = uri == null ? null : uri.getScheme();
        if (scheme == null || !(scheme.equals("http") || scheme.equals("https") || scheme.equals("file"))) {
            return null;
        }
        return new MediaSource(uri);
    }
}
