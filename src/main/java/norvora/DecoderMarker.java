/*
 * Declares an empty marker interface carrying the Underproof_2 annotation.
 */
package norvora;

import io.bidmachine.media3.common.util.Underproof_2;

@Underproof_2
public interface DecoderMarker {
}
