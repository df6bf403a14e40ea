/*
 * Media controls for pausing, stopping and seeking to a long position.
 */
package io.bidmachine.rendering.internal;

public interface MediaControl {

    void pause();

    void stop();

    void seekTo(long position);

}
