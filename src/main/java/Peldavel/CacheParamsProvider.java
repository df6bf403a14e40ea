/*
 * Shaped as a Kotlin suspend function, so the Continuation receives any result that is not
 * returned directly.
 */
package Peldavel;

import kotlin.coroutines.Continuation;

public interface CacheParamsProvider {
    Object getCacheParams(Object obj, Continuation continuation);
}
