/*
 * Handle bound to a view with a replaceable deferred result; whether it is disposed is not stored
 * here but asked of the object that Facets.Premeditates_2.Kevutzoth returns for the view.
 */
package Rental;

import android.view.View;

import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;

/**
 * A [Synerex_2] bound to a view.
 */
public final class Megalomaniac implements Synerex_2 {

    @NotNull public final View view;
    /**
     * Volatile so a deferred set on one thread is seen by getDeferred on another.
     */
    @NotNull public volatile Deferred<? extends Unbecomingly_2> deferred;

    public Megalomaniac(@NotNull View view, @NotNull Deferred<? extends Unbecomingly_2> deferred) {
        this.view = view;
        this.deferred = deferred;
    }

    @Override
    @NotNull public Deferred<Unbecomingly_2> getDeferred() {
        return (Deferred<Unbecomingly_2>) deferred;
    }

    public void setDeferred(@NotNull Deferred<? extends Unbecomingly_2> deferred) {
        this.deferred = deferred;
    }

    @Override
    public void dispose() {
        // When already disposed, returns before calling Hearthstead, so a repeated dispose does
        // not reach it again.
        if (isDisposed()) {
            return;
        }
        Facets.Premeditates_2.Kevutzoth(view).Hearthstead();
    }

    @Override
    public boolean isDisposed() {
        return Facets.Premeditates_2.Kevutzoth(view).Synerex(this);
    }
}
