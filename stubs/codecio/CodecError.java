/* Stand-in for part of the media3 library, here under a package of its own (not served by any registry): the error of a decoder. */
package codecio;

public class CodecError extends Exception {
    public CodecError(String message) {
        super(message);
    }
}
