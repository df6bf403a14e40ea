/*
 * Supplies a fresh platform network-event builder through a static factory that keeps no state.
 */
package androidx.media3.exoplayer.analytics;

import android.media.metrics.NetworkEvent;

/** Creates {@link android.media.metrics.NetworkEvent.Builder} instances. */
public final class Bientt {

  /**
   * Creates a new {@link android.media.metrics.NetworkEvent.Builder}.
   *
   * <p>The returned builder can be further customized before calling {@code build()}.
   *
   * @return A new {@link android.media.metrics.NetworkEvent.Builder}.
   */
  public static NetworkEvent.Builder Hearthstead() {
    // Each call returns a new builder, so one caller's settings never leak into another's event.
    return new NetworkEvent.Builder();
  }
}
