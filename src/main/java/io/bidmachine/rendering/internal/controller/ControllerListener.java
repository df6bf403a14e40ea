/*
 * Declares the callbacks a listener receives: attachment and readiness of a PlayerController,
 * PlayerView attach and detach, player readiness, updates, completion and errors as PlayerInfo,
 * events, system components, privacy sheet params, and lifecycle notifications that take no
 * arguments.
 */
package io.bidmachine.rendering.internal.controller;

import models.Event;

import io.bidmachine.rendering.internal.view.PlayerView;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.SystemComponent;

public interface ControllerListener {

    void onControllerAttached(PlayerController controller, models.Player player);

    void onMessage(Event event);

    void onSystemComponent(SystemComponent components);

    void onViewReady(PlayerView view);

    void onPlayerReady(PlayerInfo bmPlayerInfo);

    void onPlayerUpdated(PlayerInfo info);

    void onPrivacySheet(PrivacySheetParams params);

    void onControllerReady(PlayerController controller);

    void onViewAttached(PlayerView h5PlayerView);

    void onViewDetached(PlayerView h5PlayerView);

    void onPlayerCompleted(PlayerInfo bmPlayerInfo);

    /**
     * Errors carry both the PlayerInfo and the models.Player instance involved.
     */
    void onPlayerError(PlayerInfo info, models.Player player);

    void onStart();

    void onStop();

    void onShow();

    void onDismiss();

    void onReset();

    void onPause();

    void onResume();
}
