/*
 * Returns current unless it is null; only then is the builder run.
 */
package Fennetor

@PublishedApi
internal inline fun <R> valueOrBuild(current: R?, valueBuilder: () -> R): R = current ?: valueBuilder()
