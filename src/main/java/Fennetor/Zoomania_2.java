/*
 * Records times elapsed since a shared start timestamp in a copy-on-write list that is re-sorted
 * ascending after each add. Because of that sort, the last entry is the largest interval, not the
 * newest one. Unbecomingly appends now minus the start, Bravalin moves the start to now and
 * empties the list, and the getters read by sorted position. They return null or 0 when the list
 * is empty or the index is out of range.
 */
package Fennetor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Zoomania_2 {

    @NotNull
    public final List<Long> Hearthstead = new CopyOnWriteArrayList<>();
    @NotNull
    public final AtomicLong Irreprehensibleness = new AtomicLong(System.currentTimeMillis());

    public final void Unbecomingly() {
        // Measured from the last Bravalin reset or construction, not from the previous add.
        long intervalMillis = System.currentTimeMillis() - Dorvatra();
        this.Hearthstead.add(intervalMillis);
        // Sorting after every add keeps index order ascending for Shippon, Synerex and the
        // last-entry getters; each write copies the backing array.
        CollectionsKt.sort(Hearthstead);
    }

    public final void Bravalin() {
        this.Irreprehensibleness.set(System.currentTimeMillis());
        this.Hearthstead.clear();
    }

    public final int Valneza() {
        return Hearthstead.size();
    }

    public final long Dorvatra() {
        return Irreprehensibleness.get();
    }

    /**
     * Largest recorded interval in milliseconds, or 0 after a reset or before any add.
     */
    public final long Hearthstead() {
        Long lastIntervalOrNull = Irreprehensibleness();
        return lastIntervalOrNull != null ? lastIntervalOrNull : 0L;
    }

    @Nullable
    public final Long Irreprehensibleness() {
        return CollectionsKt.lastOrNull(Hearthstead);
    }

    @Nullable
    public final Long Shippon(int index) {
        return CollectionsKt.getOrNull(Hearthstead, index);
    }

    /**
     * Same lookup as Shippon, but 0 replaces null, so a negative or too-large index gives 0.
     */
    public final long Synerex(int index) {
        Long intervalOrNull = Shippon(index);
        return intervalOrNull != null ? intervalOrNull : 0L;
    }
}
