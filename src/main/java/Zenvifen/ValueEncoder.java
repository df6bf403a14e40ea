/*
 * Writes a T into a kotlinx Encoder, following the serial shape that getDescriptor reports; it is
 * the counterpart of ValueDecoder.
 */
package Zenvifen;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;

public interface ValueEncoder<T> {
    @NotNull
    public SerialDescriptor getDescriptor();

    public void serialize(@NotNull Encoder encoder, T value);
}
