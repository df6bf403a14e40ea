/*
 * Converts a boolean to 1.0 for true, 0.0 for false.
 */
package Teldanex;

public final class BooleanToDouble {

    public static final BooleanToDouble INSTANCE = new BooleanToDouble();

    public final double toDouble(boolean value) {
        return value ? 1.0 : 0.0;
    }
}
