/*
 * Functional interface that maps one input to an output that may be null.
 */
package Fennetor;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface Megalomaniac<From, To> {
    @Nullable
    To apply(From input);
}
