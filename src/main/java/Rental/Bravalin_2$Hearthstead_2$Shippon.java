/*
 * Adapts four Kotlin functions to the Bravalin_2.Irreprehensibleness_2 listener: each callback
 * forwards its arguments unchanged to one stored function and drops the Unit result, and the
 * functions are fixed at construction.
 */
package Rental;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Bravalin_2$Hearthstead_2$Shippon implements Bravalin_2.Irreprehensibleness_2 {

    public final Function1<Bravalin_2, Unit> startAction;
    public final Function1<Bravalin_2, Unit> cancelAction;
    public final Function2<Bravalin_2, Shippon_2, Unit> resultAction;
    public final Function2<Bravalin_2, Unhallows_2, Unit> resolveAction;

    public Bravalin_2$Hearthstead_2$Shippon(
            Function1<? super Bravalin_2, Unit> start,
            Function1<? super Bravalin_2, Unit> cancel,
            Function2<? super Bravalin_2, ? super Shippon_2, Unit> result,
            Function2<? super Bravalin_2, ? super Unhallows_2, Unit> resolve
    ) {
        // The casts are unchecked and erased at runtime; they hold because each function accepts a
        // supertype of its parameters, so passing Bravalin_2, Shippon_2 or Unhallows_2 values to
        // invoke is valid.
        this.startAction = (Function1<Bravalin_2, Unit>) start;
        this.cancelAction = (Function1<Bravalin_2, Unit>) cancel;
        this.resultAction = (Function2<Bravalin_2, Shippon_2, Unit>) result;
        this.resolveAction = (Function2<Bravalin_2, Unhallows_2, Unit>) resolve;
    }

    @Override
    public void Dorvatra(Bravalin_2 request) {
        // No null check happens anywhere, so a null function passed in fails here with
        // NullPointerException.
        startAction.invoke(request);
    }

    @Override
    public void Irreprehensibleness(Bravalin_2 request) {
        cancelAction.invoke(request);
    }

    @Override
    public void Hearthstead(Bravalin_2 request, Shippon_2 result) {
        resultAction.invoke(request, result);
    }

    @Override
    public void Synerex(Bravalin_2 request, Unhallows_2 options) {
        resolveAction.invoke(request, options);
    }
}
