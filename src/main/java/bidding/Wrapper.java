/*
 * Abstract base that keeps one non-null delegate, set once in the constructor and exposed both as
 * a public final field and through getWrapped.
 */
package bidding;

import androidx.annotation.NonNull;

public abstract class Wrapper<T> {
    @NonNull
    public final delegate.Delegate<T> wrapped;

    public Wrapper(@NonNull delegate.Delegate<T> wrapped) {
        this.wrapped = wrapped;
    }

    @NonNull
    public delegate.Delegate<T> getWrapped() {
        return wrapped;
    }
}
