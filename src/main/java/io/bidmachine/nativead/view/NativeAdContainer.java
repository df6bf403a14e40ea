package io.bidmachine.nativead.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * A native ad's view container that is set up inside, and released from, a parent view.
 */
public interface NativeAdContainer {
    void configureContainer(@NonNull ViewGroup parentView);

    void deConfigureContainer();
}
