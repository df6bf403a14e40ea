package ads;

/**
 * Holds a shared string value, empty by default.
 */
public abstract class Defaults {

    /**
     * Mutable static shared by all readers, starting as an empty string.
     */
    public static String emptyText = "";

}
