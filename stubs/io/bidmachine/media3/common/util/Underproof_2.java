/* Stand-in for part of the media3 library that BidMachine ships under io.bidmachine.media3 (not served by any registry): a marker annotation. */
package io.bidmachine.media3.common.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Underproof_2 {
}
