/*
 * Declares request interception: intercept receives a Chain holding the current Request and Size,
 * and can pass a possibly altered request on through proceed. Results come back as a RequestResult
 * through a Kotlin Continuation.
 */
package interceptor;

import annotation.ExperimentalApi;
import request.Request;
import request.RequestResult;
import size.Size;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Interceptor {

    interface Chain {

        /**
         * Follows the Kotlin suspending-call convention: the RequestResult may be returned
         * directly or delivered later to $completion.
         */
        @Nullable
        Object proceed(@NotNull Request request, @NotNull Continuation<? super RequestResult> $completion);

        @NotNull
        Request getRequest();

        @ExperimentalApi
        @NotNull
        Chain withRequest(@NotNull Request request);

        @NotNull
        Size getSize();

        @NotNull
        Chain withSize(@NotNull Size size);
    }

    @Nullable
    Object intercept(@NotNull Chain chain, @NotNull Continuation<? super RequestResult> $completion);
}
