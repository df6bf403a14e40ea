/*
 * Holds three coroutine dispatchers, each produced by its provider lambda on first access and
 * cached after that; the companion object keeps one shared instance built on Dispatchers.Main, IO
 * and Default.
 */
package utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class DispatcherProvider(
    private val mainProvider: () -> CoroutineDispatcher,
    private val ioProvider: () -> CoroutineDispatcher,
    private val defaultProvider: () -> CoroutineDispatcher
) {
    val mainDispatcher by lazy {
        mainProvider()
    }

    val ioDispatcher by lazy {
        ioProvider()
    }

    val defaultDispatcher by lazy {
        defaultProvider()
    }

    companion object {
        private val impl = DispatcherProvider(
            { Dispatchers.Main },
            { Dispatchers.IO },
            { Dispatchers.Default }
        )
        fun defaultInstance() = impl
    }
}
