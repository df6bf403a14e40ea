package struct;

import androidx.annotation.Nullable;

import com.explorestack.protobuf.Struct;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for BidMachine SDK internals (not served): a protobuf Struct as a plain map of its fields; null for none. */
public final class StructConverter {
    @Nullable
    public static Map<String, Object> toMap(@Nullable Struct struct) {
        return struct == null ? null : new HashMap<>(struct.getFieldsMap());
    }
}
