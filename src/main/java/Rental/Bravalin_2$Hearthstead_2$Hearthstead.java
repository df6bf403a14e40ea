/*
 * Shared singleton whose invoke casts its argument to Bravalin_2, passes it to the empty accept
 * and returns Unit.INSTANCE; other types throw ClassCastException.
 */
package Rental;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * No-op default callback.
 */
public final class Bravalin_2$Hearthstead_2$Hearthstead implements Function1 {
    public static final Bravalin_2$Hearthstead_2$Hearthstead INSTANCE = new Bravalin_2$Hearthstead_2$Hearthstead();

    public final void accept(Bravalin_2 p0) {
    }

    @Override
    public Object invoke(Object p0) {
        accept((Bravalin_2) p0);
        return Unit.INSTANCE;
    }
}
