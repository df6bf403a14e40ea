/*
 * Bundles four coroutine dispatchers (main, main-immediate, IO, default) behind provider lambdas
 * and resolves each one lazily on first read. The shared set returned by mainInstance uses the
 * kotlinx Dispatchers, while other sets can pass their own providers.
 */
package io.bidmachine.rendering.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatcherSet(
    private val mainProvider: () -> CoroutineDispatcher,
    private val mainImmediateProvider: () -> CoroutineDispatcher,
    private val ioProvider: () -> CoroutineDispatcher,
    private val defaultProvider: () -> CoroutineDispatcher
) {

    companion object {

        @JvmStatic
        fun mainInstance(): DispatcherSet {
            return instance
        }

        private val instance = DispatcherSet(
            { Dispatchers.Main },
            { Dispatchers.Main.immediate },
            { Dispatchers.IO },
            { Dispatchers.Default },
        )
    }

    /**
     * Each provider runs at most once, on first access, under the default synchronized lazy mode,
     * and later reads return the cached dispatcher.
     */
    val mainDispatcher by lazy { mainProvider() }
    val mainImmediateDispatcher by lazy { mainImmediateProvider() }
    val ioDispatcher by lazy { ioProvider() }
    val defaultDispatcher by lazy { defaultProvider() }
}
