/* Stand-in for the Smaato SDK (not served): only what this project's Smaato parts call. */
package com.smaato.sdk.core.util.collections;

import com.smaato.sdk.core.util.fi.Predicate;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class Sets {
    private Sets() {}

    /** The elements of the collection that pass the predicate, in a new set. */
    public static <T> Set<T> retainToSet(Collection<T> items, Predicate<T> predicate) {
        final Set<T> result = new HashSet<>();
        for (T item : items) if (predicate.test(item)) result.add(item);
        return result;
    }
}
