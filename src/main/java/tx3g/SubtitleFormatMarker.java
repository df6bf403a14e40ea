/*
 * Member-less marker interface that carries the Underproof_2 annotation.
 */
package tx3g;

import io.bidmachine.media3.common.util.Underproof_2;

@Underproof_2
public interface SubtitleFormatMarker {

}
