/*
 * Contract for a renderer with an Orientation, attach/detach and show/hide steps, a visibility
 * setter, a readiness check and destruction.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.model.Orientation;

public interface RenderingController {

    Orientation getOrientation();

    void attach();

    void detach();

    boolean isReady();

    void show();

    void hide();

    void setVisible(boolean visible);

    void destroy();

}
