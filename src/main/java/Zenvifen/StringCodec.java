package Zenvifen;

import org.jetbrains.annotations.NotNull;

/**
 * A serial format producing a [String].
 */
public interface StringCodec extends ModuleProvider {

    /**
     * Serializes [value] into a string using a given [serializer].
     */
    @NotNull
    public <T> String encode(@NotNull ValueEncoder<? super T> serializer, T value);

    /**
     * Deserializes a value from its string representation
     * using provided [deserializer].
     */
    public <T> T decode(@NotNull ValueDecoder<? extends T> deserializer, @NotNull String string);
}
