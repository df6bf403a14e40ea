package config;

import Synerex.RemoteConfig;

/**
 * The app configuration that manager.ConfigManager answers its lookups from: the remote ad config
 * of a parsed config response (ConfigResponse.parse gives one).
 */
public class AppConfig {
    public RemoteConfig remoteConfig;
}
