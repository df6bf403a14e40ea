package support;

import androidx.annotation.Nullable;
import java.util.Map;

/** Stand-in for BidMachine SDK internals (not served): reads a value from a response's extras. */
public class ExtrasReader {
    @Nullable
    public static String getString(@Nullable Map<String, String> extras, @Nullable String key) {
        return extras == null ? null : extras.get(key);
    }
}
