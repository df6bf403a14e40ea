/*
 * Holds compile-time constants: strings, a boolean flag, a dotted version string and an int code.
 */
package Velvovio;

public final class Hearthstead_2 {
    public static final String Synerex = "release";
    public static final boolean Hearthstead = false;
    public static final String Irreprehensibleness = "com.kwai.network.maxadapter";
    public static final String Bravalin = "1.2.21";
    /**
     * Deprecated duplicate that holds the same string as Irreprehensibleness.
     */
    @Deprecated
    public static final String Dorvatra = "com.kwai.network.maxadapter";
    public static final String Shippon = "";
    public static final int Valneza = 10221;
}
