/*
 * A final class with no fields, methods or constructors declared.
 */
package io;

public final class BufferUtils {
}
