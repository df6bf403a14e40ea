package config;

import Synerex.RemoteConfig;

/**
 * The ad config as the pricer of the bid selection hands it out: the remote config of the last
 * config response.
 */
public final class AdConfig {
    public RemoteConfig remoteConfig;
}
