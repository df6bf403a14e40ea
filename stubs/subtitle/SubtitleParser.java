/* Stand-in for part of the media3 library, here under a package of its own (not served by any registry): parses one subtitle sample into cues. */
package subtitle;

import io.bidmachine.media3.common.util.Consumer;

public interface SubtitleParser {

    void parse(byte[] data, int offset, int size, ParseOptions options, Consumer<TimedCues> output);

    /** How cues of a later sample replace earlier ones. */
    int getCueReplacementBehavior();

    /** Options of one parse call. */
    final class ParseOptions {
        public static final ParseOptions ALL = new ParseOptions();
    }

    /** Makes parsers. */
    interface Factory {
    }
}
