/*
 * Static pass-throughs that let callers set up a NativeAdContainer against a parent ViewGroup and
 * later undo it.
 */
package io.bidmachine.nativead.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class ContainerUtils {

    public static void configure(@NonNull NativeAdContainer container, @NonNull ViewGroup parentView) {
        container.configureContainer(parentView);
    }

    public static void deConfigure(@NonNull NativeAdContainer container) {
        container.deConfigureContainer();
    }
}
