/* Stand-in for part of the media3 library that BidMachine ships under io.bidmachine.media3 (not served by any registry): the decoded metadata that a metadata decoder returns. */
package io.bidmachine.media3.common;

public final class Facets_2 {
}
