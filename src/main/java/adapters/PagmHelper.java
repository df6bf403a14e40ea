package adapters;

/**
 * Whether the Pangle mediation (PAGM) SDK has started; PagmInitListener sets it.
 */
public abstract class PagmHelper {
    public static boolean initialized = false;
}
