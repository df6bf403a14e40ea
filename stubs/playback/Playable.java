package playback;

import android.net.Uri;

/** Stand-in for BidMachine SDK internals (not served): a media playable that reports to a PlayableListener. */
public interface Playable {
    void setSource(Uri url);

    void mute(Integer playableId);

    void unmute(Integer playableId);

    void setListener(PlayableListener listener);

    void skipToEnd();

    void restart();

    void prepare();

    void play();

    void pause();

    float getVolume();

    void destroy();

    long getDuration();
}
