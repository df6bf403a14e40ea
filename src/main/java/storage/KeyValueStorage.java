/*
 * Defines typed reads from a key-value store whose values are untyped objects. Implementations
 * supply the two-argument getters. The default methods fill in fixed defaults or map raw values
 * through a caller-supplied function.
 */
package storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.Function;

import java.util.List;
import java.util.Map;

public interface KeyValueStorage<K> {

    @Nullable
    <T> T getAs(@NonNull K key, @Nullable T defaultValue) throws Exception;

    @Nullable
    List<Object> getList(@NonNull K key);

    @Nullable
    Map<Object, Object> getMap(@NonNull K key);

    @Nullable
    Object getObject(@NonNull K key, @Nullable Object defaultValue);

    @Nullable
    String getString(@NonNull K key, @Nullable String defaultValue);

    @Nullable
    Integer getIntegerObject(@NonNull K key, @Nullable Integer defaultValue);

    int getInt(@NonNull K key, int defaultValue);

    @Nullable
    Float getFloatObject(@NonNull K key, @Nullable Float defaultValue);

    float getFloat(@NonNull K key, float defaultValue);

    @Nullable
    Double getDoubleObject(@NonNull K key, @Nullable Double defaultValue);

    double getDouble(@NonNull K key, double defaultValue);

    @Nullable
    Boolean getBooleanObject(@NonNull K key, @Nullable Boolean defaultValue);

    boolean getBoolean(@NonNull K key, boolean defaultValue);

    boolean contains(@NonNull K key);

    /**
     * Passes null as the default, so a missing key yields null unless the implementation decides
     * otherwise.
     */
    @Nullable
    default <T> T getAs(@NonNull K key) throws Exception {
        return getAs(key, null);
    }

    /**
     * A missing or unconvertible value reads as false, just as getInt reads 0, getFloat 0.f and
     * getDouble 0.0.
     */
    default boolean getBoolean(@NonNull K key) {
        return getBoolean(key, false);
    }

    /**
     * Unlike the other boxed one-argument getters, which pass null, this one passes false, so a
     * caller cannot tell a missing key from a stored false.
     */
    @Nullable
    default Boolean getBooleanObject(@NonNull K key) {
        return getBooleanObject(key, false);
    }

    default int getInt(@NonNull K key) {
        return getInt(key, 0);
    }

    @Nullable
    default Integer getIntegerObject(@NonNull K key) {
        return getIntegerObject(key, null);
    }

    default float getFloat(@NonNull K key) {
        return getFloat(key, 0.f);
    }

    @Nullable
    default Float getFloatObject(@NonNull K key) {
        return getFloatObject(key, null);
    }

    default double getDouble(@NonNull K key) {
        return getDouble(key, 0.0);
    }

    @Nullable
    default Double getDoubleObject(@NonNull K key) {
        return getDoubleObject(key, null);
    }

    @Nullable
    default String getString(@NonNull K key) {
        return getString(key, null);
    }

    @Nullable
    default Object getObject(@NonNull K key) {
        return getObject(key, null);
    }

    /**
     * When the key is missing, the default itself is passed through mapper. A null raw value
     * returns null, not defaultValue. Any exception from the lookup or the mapper returns
     * defaultValue: for example, stored "abc" with a parsing mapper that throws gives
     * defaultValue.
     */
    @Nullable
    default <T> T getMapped(@NonNull K key, @Nullable T defaultValue, @NonNull Function<Object, T> mapper) {
        try {
            Object value = getObject(key, defaultValue);
            return value != null ? mapper.apply(value) : null;
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    @Nullable
    default <T> T getMapped(@NonNull K key, @NonNull Function<Object, T> mapper) {
        return getMapped(key, null, mapper);
    }

}
