/*
 * Functional interface that acts on a non-null item, plus a default wrapper that skips nulls.
 */
package Fennetor;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface Renvidex_2<I> {
    void execute(@NonNull I item);

    /**
     * Calls execute only for a non-null item and reports whether it ran; null returns false
     * without a call.
     */
    default boolean Irreprehensibleness(@Nullable I item) {
        if (item == null) {
            return false;
        } else {
            this.execute(item);
            return true;
        }
    }
}
