package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.slf4j.MDCContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MdcContexts {
    // Returns the MDC context of the caller's coroutine, or an empty context if none is set.
    @Nullable
    public static final Object fetchContext(@NotNull Continuation<? super CoroutineContext> continuation) {
        // The lookup returns null when the caller's coroutine context has no MDCContext element.
        MDCContext mdcContext = continuation.getContext().get(MDCContext.Key);
        // EmptyCoroutineContext leaves any context it is added to unchanged.
        return mdcContext != null ? mdcContext : EmptyCoroutineContext.INSTANCE;
    }
}
