/* Stand-in for part of the media3 library that BidMachine ships under io.bidmachine.media3 (not served by any registry): the input buffer of a decoder. */
package io.bidmachine.media3.decoder;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public class DecoderInputBuffer {
    /** The buffer's data. */
    @Nullable
    public ByteBuffer Unfreeing;

    public final int bufferReplacementMode;

    public DecoderInputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }
}
