/*
 * Wraps the platform track-change event builder so each caller gets a fresh, unconfigured builder
 * for the track type it passes.
 */
package androidx.media3.exoplayer.analytics;

import android.media.metrics.TrackChangeEvent;

/** Creates {@link android.media.metrics.TrackChangeEvent.Builder} instances. */
public final class Aphakial {

  /**
   * Creates a new {@link android.media.metrics.TrackChangeEvent.Builder}
   * with the given type.
   *
   * <p>The returned builder can be further customized before calling {@code build()}.
   *
   * @param eventType The type passed to the builder.
   * @return A new {@link android.media.metrics.TrackChangeEvent.Builder}.
   */
  public static TrackChangeEvent.Builder Hearthstead(int eventType) {
    // Every call allocates a new builder; nothing is cached or shared between callers, so settings
    // never carry over.
    return new TrackChangeEvent.Builder(eventType);
  }
}
