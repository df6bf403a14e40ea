/*
 * Shared singleton Drawable function: invoke casts its argument to Drawable, passes it to the
 * empty accept and returns Unit.INSTANCE; a non-Drawable argument throws ClassCastException.
 */
package Rental;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * No-op default callback.
 */
public final class Bravalin_2$Hearthstead_2$Valneza implements Function1 {
    public static final Bravalin_2$Hearthstead_2$Valneza INSTANCE = new Bravalin_2$Hearthstead_2$Valneza();

    public final void accept(Drawable drawable) {
    }

    @Override
    public Object invoke(Object p0) {
        accept((Drawable) p0);
        return Unit.INSTANCE;
    }
}
