/*
 * Implements the shared control flow of a playable on top of abstract do* hooks that a subclass
 * supplies for the real player. Public commands such as play, pause, restart and setSource wrap
 * those hooks and either swallow exceptions or turn them into PlayerError reports; handleError
 * escalates an error to fatal only after play has set playWhenReady. Listener callbacks go through
 * notify methods, and all of them except onPrepared and onReleased are dropped once the released
 * flag is set. A ProgressTracker posted on TaskScheduler re-posts itself and raises start,
 * quarter, half and three-quarter events, then a release, as the position crosses those marks. The
 * atomics and volatiles hold state that the commands and the tracker callback share.
 */
package playback;

import errors.PlayerError;

import scheduling.TaskScheduler;

import android.net.Uri;

import io.bidmachine.rendering.internal.Windroot_2;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class BasePlayable implements Playable {

    /**
     * Created with 16 as its re-post delay; it also keeps the checkpoint index that drives the
     * progress events.
     */
    public final ProgressTracker progressTracker = new ProgressTracker(16);
    /**
     * Set to null by destroy; each call site reads it once into a local and skips the callback
     * when it is null.
     */
    public PlayableListener listener;
    /**
     * Changed only by updateMute, so mute events fire only when the volume moves between zero and
     * nonzero.
     */
    public volatile boolean muted = false;
    /**
     * Set true only by play and never cleared in this class; once it is set, handleError treats
     * errors as fatal and skipToEnd is allowed to run.
     */
    public volatile boolean playWhenReady = false;
    /**
     * Guards notifyPreparedOnce so onPrepared fires at most once, because nothing here resets it.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Set by startWithPosition and cleared by pause; resetState consumes it with compareAndSet, so
     * a pending restore is replayed at most once.
     */
    public final AtomicBoolean restorePending = new AtomicBoolean(false);
    /**
     * Set by notifyReleased and cleared by restart; while it is true, the notify methods return
     * early and play starts from getDuration.
     */
    public final AtomicBoolean released = new AtomicBoolean(false);
    /**
     * Stays -1 until updateLastKnownPosition succeeds; getDuration returns this value, so progress
     * checks skip while it is not positive.
     */
    public long lastKnownPositionUs = -1L;
    /**
     * Saved by pause and by restorePlayback when given a position; resetState resumes playback
     * from it.
     */
    public long positionUs;
    public Uri sourceUri;
    /**
     * Starts at -1, so the first non-null position is reported unless that position is itself -1.
     */
    public final AtomicLong bufferedPositionUs = new AtomicLong(-1L);

    /**
     * These are hooks for the concrete player; each wrapper below forwards to exactly one hook,
     * and the caller decides whether exceptions are swallowed.
     */
    public abstract void doResume();

    public abstract void doSetVolume(float volume);

    public abstract float readVolume();

    public abstract void doPause();

    public abstract boolean doCheckAvailable();

    public abstract boolean doCheckPlaying();

    public abstract void doOpen(Uri url) throws IOException;

    public abstract void doPrepare();

    public abstract void doSeek(long positionUs);

    /**
     * The result becomes lastKnownPositionUs through updateLastKnownPosition, and getDuration
     * returns that value.
     */
    public abstract long doQueryPositionUs();

    public abstract void doPrepareRenderer();

    /**
     * Gives the current position that pause, the progress checks and the buffered-position reports
     * use.
     */
    public abstract long doGetPositionUs();

    @Override
    public void setSource(Uri url) {
        // sourceUri is kept only if opening succeeds. Failures are passed to handleThrowable.
        try {
            openSource(url);
            sourceUri = url;
        } catch (Exception e) {
            // Passed through handleError, so an open failure is fatal only after play has been
            // called.
            handleThrowable(e);
        }
    }

    @Override
    public void mute(Integer playableId) {
        // Neither mute nor unmute notifies the listener directly; setVolumeSafely swallows any
        // exception that the hook throws.
        setVolumeSafely(0);
    }

    @Override
    public void unmute(Integer playableId) {
        setVolumeSafely(1);
    }

    @Override
    public void setListener(PlayableListener listener) {
        this.listener = listener;
    }

    @Override
    public void skipToEnd() {
        // Does nothing unless play has been called and the player has not been released.
        if (!playWhenReady || released.get()) {
            return;
        }
        pause();
        // getDuration is lastKnownPositionUs, which is -1 until a position query has succeeded;
        // any error from the seek is swallowed.
        seekSafely(getDuration());
        // pause sends no callback, so onPaused is sent here explicitly.
        notifyPaused();
    }

    @Override
    public void restart() {
        try {
            // Cleared first so that the notify methods and the tracker events fire again;
            // resetting the checkpoint lets the start, quarter, half and three-quarter events
            // repeat. playWhenReady is left unchanged.
            released.set(false);
            progressTracker.reset();
            startWithPosition(0L);
        } catch (Exception e) {
            // Fatal path: the listener receives onErrorFinished and the player is then released.
            handleFatalError(e);
        }
    }

    @Override
    public void prepare() {
        try {
            // Prepare failures go to handlePrepareError, which only sends onPlaybackError and is
            // never fatal.
            prepareInternal();
        } catch (Exception e) {
            handlePrepareError(e);
        }
    }

    @Override
    public void play() {
        try {
            playWhenReady = true;
            // After a release, playback restarts at getDuration; for example, with
            // lastKnownPositionUs at 30000000, positionUs becomes 30000000. null keeps positionUs
            // and skips the seek.
            startWithPosition(released.get()
                    ? Long.valueOf(getDuration())
                    : null);
        } catch (Exception e) {
            handleFatalError(e);
        }
    }

    @Override
    public void pause() {
        try {
            // Clearing this flag stops a later resetState from resuming playback.
            restorePending.set(false);
            pauseInternal();
            // If the hook or the position read throws, the exception is swallowed and positionUs
            // keeps its earlier value.
            positionUs = getPositionUs();
        } catch (Exception e) {
        }
    }

    public void seekSafely(long positionUs) {
        try {
            seekInternal(positionUs);
        } catch (Exception e) {
        }
    }

    /**
     * Returns null in place of any exception, so callers such as the tracker skip work that
     * depends on the position.
     */
    public Long getPositionOrNull() {
        try {
            return getPositionUs();
        } catch (Exception e) {
        }
        return null;
    }

    public long queryPositionUs() {
        return doQueryPositionUs();
    }

    public long getPositionUs() {
        return doGetPositionUs();
    }

    public void prepareRenderer() {
        doPrepareRenderer();
    }

    /**
     * Returns false in place of an exception, as isPlayingSafely also does.
     */
    public boolean isAvailableSafely() {
        try {
            return isAvailableInternal();
        } catch (Exception ignored) {
        }
        return false;
    }

    public boolean isPlayingSafely() {
        try {
            return isPlayingInternal();
        } catch (Exception ignored) {
        }
        return false;
    }

    public boolean isPlayingInternal() {
        return doCheckPlaying();
    }

    public boolean isAvailableInternal() {
        return doCheckAvailable();
    }

    public void prepareInternal() {
        doPrepare();
    }

    public float getVolumeInternal() {
        return readVolume();
    }

    /**
     * Marks a restore as pending before choosing a path: a player that reports playing seeks and
     * resumes now; otherwise it is reopened and prepared, and resetState later replays the restore
     * from positionUs.
     */
    public final void startWithPosition(Long positionUsOrNull) {
        restorePending.set(true);
        restorePlayback(isPlayingSafely(), positionUsOrNull);
    }

    public void notifyMuteChanged(boolean mute) {
        if (released.get()) {
            return;
        }
        PlayableListener listener = getListener();
        if (listener != null) {
            listener.onMuteChanged(this, mute);
        }
    }

    public final PlayableListener getListener() {
        return listener;
    }

    public void notifyPaused() {
        if (released.get()) {
            return;
        }
        PlayableListener listener = getListener();
        if (listener != null) {
            listener.onPaused(this);
        }
    }

    public void handleFatalError(Throwable throwable) {
        reportFatalError(PlayerError.from(throwable));
    }

    /**
     * Sends onErrorFinished and then releases, so after a fatal error the notify methods stay
     * silent until restart.
     */
    public void reportFatalError(PlayerError error) {
        if (released.get()) {
            return;
        }
        PlayableListener listener = getListener();
        if (listener != null) {
            listener.onErrorFinished(this, error);
        }
        notifyReleased();
    }

    /**
     * On an exception the previous value is kept, so the duration does not fall back to -1.
     */
    public final void updateLastKnownPosition() {
        try {
            lastKnownPositionUs = queryPositionUs();
        } catch (Exception e) {
        }
    }

    /**
     * Prepare errors are reported with onPlaybackError only and never release the player.
     */
    public void handlePrepareError(Throwable throwable) {
        notifyError(PlayerError.from(throwable));
    }

    public void openSource(Uri source) throws IOException {
        doOpen(source);
    }

    public void pauseInternal() {
        doPause();
    }

    public void startProgressTracking() {
        if (released.get()) {
            return;
        }
        progressTracker.start();
    }

    /**
     * For example, restorePlayback(true, 5000000L) sets positionUs to 5000000, seeks there and
     * resumes. With wasPlaying false, the position is only stored, and the player is reopened and
     * prepared instead.
     */
    public final void restorePlayback(boolean wasPlaying, Long resumeAtNsOrNull) {
        try {
            if (resumeAtNsOrNull != null) {
                positionUs = resumeAtNsOrNull;
            }
            if (wasPlaying) {
                if (resumeAtNsOrNull != null) {
                    seekSafely(resumeAtNsOrNull);
                }
                resumeRenderer();
            } else {
                prepareRenderer();
                // Skipped when no source has been opened successfully yet.
                if (sourceUri != null) {
                    openSource(sourceUri);
                }
                prepareInternal();
            }
        } catch (Exception e) {
            handleThrowable(e);
        }
    }


    public void stopProgressTracking() {
        progressTracker.stop();
    }

    public void handleThrowable(Throwable throwable) {
        handleError(PlayerError.from(throwable));
    }

    public void notifyVolumeChanged(float volume) {
        if (released.get()) {
            return;
        }
        PlayableListener listener = getListener();
        if (listener != null) {
            listener.onVolumeChanged(this, volume);
        }
    }

    public void notifyLoadStarted() {
        if (released.get()) {
            return;
        }
        PlayableListener listener = getListener();
        if (listener != null) {
            listener.onLoadStarted(this);
        }
    }

    public void seekInternal(long positionUs) {
        doSeek(positionUs);
    }

    public void notifyIdle() {
        if (released.get()) {
            return;
        }
        PlayableListener listener = getListener();
        if (listener != null) {
            listener.onIdle(this);
        }
    }

    public void notifyLoadHalf() {
        if (released.get()) {
            return;
        }
        PlayableListener listener = getListener();
        if (listener != null) {
            listener.onLoadHalf(this);
        }
    }

    public void notifyError(PlayerError error) {
        if (released.get()) {
            return;
        }
        PlayableListener listener = getListener();
        if (listener != null) {
            listener.onPlaybackError(this, error);
        }
    }

    public void notifyLoadThreeQuarter() {
        if (released.get()) {
            return;
        }
        PlayableListener listener = getListener();
        if (listener != null) {
            listener.onLoadThreeQuarter(this);
        }
    }

    public void notifyLoadQuarter() {
        if (released.get()) {
            return;
        }
        PlayableListener listener = getListener();
        if (listener != null) {
            listener.onLoadQuarter(this);
        }
    }

    public void releaseInternal() {
        notifyIdle();
        stopProgressTracking();
    }

    public void notifyPreparedOnce() {
        if (initialized.compareAndSet(false, true)) {
            PlayableListener listener = getListener();
            if (listener != null) {
                listener.onPrepared(this);
            }
        }
    }

    public void resumeRenderer() {
        doResume();
    }

    /**
     * compareAndSet makes onReleased fire only on the change from false to true; after that the
     * notify calls are suppressed, but the tracker keeps re-posting until it is stopped.
     */
    public void notifyReleased() {
        if (released.compareAndSet(false, true)) {
            PlayableListener listener = getListener();
            if (listener != null) {
                listener.onReleased(this);
            }
        }
    }

    /**
     * Fatal once play has set playWhenReady, which gives onErrorFinished plus a release; before
     * that, only onPlaybackError is sent.
     */
    public void handleError(PlayerError error) {
        if (playWhenReady) {
            reportFatalError(error);
        } else {
            notifyError(error);
        }
    }

    public void setVolumeInternal(float volume) {
        doSetVolume(volume);
    }

    public void setVolumeSafely(float volume) {
        try {
            setVolumeInternal(volume);
        } catch (Exception e) {
        }
    }

    public void notifyStopped() {
        if (released.get()) {
            return;
        }
        PlayableListener listener = getListener();
        if (listener != null) {
            listener.onStopped(this);
        }
    }

    /**
     * onStopped is sent before the tracker starts, and both steps do nothing once the player is
     * released.
     */
    public void beginPlaybackTracking() {
        notifyStopped();
        startProgressTracking();
    }

    /**
     * For example, volume 0 while unmuted sends onMuteChanged(true), and 0.5 while muted sends
     * onMuteChanged(false); repeated values on the same side send nothing.
     */
    public void updateMute(float volume) {
        if (volume == 0 && !muted) {
            muted = true;
            notifyMuteChanged(true);
        } else if (volume != 0 && muted) {
            muted = false;
            notifyMuteChanged(false);
        }
    }

    /**
     * Any mute change is reported before onVolumeChanged.
     */
    public void applyVolume(float volume) {
        updateMute(volume);
        notifyVolumeChanged(volume);
    }

    /**
     * Returns 0 on an exception, which callers cannot tell apart from a muted player.
     */
    @Override
    public float getVolume() {
        try {
            return getVolumeInternal();
        } catch (Exception ignored) {
        }
        return 0f;
    }

    /**
     * Drops the listener and stops the tracker, but leaves released and the player hooks
     * untouched.
     */
    @Override
    public void destroy() {
        listener = null;
        stopProgressTracking();
    }

    /**
     * Refreshes lastKnownPositionUs, then resumes from positionUs as if playing if
     * startWithPosition left a restore pending that no pause cleared, and finally sends onPrepared
     * the first time.
     */
    public void resetState() {
        updateLastKnownPosition();
        if (restorePending.compareAndSet(true, false)) {
            restorePlayback(true, positionUs);
        }
        notifyPreparedOnce();
    }

    @Override
    public long getDuration() {
        // The duration is the last value read through doQueryPositionUs, or -1 before any
        // successful read.
        return lastKnownPositionUs;
    }

    /**
     * Reports only when the value differs from the previous one; for example, 2000000 sent twice
     * gives one callback. The stored value still updates after release, when the callback is
     * suppressed.
     */
    public void notifyBufferedPosition(Long positionUs) {
        if (positionUs != null
                && bufferedPositionUs.getAndSet(positionUs) != positionUs) {
            if (released.get()) {
                return;
            }
            PlayableListener listener = getListener();
            if (listener != null) {
                listener.onBufferedPosition(this, positionUs);
            }
        }
    }

    /**
     * Runs as a self-re-posting task: tracking gates each run, and checkpoint counts how many of
     * the five progress marks have fired.
     */
    public class ProgressTracker implements Windroot_2 {

        public final AtomicBoolean tracking = new AtomicBoolean(false);
        public final AtomicInteger checkpoint = new AtomicInteger(0);
        public final int intervalMs;

        public ProgressTracker(int intervalMs) {
            this.intervalMs = intervalMs;
        }

        /**
         * Calls stop first so that any queued run goes through TaskScheduler.cancel before the new
         * post.
         */
        public final void start() {
            stop();
            tracking.set(true);
            TaskScheduler.post(this);
        }

        public final void stop() {
            tracking.set(false);
            TaskScheduler.cancel(this);
        }

        private void reset() {
            checkpoint.set(0);
        }

        /**
         * Once tracking is false, the run returns without re-posting, which ends the chain;
         * otherwise it checks progress while the player reports available, reports the position as
         * buffered, and re-posts after intervalMs.
         */
        @Override
        public void Melsafen() {
            if (!tracking.get()) {
                return;
            }
            if (isAvailableSafely()) {
                checkProgress();
            }
            notifyBufferedPosition(getPositionOrNull());
            TaskScheduler.postDelayed(this, intervalMs);
        }

        /**
         * For example, with duration 40000000 and position 10000000 the progress is 25, and with
         * cp 1 the threshold is 24, so onLoadQuarter fires and cp becomes 2. Only one mark
         * advances per run, so a jump to 60 percent fires the start, quarter and half events on
         * successive runs.
         */
        private void checkProgress() {
            Long currentPosition = getPositionOrNull();
            if (currentPosition == null) return;

            long duration = getDuration();
            // A duration that is not positive, including the initial -1, produces no progress
            // events.
            if (duration <= 0) return;

            float progress = currentPosition * 100f / duration;

            int cp = checkpoint.get();
            // Each checkpoint fires just before 0, 25, 50, 75 and 100 percent of the duration.
            float threshold = cp * 25f - 1f;

            if (progress > threshold) {
                switch (cp) {
                    case 0:
                        notifyLoadStarted();
                        break;
                    case 1:
                        notifyLoadQuarter();
                        break;
                    case 2:
                        notifyLoadHalf();
                        break;
                    case 3:
                        notifyLoadThreeQuarter();
                        break;
                    // At the last mark, whose threshold is 99 percent, the player is released.
                    case 4:
                        notifyReleased();
                        break;
                    // From cp 5 the threshold is 124 percent or more, so the index advances only
                    // for positions past the duration, and nothing is sent.
                    default:
                        break;
                }
                checkpoint.incrementAndGet();
            }
        }
    }
}
