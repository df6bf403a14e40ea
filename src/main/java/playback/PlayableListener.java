/*
 * Declares the callbacks a playable raises. In BasePlayable all of them except onPrepared and
 * onReleased are dropped once released; onPrepared fires at most once, onReleased only when
 * released turns true, and onErrorFinished is always followed by a release.
 */
package playback;

import errors.PlayerError;

public interface PlayableListener {

    void onErrorFinished(Playable plyable, PlayerError error);


    void onPrepared(Playable plyable);


    void onReleased(Playable plyable);


    void onMuteChanged(Playable plyable, boolean mute);


    void onVolumeChanged(Playable plyable, float volume);


    void onLoadStarted(Playable plyable);


    void onIdle(Playable plyable);


    void onPaused(Playable plyable);


    void onBufferedPosition(Playable plyable, long positionUs);


    void onLoadHalf(Playable plyable);


    void onPlaybackError(Playable plyable, PlayerError error);


    void onLoadQuarter(Playable plyable);


    void onLoadThreeQuarter(Playable plyable);


    void onStopped(Playable plyable);

}
