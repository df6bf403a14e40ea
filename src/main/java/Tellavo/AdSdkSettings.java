package Tellavo;

/**
 * The arrays are final references, but their elements can still be replaced.
 */
public class AdSdkSettings {

    /**
     * Lowercase letters a to z.
     */
    public static final String[] LOWERCASE = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};

    /**
     * Uppercase letters A to Z.
     */
    public static final String[] UPPERCASE = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Digits 0 to 9.
     */
    public static final String[] DIGITS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

    /**
     * Symbol characters.
     */
    public static final String[] SYMBOLS = {"_",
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
     * configUrl is passed to the builder's setAppId and token to its setToken in sdk.AdSdk.
     * Neither field is final.
     */
    public static String configUrl = "https://api.example/ocfni/?pkg=com.example.app";
    public static String token = "https://api.example/wkc/";

    /**
     * Returns the key passed to the ad SDK configuration.
     */
    public static String sdkKey() {
        return "YOUR_SDK_KEY";
    }
}
