package config;

/**
 * The app configuration (its remote config) as the pricer of the bid selection hands it out.
 */
public final class AdConfig extends AppConfig {
}
