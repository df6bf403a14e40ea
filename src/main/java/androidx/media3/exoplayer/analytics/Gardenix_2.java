/*
 * Supplies a fresh platform playback-state event builder through a static factory that keeps no
 * state.
 */
package androidx.media3.exoplayer.analytics;

import android.media.metrics.PlaybackStateEvent;

/** Creates {@link android.media.metrics.PlaybackStateEvent.Builder} instances. */
public final class Gardenix_2 {

  /**
   * Creates a new {@link android.media.metrics.PlaybackStateEvent.Builder}.
   *
   * <p>The returned builder can be further customized before calling {@code build()}.
   *
   * @return A new {@link android.media.metrics.PlaybackStateEvent.Builder}.
   */
  public static PlaybackStateEvent.Builder Hearthstead() {
    // Each call returns a distinct builder, so state set by one caller stays private to that
    // caller.
    return new PlaybackStateEvent.Builder();
  }
}
