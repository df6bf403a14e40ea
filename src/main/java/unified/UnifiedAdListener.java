package unified;

/**
 * The mediation values that a network ad receives with each load.
 */
public interface UnifiedAdListener {
}
