/*
 * Stand-in for the Flutter embedding's DartExecutor. It is the BinaryMessenger: it keeps each channel's
 * handler, so the host can send a method call to a channel (send) and get its Result, and it hands every call
 * that the native side makes to Dart (invokeMethod) to the listener that the host sets. Without a listener those
 * calls answer notImplemented, as Flutter does when Dart has no handler. Handlers run on the thread that sends,
 * which is the main thread in Flutter: the host sends from there.
 */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor implements BinaryMessenger {
    /** The Dart side as the host plays it. */
    public interface DartListener {
        void onInvoke(String channel, MethodCall call, MethodChannel.Result result);
    }

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new ConcurrentHashMap<>();
    private volatile DartListener listener;

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    public void setDartListener(DartListener listener) {
        this.listener = listener;
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            try {
                handler.onMethodCall(call, result);
            } catch (RuntimeException e) {
                // As Flutter answers a handler that throws.
                result.error("error", e.getMessage(), null);
            }
        }
    }

    @Override
    public void invokeMethod(String channel, MethodCall call, MethodChannel.Result result) {
        DartListener current = listener;
        if (current != null) {
            current.onInvoke(channel, call, result);
        } else if (result != null) {
            result.notImplemented();
        }
    }
}
