/* Stand-in for part of the media3 library, here under a package of its own (not served by any registry): identifies the player that a component works for. */
package player;

public final class PlayerId {
}
