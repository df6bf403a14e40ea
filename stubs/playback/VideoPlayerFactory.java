package playback;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import model.AdError;

/** Stand-in for BidMachine SDK internals (not served): makes the video player for a delivery ("exo" for
 * streams, else the element's "player" param). The players are not rebuilt: every delivery gets one plain
 * player that decodes nothing and reports its state changes (ready once it has a source, started, paused,
 * resumed, fullscreen) to its listener. */
public final class VideoPlayerFactory {
    private VideoPlayerFactory() {
    }

    public static VideoPlayer create(Context context, String delivery) {
        return new PlainPlayer(new FrameLayout(context));
    }

    private static final class PlainPlayer implements VideoPlayer {
        private final View view;
        private VideoPlayerListener listener;
        private Uri uri;
        private boolean started;

        PlainPlayer(View view) {
            this.view = view;
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public void setListener(VideoPlayerListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDataSource(Uri uri) {
            this.uri = uri;
        }

        @Override
        public void prepare() {
            if (listener == null) {
                return;
            }
            if (uri == null) {
                listener.onLoadError(this, new AdError("No data source"));
            } else {
                listener.onReady(this);
            }
        }

        @Override
        public void play() {
            if (listener != null && uri != null && !started) {
                started = true;
                listener.onStarted(this);
            }
        }

        @Override
        public void pause() {
            if (listener != null && started) {
                listener.onPaused(this);
            }
        }

        @Override
        public void j() {
            if (listener != null && started) {
                listener.onResumed(this);
            }
        }

        @Override
        public void d() {
            started = false;
        }

        @Override
        public void Synerex(Integer viewId) {
            if (listener != null) {
                listener.onFullscreenChanged(this, true);
            }
        }

        @Override
        public void Dorvatra(Integer viewId) {
            if (listener != null) {
                listener.onFullscreenChanged(this, false);
            }
        }

        @Override
        public long getDuration() {
            return 0;
        }

        @Override
        public float getVolume() {
            return 1f;
        }

        @Override
        public void destroy() {
            listener = null;
            uri = null;
        }
    }
}
