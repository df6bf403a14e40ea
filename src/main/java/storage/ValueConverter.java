/*
 * Declares conversion of raw values into typed results with a caller-supplied default. The default
 * methods derive null-returning and primitive variants from the boxed converters.
 */
package storage;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

public interface ValueConverter {

    @Nullable
    <T> T convertAs(@Nullable Object value, @Nullable T defaultValue) throws Exception;

    // Basic Types
    @Nullable
    String convertString(@Nullable Object value, @Nullable String defaultValue);

    // Primitives
    @Nullable
    Integer convertInteger(@Nullable Object value, @Nullable Integer defaultValue);

    @Nullable
    Float convertFloat(@Nullable Object value, @Nullable Float defaultValue);

    @Nullable
    Double convertDouble(@Nullable Object value, @Nullable Double defaultValue);

    @Nullable
    Boolean convertBoolean(@Nullable Object value, @Nullable Boolean defaultValue);

    // Collections
    @Nullable
    List<Object> convertList(@Nullable Object value);

    @Nullable
    Map<Object, Object> convertMap(@Nullable Object value);

    // Optional
    @Nullable
    default String getString(@Nullable Object value) {
        return convertString(value, null);
    }

    /**
     * Conversion runs with a null default, so defaultValue is used only when the converter returns
     * null, for example when the value is missing or has the wrong type.
     */
    default boolean getBoolean(@Nullable Object value, boolean defaultValue) {
        Boolean result = getBooleanObject(value);
        return result != null ? result : defaultValue;
    }

    @Nullable
    default Boolean getBooleanObject(@Nullable Object value) {
        return convertBoolean(value, null);
    }

    /**
     * Unboxing is safe because a null result is replaced by defaultValue before the int is
     * returned.
     */
    default int getInt(@Nullable Object value, int defaultValue) {
        Integer result = getIntegerObject(value);
        return result != null ? result : defaultValue;
    }

    @Nullable
    default Integer getIntegerObject(@Nullable Object value) {
        return convertInteger(value, null);
    }

    default float getFloat(@Nullable Object value, float defaultValue) {
        Float result = getFloatObject(value);
        return result != null ? result : defaultValue;
    }

    @Nullable
    default Float getFloatObject(@Nullable Object value) {
        return convertFloat(value, null);
    }

    default double getDouble(@Nullable Object value, double defaultValue) {
        Double result = getDoubleObject(value);
        return result != null ? result : defaultValue;
    }

    @Nullable
    default Double getDoubleObject(@Nullable Object value) {
        return convertDouble(value, null);
    }

    @Nullable
    default <T> T getAs(@Nullable Object value) throws Exception {
        return convertAs(value, null);
    }
}
