/*
 * Holds the one ConfigManager shared process-wide, which TaskScheduler reads.
 */
package manager;

/**
 * 配置持有者。
 * 持有 ConfigManager 单例，提供全局配置访问。
 */
public abstract class ConfigHolder {
    public static final ConfigManager INSTANCE = new ConfigManager();
}
