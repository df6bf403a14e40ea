package external;

/**
 * What an external ad delivers when it has loaded.
 */
public interface ExternalAdPayload {
}
