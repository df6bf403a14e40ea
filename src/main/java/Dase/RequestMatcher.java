/*
 * Predicate that decides whether a non-null Quatenor_2 request matches.
 */
package Dase;

import org.jetbrains.annotations.NotNull;

public interface RequestMatcher {
    public boolean matches(@NotNull Quatenor_2 request);
}
