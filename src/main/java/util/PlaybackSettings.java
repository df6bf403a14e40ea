/*
 * Mutable holder for the playback timeout, rate, looping flag and prepared flag, reachable through
 * both public fields and accessors. The constructor seeds each field with a value equal to its
 * DEFAULT_ constant.
 */
package util;

import java.util.concurrent.TimeUnit;

public class PlaybackSettings {
   /**
    * Stored in milliseconds; setTimeoutSeconds converts seconds into this field.
    */
   public long timeoutMillis;
   public float rate;
   public boolean looping;
   public boolean prepared;
   public static final long DEFAULT_TIMEOUT_SECONDS = 1L;
   public static final float DEFAULT_RATE = 1.0F;
   public static final boolean DEFAULT_LOOPING = false;
   public static final boolean DEFAULT_PREPARED = false;

   public boolean isLooping() {
      return this.looping;
   }

   public float getRate() {
      return this.rate;
   }

   public long getTimeoutMillis() {
      return this.timeoutMillis;
   }

   public void setRate(float rate) {
      this.rate = rate;
   }

   public boolean isPrepared() {
      return this.prepared;
   }

   public void setPrepared(boolean prepared) {
      this.prepared = prepared;
   }

   public void setLooping(boolean looping) {
      this.looping = looping;
   }

   public void setTimeoutMillis(long timeoutMillis) {
      this.timeoutMillis = timeoutMillis;
   }

   public void setTimeoutSeconds(long seconds) {
      // Example: 2 seconds stores 2000. TimeUnit saturates at Long.MAX_VALUE for second counts
      // that would overflow.
      this.setTimeoutMillis(TimeUnit.SECONDS.toMillis(seconds));
   }

   public PlaybackSettings() {
      // These are literals, so they must be kept equal to the DEFAULT_ constants by hand; 1 second
      // gives 1000 ms.
      this.timeoutMillis = TimeUnit.SECONDS.toMillis(1L);
      this.rate = 1.0F;
      this.looping = false;
      this.prepared = false;
   }
}
