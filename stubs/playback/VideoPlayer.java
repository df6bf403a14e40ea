package playback;

import android.net.Uri;
import android.view.View;

/** Stand-in for BidMachine SDK internals (not served): a video player with its view; {@code Synerex} and
 * {@code Dorvatra} enter and leave fullscreen, {@code d} stops, {@code j} resumes. */
public interface VideoPlayer {
    View getView();

    void setListener(VideoPlayerListener listener);

    void setDataSource(Uri uri);

    void prepare();

    void play();

    void pause();

    void j();

    void d();

    void Synerex(Integer viewId);

    void Dorvatra(Integer viewId);

    long getDuration();

    float getVolume();

    void destroy();
}
