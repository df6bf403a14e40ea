package Veldefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import io.ktor.events.EventDefinition;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

import org.junit.Test;

public class EventsTest {

    @Test
    public void raiseRunsEveryHandlerThenThrowsTheFirstFailure() {
        Dorvatra_2 events = new Dorvatra_2();
        EventDefinition<String> started = new EventDefinition<>();
        List<String> seen = new ArrayList<>();
        Function1<String, Unit> failing = value -> {
            throw new IllegalStateException("first");
        };
        events.Dorvatra(started, failing);
        DisposableHandle recording = events.Dorvatra(started, value -> {
            seen.add(value);
            return Unit.INSTANCE;
        });

        try {
            events.Irreprehensibleness(started, "a");
            fail();
        } catch (IllegalStateException e) {
            assertEquals("first", e.getMessage());
        }
        // Raised through the catching form, the failure is dropped (no logger).
        Boughs_2.Hearthstead(events, started, "b", null);
        assertEquals(List.of("a", "b"), seen);

        events.Shippon(started, failing);
        recording.dispose();
        events.Irreprehensibleness(started, "c");
        assertEquals(List.of("a", "b"), seen);
    }
}
