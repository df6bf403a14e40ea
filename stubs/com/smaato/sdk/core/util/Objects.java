/* Stand-in for the Smaato SDK (not served): only what this project's Smaato parts call. */
package com.smaato.sdk.core.util;

import androidx.annotation.Nullable;

import com.smaato.sdk.core.util.fi.Consumer;

public final class Objects {
    private Objects() {}

    public static <T> T requireNonNull(@Nullable T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    public static <T> void onNotNull(@Nullable T value, Consumer<T> action) {
        if (value != null) action.accept(value);
    }
}
