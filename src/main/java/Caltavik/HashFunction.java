/*
 * Declares a hash that is fed byte ranges through update and read through digest. The nested
 * bridge fills in omitted range arguments, so a caller can hash a whole array without giving
 * offset or length.
 */
package Caltavik;

import org.jetbrains.annotations.NotNull;

public interface HashFunction {

    void update(@NotNull byte[] bytes, int offset, int length);

    @NotNull
    byte[] digest();

    public static final class DefaultImpls {
        // Kotlin default-argument bridge: bits 1 and 2 of mask mean offset and length were omitted
        public static void update$default(HashFunction hashFunction, byte[] bytes, int offset, int length, int mask,
                Object marker) {
            // A non-null marker means a super call with defaults, which is rejected.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: update");
            }
            // Example: mask 6 on a 10-byte array uses offset 0 and length 10, hashing every byte.
            hashFunction.update(bytes, (mask & 2) != 0 ? 0 : offset, (mask & 4) != 0 ? bytes.length : length);
        }
    }
}
