/*
 * Single-method contract for objects that can be started.
 */
package io.bidmachine.rendering.internal;

public interface Startable {

    void start();

}
