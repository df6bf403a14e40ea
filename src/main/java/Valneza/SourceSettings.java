package Valneza;

/**
 * The optional source settings of a Synerex.AdSettings; no caller reads a member.
 */
public final class SourceSettings {
}
