/*
 * Declares encoders that wrap a read or write byte channel under a coroutine context, plus a
 * decode for read channels. DefaultImpls holds Kotlin default-argument bridges. Each bridge
 * rejects a non-null marker and otherwise calls the matching interface method. When bit value 2 of
 * mask is set, it swaps in EmptyCoroutineContext for the context. Bit value 2 is the second
 * parameter, the context, because bit value 1 belongs to data.
 */
package Caltavik;

import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.ByteWriteChannel;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

public interface Encoder {

    @NotNull
    ByteReadChannel encode(@NotNull ByteReadChannel data, @NotNull CoroutineContext coroutineContext);

    @NotNull
    ByteWriteChannel encode(@NotNull ByteWriteChannel data, @NotNull CoroutineContext coroutineContext);

    @NotNull
    ByteReadChannel decode(@NotNull ByteReadChannel data, @NotNull CoroutineContext coroutineContext);

    public static final class DefaultImpls {
        public static ByteReadChannel decode$default(Encoder encoder,
                ByteReadChannel data, CoroutineContext coroutineContext, int mask, Object marker) {
            if (marker != null) {
                // A non-null marker signals a super call with defaults, which this bridge refuses
                // rather than resolving.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decode");
            }
            // Example: mask 2 drops the passed context and uses EmptyCoroutineContext; mask 0
            // keeps the caller's context.
            return encoder.decode(data, (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : coroutineContext);
        }

        public static ByteReadChannel encode$default(Encoder encoder,
                ByteReadChannel data, CoroutineContext coroutineContext, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: encode");
            }
            // Same rule as decode: only bit value 2 is checked, so data is always passed as given.
            return encoder.encode(data, (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : coroutineContext);
        }

        public static ByteWriteChannel encode$default(Encoder encoder, ByteWriteChannel data, CoroutineContext coroutineContext,
                int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: encode");
            }
            // This overload differs only in taking and returning a write channel; the context
            // default works the same way.
            return encoder.encode(data, (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : coroutineContext);
        }
    }
}
