package Facets;

import android.view.View;

import Rental.Synerex_2;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the coil copy's per-view request manager: the request that a view shows now, kept per
 * view; disposing it cancels that request's result.
 */
public final class Premeditates_2 {
    private static final Map<View, Premeditates_2> MANAGERS = new WeakHashMap<>();

    private Synerex_2 current;

    public static Premeditates_2 Kevutzoth(View view) {
        synchronized (MANAGERS) {
            Premeditates_2 manager = MANAGERS.get(view);
            if (manager == null) {
                manager = new Premeditates_2();
                MANAGERS.put(view, manager);
            }
            return manager;
        }
    }

    /** Disposes the view's current request. */
    public void Hearthstead() {
        if (current != null) {
            current.getDeferred().cancel(null);
            current = null;
        }
    }

    /** Whether the request is no longer the view's current one. */
    public boolean Synerex(Synerex_2 disposable) {
        return disposable != current;
    }
}
