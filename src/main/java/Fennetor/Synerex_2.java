/*
 * Compile-time constants: a package name, the build type "release", and a boolean set to false.
 */
package Fennetor;

public final class Synerex_2 {
    public static final String Irreprehensibleness = "io.bidmachine.util";
    public static final String Dorvatra = "release";
    public static final boolean Hearthstead = false;
}
