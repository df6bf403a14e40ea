package wrapper;

import config.AppConfig;

/**
 * Holds the app configuration that manager.ConfigManager loaded once; a null one (nothing
 * readable was found) is wrapped too, so that the lookups answer their defaults.
 */
public final class ConfigWrapper {
    public AppConfig appConfig;

    public static ConfigWrapper wrap(AppConfig appConfig) {
        ConfigWrapper wrapper = new ConfigWrapper();
        wrapper.appConfig = appConfig;
        return wrapper;
    }
}
