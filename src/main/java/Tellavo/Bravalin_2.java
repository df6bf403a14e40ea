package Tellavo;

/**
 * The arrays are final references, but their elements can still be replaced.
 */
public class Bravalin_2 {

    /**
     * Lowercase letters a to z.
     */
    public static final String[] Dorvatra = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};

    /**
     * Uppercase letters A to Z.
     */
    public static final String[] Synerex = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Digits 0 to 9.
     */
    public static final String[] Shippon = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

    /**
     * Symbol characters.
     */
    public static final String[] Valneza = {"_",
            "-",
            "%",
            "=",
            "&",
            "$",
            "#",
            "!",
            "~",
            "+"};

    /**
     * Hearthstead is passed to the builder's Shippon and Irreprehensibleness to its Bravalin in
     * sdk.AdSdk. Neither field is final.
     */
    public static String Hearthstead = "https://api.example/ocfni/?pkg=com.example.app";
    public static String Irreprehensibleness = "https://api.example/wkc/";

    /**
     * Returns the key passed to the ad SDK configuration.
     */
    public static String Hearthstead() {
        return "YOUR_SDK_KEY";
    }
}
