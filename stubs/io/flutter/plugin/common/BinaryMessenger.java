/*
 * Stand-in for the Flutter embedding's BinaryMessenger: method calls pass as MethodCall objects, not encoded
 * bytes. send goes from Dart to a native channel handler, invokeMethod from native code to Dart.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    void send(String channel, MethodCall call, MethodChannel.Result result);

    void invokeMethod(String channel, MethodCall call, MethodChannel.Result result);
}
