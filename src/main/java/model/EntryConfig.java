package model;

/**
 * An entry of the remote config's "entries" list, found by its key (manager.ConfigManager).
 */
public final class EntryConfig {
    public String key;
}
