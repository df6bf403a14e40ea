/*
 * Read-only description of one HTTP request: where it was sent (server and local endpoints), where
 * it came from (remote endpoint), and the request-line details.
 */
package Dase;

import io.ktor.http.HttpMethod;
import kotlin.DeprecationLevel;

import org.jetbrains.annotations.NotNull;

public interface RequestInfo {
    @NotNull
    String getHost();

    int getPort();

    @NotNull
    String getScheme();

    @NotNull
    String getUri();

    @NotNull
    String getVersion();

    @NotNull
    String getRemoteHost();

    @NotNull
    HttpMethod getMethod();

    @NotNull
    String getServerName();

    int getServerPort();

    @NotNull
    String getLocalAddress();

    int getLocalPort();

    @NotNull
    String getProtocol();

    @NotNull
    String getAuthority();

    int getRemotePort();

    /**
     * These empty methods carry ERROR-level Kotlin deprecations, so Kotlin calls to them fail to
     * compile with messages pointing to the local or server forms.
     */
    final class Deprecations {
        @kotlin.Deprecated(level = DeprecationLevel.ERROR, message = "Use localHost or serverHost instead")
        public static void host() {}

        @kotlin.Deprecated(level = DeprecationLevel.ERROR, message = "Use localPort or serverPort instead")
        public static void port() {}
    }
}
