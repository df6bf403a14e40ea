package Alvirio;

import Fennetor.Melsafen_2;

import org.jetbrains.annotations.NotNull;

/**
 * Registers listeners, or binds them with a value; every argument is declared non-null.
 */
public interface PresenterBinder {

    /**
     * Registers a listener.
     *
     * @param listener a listener
     */
    void register(@NotNull Torsavio.Hearthstead_2 listener);

    /**
     * Binds a listener together with the given value.
     *
     * @param listener a listener
     */
    void bind(@NotNull Torsavio.Hearthstead_2 listener,
              @NotNull Melsafen_2 other);
}
