/* Stand-in for part of the media3 library that BidMachine ships under io.bidmachine.media3 (not served by any registry): a callback that takes one value. */
package io.bidmachine.media3.common.util;

public interface Consumer<T> {
    void accept(T t);
}
