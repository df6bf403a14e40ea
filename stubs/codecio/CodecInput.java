/* Stand-in for part of the media3 library, here under a package of its own (not served by any registry): the input buffer of a decoder. */
package codecio;

public class CodecInput {
}
