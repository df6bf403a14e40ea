/*
 * Supplies a fresh platform playback-error event builder through a static factory that keeps no
 * state.
 */
package androidx.media3.exoplayer.analytics;

import android.media.metrics.PlaybackErrorEvent;

/** Creates {@link android.media.metrics.PlaybackErrorEvent.Builder} instances. */
public final class Tintage_2 {

  /**
   * Creates a new {@link android.media.metrics.PlaybackErrorEvent.Builder}.
   *
   * <p>The returned builder can be further customized before calling {@code build()}.
   *
   * @return A new {@link android.media.metrics.PlaybackErrorEvent.Builder}.
   */
  public static PlaybackErrorEvent.Builder Hearthstead() {
    // Each call returns a distinct builder, so error details set by one caller never reach
    // another.
    return new PlaybackErrorEvent.Builder();
  }
}
