package repository;

import android.net.Uri;

import io.bidmachine.rendering.model.MediaSource;
import model.AdError;

/** Stand-in for BidMachine SDK internals (not served): loads (caches) a media file and answers with its local address. */
public interface MediaRepository {
    void load(MediaSource mediaSource, Object assetsHolder, Callback callback);

    interface Callback {
        void onSuccess(Uri uri);

        void onFailure(AdError error);

        void onError(AdError error);
    }
}
