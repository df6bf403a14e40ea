/*
 * Stand-in for the Flutter embedding's PlatformViewsController: holds the registry and makes a view when the
 * Dart side (the host here) asks for one of a registered type.
 */
package io.flutter.plugin.platform;

import android.content.Context;

public class PlatformViewsController {
    private final Context context;
    private final PlatformViewRegistry registry = new PlatformViewRegistry();

    public PlatformViewsController(Context context) {
        this.context = context;
    }

    public PlatformViewRegistry getRegistry() {
        return registry;
    }

    /** The new view, or null when no factory is registered for the type. */
    public PlatformView createView(String viewTypeId, int viewId, Object args) {
        PlatformViewFactory factory = registry.getFactory(viewTypeId);
        return factory == null ? null : factory.create(context, viewId, args);
    }
}
