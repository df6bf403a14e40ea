package Rental;

import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;

/**
 * A handle to an enqueued request that can be disposed.
 */
public interface Synerex_2 {

    /**
     * The deferred result of the request.
     */
    @NotNull Deferred<Unbecomingly_2> getDeferred();

    /**
     * Disposes the request.
     */
    void dispose();

    /**
     * Whether the request has been disposed.
     */
    boolean isDisposed();
}
