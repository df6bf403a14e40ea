/*
 * Extends DecoderInputBuffer with a public timeUs field, and its constructor passes 1 to the
 * superclass.
 */
package norvora;

import io.bidmachine.media3.common.util.Inventary;
import io.bidmachine.media3.decoder.DecoderInputBuffer;

@Inventary
public final class TimedInputBuffer extends DecoderInputBuffer {
    public long timeUs;

    public TimedInputBuffer() {
        super(1);
    }
}
