/*
 * Extends Encoder with a name and a convert hook. The default convert ignores both arguments and
 * returns null for every value.
 */
package Caltavik;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NamedCodec extends Encoder {

    @NotNull
    String getName();

    @Nullable
    Long convert(long value);

    final class DefaultImpls {
        @Nullable
        public static Long convert(@NotNull NamedCodec codec, long value) {
            return null;
        }
    }
}
