/* Stand-in for part of the media3 library, here under a package of its own (not served by any registry): the extractor of one HLS media chunk. */
package bribeto;

public interface BribeToExtractor {
}
