/*
 * Names of HTTP Authorization schemes as string constants, such as the Bearer prefix placed before
 * a token, plus a singleton INSTANCE.
 */
package Telnelio;

import org.jetbrains.annotations.NotNull;

public final class AuthSchemes {
    @NotNull
    public static final String Basic = "Basic";
    @NotNull
    public static final String Bearer = "Bearer";
    @NotNull
    public static final String Negotiate = "Negotiate";
    @NotNull
    public static final String Digest = "Digest";
    @NotNull
    public static final String OAuth = "OAuth";

    @NotNull
    public static final AuthSchemes INSTANCE = new AuthSchemes();
}
