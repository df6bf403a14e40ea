/* Stand-in for part of the media3 library, here under a package of its own (not served by any registry): the bytes an extractor reads. */
package extractor;

import java.io.IOException;

public interface ExtractorInput {

    /** Reads up to length bytes; returns how many, or -1 at the end of the input. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    /** Peeks exactly length bytes ahead of the read position; false if the input ends first. */
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    /** Moves the peek position back to the read position. */
    void resetPeekPosition();
}
