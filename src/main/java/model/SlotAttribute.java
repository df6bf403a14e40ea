package model;

/**
 * A key and value of a slot's "attributes" list in the remote config (manager.ConfigManager).
 */
public final class SlotAttribute {
    public String key;
    public String value;
}
