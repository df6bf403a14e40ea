/*
 * Single-method contract for objects that can be refreshed on request.
 */
package io.bidmachine.rendering.internal;

public interface Refreshable {

    void refresh();

}
