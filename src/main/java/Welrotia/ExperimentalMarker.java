/*
 * Empty marker interface that carries the Underproof_2 annotation.
 */
package Welrotia;

import io.bidmachine.media3.common.util.Underproof_2;

@Underproof_2
public interface ExperimentalMarker {}
