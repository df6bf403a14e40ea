/*
 * Declares a single callback that receives request data, a status, headers, a channel and content,
 * and runs in the given coroutine context; its Object result may be null.
 */
package client;

import content.Content;

import http.Headers;
import http.HttpStatus;

import io.ktor.utils.io.Unrecruitable_2;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@io.ktor.utils.io.Veltavo_2
public interface RequestExecutor {
    @Nullable
    Object execute(@NotNull RequestData requestData, @NotNull HttpStatus status, @NotNull Headers headers, @NotNull Unrecruitable_2 channel, @NotNull Content content, @NotNull CoroutineContext coroutineContext);
}
