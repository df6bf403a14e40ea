package uiutil

import androidx.annotation.CallSuper

/**
 * Defines a runnable that reports synchronous failures instead of crashing directly.
 */
public fun interface SafeRunnable : Runnable
{
    /**
     * Runs the action without exception handling.
     * @throws Throwable Throws when the implementation fails during execution.
     */
    @Throws(Throwable::class)
    public fun runOrThrow()

    /**
     * Invoked when [runOrThrow] fails; anything thrown here is ignored.
     * - `throwable`: Failure produced during execution.
     */
    @Throws(Throwable::class)
    public fun onError(throwable: Throwable)
    {
    }

    /**
     * Runs [runOrThrow] and dispatches failures to [onError].
     */
    @CallSuper
    override fun run()
    {
        // runCatching catches any Throwable, Errors included, so run() never throws from
        // runOrThrow.
        runCatching {
            runOrThrow()
        }.onFailure {
            // A failure inside onError is swallowed as well, so nothing ever propagates out of
            // run().
            runCatching {
                onError(it)
            }
        }
    }
}
