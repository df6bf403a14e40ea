package Zenvifen;

import org.jetbrains.annotations.NotNull;

public interface BinaryCodec extends ModuleProvider {

    /**
     * Buffer must be non-null. The result is unannotated, so null is possible when T allows it.
     */
    public <T> T decode(@NotNull ValueDecoder<? extends T> deserializer, @NotNull byte[] buffer);

    /**
     * Serializes [value] into a corresponding byte array using a given [serializer].
     */
    @NotNull
    public <T> byte[] encode(@NotNull ValueEncoder<? super T> serializer, T value);
}
