/*
 * Converts only values that already have the requested runtime type, returning the default for
 * anything else. Lists and maps are copied, and empty ones become null.
 */
package storage;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StrictValueConverter implements ValueConverter {

    @Override
    @Nullable
    public Integer convertInteger(@Nullable Object value, @Nullable Integer defaultValue) {
        // The Long 5L or the String "5" is not an Integer, so either gives defaultValue.
        if (value instanceof Integer) {
            return (Integer) value;
        } else {
            return defaultValue;
        }
    }

    @Override
    @Nullable
    public Float convertFloat(@Nullable Object value, @Nullable Float defaultValue) {
        if (value instanceof Float) {
            return (Float) value;
        } else {
            return defaultValue;
        }
    }

    @Override
    @Nullable
    public <T> T convertAs(@Nullable Object value, @Nullable T defaultValue) throws Exception {
        // The cast is unchecked and cannot fail here because of erasure. A wrong type surfaces as
        // a ClassCastException where the caller uses the result.
        return value != null ? (T) value : defaultValue;
    }

    @Override
    @Nullable
    public Boolean convertBoolean(@Nullable Object value, @Nullable Boolean defaultValue) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        } else {
            return defaultValue;
        }
    }

    @Override
    @Nullable
    public List<Object> convertList(@Nullable Object value) {
        // An empty list gives null, not an empty list. A non-empty list is returned as a shallow
        // copy, so changing the result does not alter the stored list.
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            if (!list.isEmpty()) {
                return new ArrayList<>(list);
            }
        }
        return null;
    }

    @Override
    @Nullable
    public Double convertDouble(@Nullable Object value, @Nullable Double defaultValue) {
        if (value instanceof Double) {
            return (Double) value;
        } else {
            return defaultValue;
        }
    }

    @Override
    @Nullable
    public String convertString(@Nullable Object value, @Nullable String defaultValue) {
        if (value instanceof String) {
            return (String) value;
        } else {
            return defaultValue;
        }
    }

    @Override
    @Nullable
    public Map<Object, Object> convertMap(@Nullable Object value) {
        // As with lists, an empty map gives null, and a non-empty one is shallowly copied into a
        // new HashMap.
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (!map.isEmpty()) {
                return new HashMap<>(map);
            }
        }
        return null;
    }
}
