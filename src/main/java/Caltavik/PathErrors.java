/*
 * Builds an InvalidPathException from the given input and reason, without throwing it, so callers
 * can throw it.
 */
package Caltavik;

import java.nio.file.InvalidPathException;

public final class PathErrors {
    public static InvalidPathException invalidPath(String input, String reason) {
        return new InvalidPathException(input, reason);
    }
}
