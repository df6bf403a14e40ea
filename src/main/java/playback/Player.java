/*
 * Media player contract that takes a MediaSource and a PlayerCallback. It declares calls for
 * prepare, start, pause, stop, seek, reset and release, settings for volume, rate and looping, and
 * position and duration queries that may return null.
 */
package playback;

import source.MediaSource;

import callback.PlayerCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Player {
   void setVolume(float left, float right);

   boolean isPlaying();

   void setCallback(@NotNull PlayerCallback callback);

   boolean isPrepared();

   void setDataSource(@NotNull MediaSource dataSource);

   @Nullable
   Integer getCurrentPosition();

   @Nullable
   Integer getDuration();

   void pause();

   void prepare();

   void release();

   void reset();

   void seekTo(int position);

   void setLooping(boolean looping);

   void setRate(float rate);

   void start();

   void stop();
}
