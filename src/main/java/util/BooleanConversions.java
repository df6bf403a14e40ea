package util;

import org.jetbrains.annotations.Nullable;

public final class BooleanConversions {
   // 1 maps to true, 0 to false, any other value or null to null.
   @Nullable
   public static final Boolean integerToBoolean(@Nullable Integer value) {
      return value != null && value == 1 ? Boolean.TRUE : (value != null && value == 0 ? Boolean.FALSE : null);
   }

   public static final int booleanToInt(boolean value) {
      return value ? 1 : 0;
   }

   @Nullable
   public static final Integer booleanToInteger(@Nullable Boolean value) {
      // Null stays null; true becomes 1 and false 0, so integerToBoolean maps the result back
      // unchanged.
      return value != null ? booleanToInt(value) : null;
   }
}
