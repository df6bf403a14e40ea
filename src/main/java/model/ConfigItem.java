package model;

import java.util.List;

/**
 * An item of the remote config's "items" list, found by id (manager.ConfigManager): its values,
 * sub-items, tags, enabled flag, and a value per ad format (6, 9, 43, else defaultValue).
 */
public final class ConfigItem {
    public long id;
    public List<Value> values;
    public List subItems;
    public List tags;
    public boolean enabled;
    public double value6;
    public double value9;
    public double value43;
    public double defaultValue;

    public static final class Value {
        public String text;
    }
}
