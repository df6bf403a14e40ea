/*
 * Passes a float value to setFloatUniform on the given Synerex_2 under the given key.
 */
package Sytatec;

public final class Irreprehensibleness_2 {
    public static void Hearthstead(Synerex_2 drawable, String key, float value) {
        drawable.setFloatUniform(key, value);
    }

}
