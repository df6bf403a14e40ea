/* Stand-in for part of the media3 library that BidMachine ships under io.bidmachine.media3 (not served by any registry): the timestamp adjuster of a stream. */
package io.bidmachine.media3.common.util;

public final class Subshaft {
}
