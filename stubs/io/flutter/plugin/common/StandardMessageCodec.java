/*
 * Stand-in for the Flutter embedding's StandardMessageCodec. Creation arguments reach platform views as Java
 * objects here, so the codec has nothing to encode; it only names the argument format.
 */
package io.flutter.plugin.common;

public class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
