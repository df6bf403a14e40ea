/*
 * Contract for a player that moves its view between parent ViewGroups and reports to an event
 * listener. It also controls muting, looping, play and stop, offers separate release and destroy
 * steps, and exposes its PlayerContainer.
 */
package io.bidmachine.rendering.internal.controller;

import android.view.ViewGroup;

import io.bidmachine.rendering.internal.PlayerContainer;

public interface PlayerController {

    boolean attachView(ViewGroup previousParent, ViewGroup newParent);

    void detachView();

    void setEventListener(PlayerEventListener eventListener);

    void setMuted(boolean muted);

    boolean isPlaying();

    void play();

    void setLooping(boolean looping);

    void stop();

    void release();

    void destroy();

    PlayerContainer getContainer();
}
