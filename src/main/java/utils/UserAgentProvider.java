/*
 * Supplies a user agent string, or null when none is available.
 */
package utils;

import org.jetbrains.annotations.Nullable;

public interface UserAgentProvider {
    @Nullable
    String getUserAgent();
}
