/*
 * Stand-in for the Flutter embedding's PlatformViewFactory: makes the native view for one view id.
 */
package io.flutter.plugin.platform;

import android.content.Context;

import io.flutter.plugin.common.StandardMessageCodec;

public abstract class PlatformViewFactory {
    /** The codec names the format of the creation args, which arrive here as Java objects. */
    public PlatformViewFactory(StandardMessageCodec createArgsCodec) {
    }

    public abstract PlatformView create(Context context, int viewId, Object args);
}
