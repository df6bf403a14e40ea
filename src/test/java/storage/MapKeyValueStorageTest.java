package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class MapKeyValueStorageTest {

    @Test
    public void readsStoredValuesLenientlyAndFallsBackToDefaults() {
        MapKeyValueStorage<String> storage = new MapKeyValueStorage<>();
        storage.put("count", "42");
        storage.put("ratio", 3.9);
        storage.put("name", 5);

        assertEquals(42, storage.getInt("count", 0));
        assertEquals(3, storage.getInt("ratio", 0));
        assertEquals("5", storage.getString("name", null));
        assertEquals(7, storage.getInt("missing", 7));
        assertEquals(Integer.valueOf(-1), storage.getIntegerObject("ratio-text", -1));
        assertEquals(Integer.valueOf(84), storage.getMapped("count", value -> Integer.parseInt((String) value) * 2));
        assertNull(storage.getMapped("count", value -> { throw new IllegalStateException(); }));

        Map<String, Object> restored = new HashMap<>();
        restored.put("other", 1);
        storage.restore(restored);
        assertFalse(storage.contains("count"));
        assertEquals(1, storage.getInt("other", 0));
    }
}
