/* Stand-in for part of the media3 library, here under a package of its own (not served by any registry): a decoder from input buffers of type I to outputs of type O, failing with E. */
package codec;

public interface Decoder<I, O, E extends Exception> {
}
