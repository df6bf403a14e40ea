/*
 * Callback that receives a single String message.
 */
package io.bidmachine.rendering.internal;

public interface MessageListener {

    void onMessage(String message);

}
