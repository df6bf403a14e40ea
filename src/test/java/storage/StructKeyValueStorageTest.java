package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.explorestack.protobuf.Struct;
import org.junit.Test;

public class StructKeyValueStorageTest {

    @Test
    public void restoringFromAStructReplacesTheEntries() {
        StructKeyValueStorage storage = new StructKeyValueStorage();
        storage.put("old", 1);
        Struct config = new Struct();
        config.getFieldsMap().put("timeout", "30");

        storage.restoreFromStruct(config);

        assertFalse(storage.contains("old"));
        assertEquals(30, storage.getInt("timeout", 0));
    }
}
