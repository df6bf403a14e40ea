package io.bidmachine;

import android.app.Activity;

import androidx.annotation.Nullable;

/**
 * Gives a network ad the context to load and show with.
 */
public interface ContextProvider {
    @Nullable
    Activity getActivity();
}
