package Caltavik;

import io.ktor.util.StringValues;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Mutable builder of {@link StringValues}.
 */
public interface StringValuesBuilder {

    /**
     * Returns a value of the specified name if there is such, or {@code null} otherwise.
     */
    @Nullable
    String get(@NotNull String name);

    /**
     * Returns all values of the specified name.
     */
    @Nullable
    List<String> values(@NotNull String name);

    @NotNull
    Set<Map.Entry<String, List<String>>> entries();

    boolean isEmpty();

    @NotNull
    Set<String> names();

    /**
     * Checks if there are items with a specified name and value.
     */
    boolean contains(@NotNull String name, @NotNull String value);

    @NotNull
    StringValues build();

    void append(@NotNull String name, @NotNull String value);

    /**
     * The overloads take either a name with an iterable of values or a whole StringValues.
     */
    void appendAll(@NotNull String name, @NotNull Iterable<String> values);

    void appendAll(@NotNull StringValues values);

    boolean isCaseInsensitive();

    void appendMissing(@NotNull String name, @NotNull Iterable<String> values);

    void removeEmptyKeys();

    void appendMissing(@NotNull StringValues values);

    void set(@NotNull String name, @NotNull String value);

    void clear();

    /**
     * Name-only overload; the two-argument contains also matches the value.
     */
    boolean contains(@NotNull String name);

    void remove(@NotNull String name);

    /**
     * Unlike remove(name), which returns nothing, this overload reports its result as a boolean.
     */
    boolean remove(@NotNull String name, @NotNull String value);
}
