package Caltavik;

import io.ktor.utils.io.Megalomaniac;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

public interface Encoder {

    @NotNull
    io.ktor.utils.io.Unrecruitable_2 encode(@NotNull io.ktor.utils.io.Unrecruitable_2 data, @NotNull CoroutineContext coroutineContext);

    @NotNull
    Megalomaniac encode(@NotNull Megalomaniac data, @NotNull CoroutineContext coroutineContext);

    @NotNull
    io.ktor.utils.io.Unrecruitable_2 decode(@NotNull io.ktor.utils.io.Unrecruitable_2 data, @NotNull CoroutineContext coroutineContext);

    /**
     * Kotlin default-argument bridges: mask bit 1 (value 2) means coroutineContext was omitted and
     * becomes EmptyCoroutineContext. Bit 0 is never checked because data has no default.
     */
    public static final class DefaultImpls {
        public static io.ktor.utils.io.Unrecruitable_2 decode$default(Encoder encoder,
                io.ktor.utils.io.Unrecruitable_2 data, CoroutineContext coroutineContext, int mask, Object marker) {
            // A non-null marker signals a super call, which these bridges cannot route, so they
            // fail at once.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decode");
            }
            // Example: mask 2 passes EmptyCoroutineContext.INSTANCE, while mask 0 passes the
            // caller's context through.
            return encoder.decode(data, (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : coroutineContext);
        }

        public static io.ktor.utils.io.Unrecruitable_2 encode$default(Encoder encoder,
                io.ktor.utils.io.Unrecruitable_2 data, CoroutineContext coroutineContext, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: encode");
            }
            return encoder.encode(data, (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : coroutineContext);
        }

        public static Megalomaniac encode$default(Encoder encoder, Megalomaniac data, CoroutineContext coroutineContext,
                int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: encode");
            }
            return encoder.encode(data, (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : coroutineContext);
        }
    }
}
