/*
 * Single-method contract for objects that release held resources.
 */
package io.bidmachine.rendering.internal;

public interface Releasable {

    void release();

}
