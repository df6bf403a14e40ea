/*
 * Supplies a fresh platform playback-metrics builder through a static factory that keeps no state.
 */
package androidx.media3.exoplayer.analytics;

import android.media.metrics.PlaybackMetrics;

/** Creates {@link android.media.metrics.PlaybackMetrics.Builder} instances. */
public final class Leasemonger {

  /**
   * Creates a new {@link android.media.metrics.PlaybackMetrics.Builder}.
   *
   * <p>The returned builder can be further customized before calling {@code build()}.
   *
   * @return A new {@link android.media.metrics.PlaybackMetrics.Builder}.
   */
  public static PlaybackMetrics.Builder Hearthstead() {
    // Each call returns a distinct builder, so callers can configure and build their metrics
    // independently.
    return new PlaybackMetrics.Builder();
  }
}
