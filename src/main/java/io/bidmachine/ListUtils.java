/*
 * Wraps two objects, in the given order, in a list via Kotlin's listOf.
 */
package io.bidmachine;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ListUtils {

    public static List listOf(Object o1, Object o2) {
        return CollectionsKt.listOf(new Object[]{o1, o2});
    }

}
