/* Stand-in for part of the media3 library, here under a package of its own (not served by any registry): the output buffer of a decoder. */
package codec;

public class CodecOutput<I> {
}
