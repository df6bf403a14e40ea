package unified;

/**
 * A listener that a unified ad callback filter hands callbacks to.
 */
public interface UnifiedAdListener {
}
