/*
 * Binds and unbinds a PlayerController; bind also receives a Loggable.
 */
package io.bidmachine.rendering.internal.controller;

import common.Loggable;

public interface PlayerBinding {

    void bind(PlayerController playerController, Loggable loggable);

    void unbind(PlayerController playerController);

}
