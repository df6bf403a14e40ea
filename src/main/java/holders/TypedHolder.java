package holders;

import androidx.annotation.Nullable;

/**
 * Holds one value of type T.
 */
public class TypedHolder<T> {
    @Nullable
    public T value;
}
