package io.bidmachine.rendering.model;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.List;

/** Stand-in for BidMachine SDK internals (not served): a media address; parse takes http(s) and file addresses only, a list gives its first such one. */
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

    /** A stream (HLS or DASH playlist) or a progressive file. */
    public DeliveryType Valneza() {
        String path = uri.getPath() == null ? "" : uri.getPath();
        return path.endsWith(".m3u8") || path.endsWith(".mpd") ? DeliveryType.STREAM : DeliveryType.PROGRESSIVE;
    }

    public enum DeliveryType {
        PROGRESSIVE,
        STREAM
    }

    public static final class Irreprehensibleness_4 {
        private Irreprehensibleness_4() {
        }

        /** The first of the addresses that parses, or null. */
        @Nullable
        public static MediaSource Shippon(List<String> urls) {
            for (String url : urls) {
                MediaSource source = parse(url);
                if (source != null) {
                    return source;
                }
            }
            return null;
        }
    }
}
