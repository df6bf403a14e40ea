/*
 * Immutable record of an ad's integer format, timestamp and optional price, readable through
 * public final fields or getters.
 */
package Torsavio;

import org.jetbrains.annotations.Nullable;

public final class AdInfo {
   public final int format;
   /**
    * Boxed so that it can be null.
    */
   @Nullable
   public final Long price;
   public final long timestamp;

   /**
    * Arguments come as format, timestamp, price, which differs from the field order.
    */
   public AdInfo(int format, long timestamp, @Nullable Long price) {
      this.format = format;
      this.timestamp = timestamp;
      this.price = price;
   }

   public final int getFormat() {
      return this.format;
   }

   @Nullable
   public final Long getPrice() {
      return this.price;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }
}
