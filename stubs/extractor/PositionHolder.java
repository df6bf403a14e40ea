/* Stand-in for part of the media3 library, here under a package of its own (not served by any registry): holds a position to seek to. */
package extractor;

public final class PositionHolder {
    public long position;
}
