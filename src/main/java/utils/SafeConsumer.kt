package utils

import androidx.annotation.CallSuper

/**
 * Interface that consumes a value of type [T]. Will catch the exception and pass it to [onError]
 *
 * @param [T] - the type of the inputs to the operation.
 */
public interface SafeConsumer<T> : Action<T> {
    @CallSuper
    override fun execute(value: T) = try {
        consume(value)
    } catch (err: Throwable) {
        // Throwables from consume and from onError are both caught, so execute never propagates a
        // failure to its caller.
        try {
            onError(err)
        } catch (ignorable: Throwable) {
            // failures of the error handler are ignored
        }
    }

    /**
     * Consumes the input.
     *
     * @param [value] - input argument.
     */
    @Throws(Throwable::class)
    public fun consume(value: T)

    /**
     * By default this does nothing, so failures are dropped silently unless an implementation
     * overrides it.
     */
    @Throws(Throwable::class)
    public fun onError(throwable: Throwable) {}
}
