/*
 * Reads one T back from a kotlinx Decoder; getDescriptor reports the serial shape it expects.
 */
package Zenvifen;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import org.jetbrains.annotations.NotNull;

public interface ValueDecoder<T> {
    T deserialize(@NotNull Decoder decoder);

    @NotNull
    SerialDescriptor getDescriptor();
}
