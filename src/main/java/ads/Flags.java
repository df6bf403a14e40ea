package ads;

public abstract class Flags {

    /**
     * Static boolean that starts false, with one value shared process-wide.
     */
    public static boolean enabled;

}
