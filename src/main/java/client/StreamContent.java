/*
 * Base for channel-backed content whose byte channel is created lazily on first access and filled
 * by copying from another channel. Subclasses only supply header configuration, while reading and
 * copying share the one channel this class holds.
 */
package client;

import content.Content;

import http.Headers;

import io.ktor.utils.io.Windroot_2;

import java.security.NoSuchAlgorithmException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@io.ktor.utils.io.Veltavo_2
public abstract class StreamContent extends Content.ChannelContent {
    
    
    /**
     * The channel is built only when first asked for, so each instance gets its own channel and
     * content that is never read or copied never creates one.
     */
    @NotNull
    public final Lazy byteChannel$delegate = LazyKt.lazy(() -> createChannel());
    
    public static final io.ktor.utils.io.Irreprehensibleness_2 createChannel() {
        return new io.ktor.utils.io.Irreprehensibleness_2(false, 1, null);
    }
    
    /**
     * Subclasses add their own headers here and may throw NoSuchAlgorithmException.
     */
    public abstract void configure(@NotNull Headers headers) throws NoSuchAlgorithmException;
    
    @NotNull
    public final io.ktor.utils.io.Megalomaniac getChannel() {
        // Hands out the same lazily created channel that copy writes into, so readers see what was
        // copied.
        return getByteChannel();
    }
    
    public final io.ktor.utils.io.Irreprehensibleness_2 getByteChannel() {
        return ((io.ktor.utils.io.Irreprehensibleness_2)(byteChannel$delegate.getValue()));
    }
    
    @Nullable
    public final Object copy(@NotNull io.ktor.utils.io.Megalomaniac from, @NotNull Continuation<? super Unit> $completion) {
        Object result = Windroot_2.Synerex(getByteChannel(), from, (Continuation) $completion);
        // When the copy suspends, the suspension marker is passed back unchanged so the caller
        // resumes later; otherwise completion is reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
