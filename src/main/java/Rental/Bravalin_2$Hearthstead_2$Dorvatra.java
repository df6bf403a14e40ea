/*
 * Shared two-argument singleton: invoke casts its arguments to Bravalin_2 and Shippon_2, hands
 * them to the empty accept and returns Unit.INSTANCE; wrong types throw ClassCastException.
 */
package Rental;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * No-op default callback.
 */
public final class Bravalin_2$Hearthstead_2$Dorvatra implements Function2 {
    public static final Bravalin_2$Hearthstead_2$Dorvatra INSTANCE = new Bravalin_2$Hearthstead_2$Dorvatra();

    public final void accept(Bravalin_2 p0, Shippon_2 p1) {
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        accept((Bravalin_2) p0, (Shippon_2) p1);
        return Unit.INSTANCE;
    }
}
