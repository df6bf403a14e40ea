/*
 * Keeps values in a map keyed by K and answers each typed read by looking up the raw object and
 * handing it to a ValueConverter. By default the map is a ConcurrentHashMap and the converter is
 * lenient. Every access goes through getStorage, so a subclass that overrides it redirects all
 * reads and writes.
 */
package storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MapKeyValueStorage<K> implements KeyValueStorage<K> {

    @NonNull
    public final ValueConverter converter;
    @NonNull
    public final Map<K, Object> storage;

    /**
     * ConcurrentHashMap rejects null keys and values, so put and restore with nulls throw
     * NullPointerException under this constructor.
     */
    public MapKeyValueStorage() {
        this(new ConcurrentHashMap<>(), new LenientValueConverter());
    }

    public MapKeyValueStorage(@NonNull Map<K, Object> storage, @NonNull ValueConverter converter) {
        this.storage = storage;
        this.converter = converter;
    }

    public void put(@NonNull K key, @NonNull Object value) {
        getStorage().put(key, value);
    }

    /**
     * Clears first, so the result holds exactly the given entries, and null data leaves the
     * storage empty.
     */
    public void restore(@Nullable Map<K, Object> data) {
        clear();
        if (data != null) {
            getStorage().putAll(data);
        }
    }

    public void clear() {
        getStorage().clear();
    }

    @Override
    public boolean contains(@NonNull K key) {
        return getStorage().containsKey(key);
    }

    @Override
    @Nullable
    public <T> T getAs(@NonNull K key, @Nullable T defaultValue) throws Exception {
        // When the key is missing, defaultValue is returned by getObject and then passed through
        // the converter as the value, so a default can come back converted.
        return converter.convertAs(getObject(key, defaultValue), defaultValue);
    }

    @Nullable
    @Override
    public List<Object> getList(@NonNull K key) {
        return converter.convertList(getObject(key, null));
    }

    @Nullable
    @Override
    public Map<Object, Object> getMap(@NonNull K key) {
        return converter.convertMap(getObject(key, null));
    }

    @Override
    public boolean getBoolean(@NonNull K key, boolean defaultValue) {
        // The primitive default is boxed as the fallback value. If the key is missing, the
        // converter sees that default and returns it; if the key holds an unconvertible value, it
        // still falls back to defaultValue.
        return converter.getBoolean(getObject(key, defaultValue), defaultValue);
    }

    @Nullable
    @Override
    public Boolean getBooleanObject(@NonNull K key, @Nullable Boolean defaultValue) {
        return converter.convertBoolean(getObject(key, defaultValue), defaultValue);
    }

    @Override
    public double getDouble(@NonNull K key, double defaultValue) {
        return converter.getDouble(getObject(key, defaultValue), defaultValue);
    }

    @Nullable
    @Override
    public Double getDoubleObject(@NonNull K key, @Nullable Double defaultValue) {
        return converter.convertDouble(getObject(key, defaultValue), defaultValue);
    }

    @Override
    public float getFloat(@NonNull K key, float defaultValue) {
        return converter.getFloat(getObject(key, defaultValue), defaultValue);
    }

    @Nullable
    @Override
    public Float getFloatObject(@NonNull K key, @Nullable Float defaultValue) {
        return converter.convertFloat(getObject(key, defaultValue), defaultValue);
    }

    @Override
    public int getInt(@NonNull K key, int defaultValue) {
        return converter.getInt(getObject(key, defaultValue), defaultValue);
    }

    @Nullable
    @Override
    public Integer getIntegerObject(@NonNull K key, @Nullable Integer defaultValue) {
        return converter.convertInteger(getObject(key, defaultValue), defaultValue);
    }

    @Nullable
    @Override
    public String getString(@NonNull K key, @Nullable String defaultValue) {
        return converter.convertString(getObject(key, defaultValue), defaultValue);
    }

    @Nullable
    @Override
    public Object getObject(@NonNull K key, @Nullable Object defaultValue) {
        // The check uses containsKey, not a null result. A key stored with a null value, in a map
        // that allows nulls, therefore returns null rather than defaultValue.
        return contains(key) ? getStorage().get(key) : defaultValue;
    }

    @NonNull
    public Map<K, Object> getStorage() {
        return storage;
    }
}
