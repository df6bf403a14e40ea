/*
 * Converts loosely typed values to the requested type, accepting near matches that the strict
 * converter rejects. Each method first tries the exact type through the strict delegate. It then
 * tries related numeric types, and then parsing a string form. Parse failures are logged and end
 * in the caller's default.
 */
package storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging.Logger;

import java.util.List;
import java.util.Map;

public class LenientValueConverter implements ValueConverter {

    /**
     * Used for exact-type checks only. Each of its one-argument getters returns null on a type
     * mismatch, which is what lets the fallback chains below continue.
     */
    @NonNull
    public final ValueConverter delegate = new StrictValueConverter();

    @Override
    @Nullable
    public <T> T convertAs(@Nullable Object value, @Nullable T defaultValue) throws Exception {
        return delegate.convertAs(value, defaultValue);
    }

    @Override
    @Nullable
    public String convertString(@Nullable Object value, @Nullable String defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        String str = delegate.getString(value);
        if (str != null) {
            return str;
        }
        try {
            return String.valueOf(value);
        } catch (Exception e) {
            Logger.log(e);
            return defaultValue;
        }
    }

    @Override
    @Nullable
    public Integer convertInteger(@Nullable Object value, @Nullable Integer defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        Integer integer = delegate.getIntegerObject(value);
        if (integer != null) {
            return integer;
        }
        Double doubleValue = delegate.getDoubleObject(value);
        if (doubleValue != null) {
            return doubleValue.intValue();
        }
        Float floatValue = delegate.getFloatObject(value);
        if (floatValue != null) {
            return floatValue.intValue();
        }
        String str = delegate.getString(value);
        if (str != null) {
            try {
                return Integer.valueOf(str);
            } catch (Exception e) {
                Logger.log(e);
            }
        }
        return defaultValue;
    }

    @Override
    @Nullable
    public Float convertFloat(@Nullable Object value, @Nullable Float defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        Float floatValue = delegate.getFloatObject(value);
        if (floatValue != null) {
            return floatValue;
        }
        Integer intValue = delegate.getIntegerObject(value);
        if (intValue != null) {
            return intValue.floatValue();
        }
        // This calls the lenient getString, not the delegate's, so any value is stringified. A
        // Double 2.5 becomes "2.5" and parses to 2.5f, and a Boolean true becomes "true", which
        // fails to parse and gives the default.
        String str = getString(value);
        if (str != null) {
            try {
                return Float.valueOf(str);
            } catch (Exception e) {
                Logger.log(e);
            }
        }
        return defaultValue;
    }

    @Override
    @Nullable
    public Double convertDouble(@Nullable Object value, @Nullable Double defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        Double doubleValue = delegate.getDoubleObject(value);
        if (doubleValue != null) {
            return doubleValue;
        }
        Integer intValue = delegate.getIntegerObject(value);
        if (intValue != null) {
            return intValue.doubleValue();
        }
        // As in convertFloat, this is the lenient getString: a Float 1.5f becomes "1.5" and parses
        // to 1.5, and a Long 7L becomes "7" and parses to 7.0.
        String str = getString(value);
        if (str != null) {
            try {
                return Double.valueOf(str);
            } catch (Exception e) {
                Logger.log(e);
            }
        }
        return defaultValue;
    }

    @Override
    @Nullable
    public Boolean convertBoolean(@Nullable Object value, @Nullable Boolean defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        Boolean booleanValue = delegate.getBooleanObject(value);
        if (booleanValue != null) {
            return booleanValue;
        }
        // Only an actual String is parsed. Boolean.valueOf does not throw and returns true only
        // for "true" in any letter case, so "yes" gives false rather than defaultValue.
        String str = delegate.getString(value);
        if (str != null) {
            try {
                return Boolean.valueOf(str);
            } catch (Exception e) {
                Logger.log(e);
            }
        }
        return defaultValue;
    }

    @Override
    @Nullable
    public List<Object> convertList(@Nullable Object value) {
        return delegate.convertList(value);
    }

    @Override
    @Nullable
    public Map<Object, Object> convertMap(@Nullable Object value) {
        return delegate.convertMap(value);
    }
}
