/*
 * Declares a loader that starts loading for an event id, event type, optional type and event data,
 * with a list of EventRecord values; it returns the LoadTask, and the callback takes a list of
 * EventRecord.
 */
package utils;

import events.EventRecord;

import io.bidmachine.rendering.model.EventType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tasks.LoadTask;

public interface EventLoader {

    @NotNull
    LoadTask<?> load(@NotNull String id, @NotNull EventType eventType, @Nullable String type, @NotNull List<EventRecord> value, @NotNull String eventData, @NotNull Function1<? super List<EventRecord>, Unit> callback);
}
