/*
 * Loads its string-keyed entries from a protobuf Struct by converting it to a map with
 * StructConverter and replacing all current entries through restore.
 */
package storage;

import struct.StructConverter;

import androidx.annotation.Nullable;

import com.explorestack.protobuf.Struct;

public class StructKeyValueStorage extends MapKeyValueStorage<String> {

    public void restoreFromStruct(@Nullable Struct struct) {
        restore(StructConverter.toMap(struct));
    }
}
