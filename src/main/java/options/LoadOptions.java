package options;

/**
 * The options of a load (loader.ContentLoader, Synerex.AdSettings); no caller reads a member.
 */
public class LoadOptions {
}
