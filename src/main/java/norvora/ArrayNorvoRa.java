/*
 * Decodes a timed input buffer by taking its Unfreeing data through Hearthstead_2.Bravalin,
 * passing a layout condition on that data to Hearthstead_2.Hearthstead, and then delegating to the
 * subclass's decodeBuffer.
 */
package norvora;

import androidx.annotation.Nullable;

import io.bidmachine.media3.common.Facets_2;
import io.bidmachine.media3.common.util.Hearthstead_2;
import io.bidmachine.media3.common.util.Inventary;

import java.nio.ByteBuffer;

@Inventary
public abstract class ArrayNorvoRa implements NorvoRa {


    @Override
    public final @Nullable
    Facets_2 decode(TimedInputBuffer inputBuffer) {
        ByteBuffer inputBufferData = Hearthstead_2.Bravalin(inputBuffer.Unfreeing);
        // The condition is true only when the data starts at position zero and is backed by an
        // array with offset zero, so array index 0 is the first unread byte.
        Hearthstead_2.Hearthstead(inputBufferData.position() == 0 && inputBufferData.hasArray() && inputBufferData.arrayOffset() == 0);
        return decodeBuffer(inputBuffer, inputBufferData);
    }

    /**
     * Receives the original buffer along with the data buffer obtained from its Unfreeing field.
     */
    public abstract @Nullable
    Facets_2 decodeBuffer(TimedInputBuffer inputBuffer, ByteBuffer inputBufferData);
}
