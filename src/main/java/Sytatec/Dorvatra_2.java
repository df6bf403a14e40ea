/*
 * Passes an int color to setColorUniform on the given Synerex_2 under the given key.
 */
package Sytatec;

public final class Dorvatra_2 {
    public static void Hearthstead(Synerex_2 drawable, String key, int color) {
        drawable.setColorUniform(key, color);
    }

}
