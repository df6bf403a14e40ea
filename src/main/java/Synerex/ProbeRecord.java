package Synerex;

/**
 * The record of a probe session that its dispatchers (Valneza.ConfigDispatcher) work for.
 */
public final class ProbeRecord {
}
