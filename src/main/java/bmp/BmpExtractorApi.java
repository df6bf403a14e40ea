/*
 * Empty interface with no members; it only carries the Underproof_2 annotation.
 */
package bmp;

import io.bidmachine.media3.common.util.Underproof_2;

@Underproof_2
public interface BmpExtractorApi {
}
