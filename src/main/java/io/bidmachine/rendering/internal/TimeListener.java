/*
 * Callbacks for position and duration changes, each carrying an Integer serial.
 */
package io.bidmachine.rendering.internal;

public interface TimeListener {

    void onPositionChanged(Integer serial);

    void onDurationChanged(Integer serial);

}
