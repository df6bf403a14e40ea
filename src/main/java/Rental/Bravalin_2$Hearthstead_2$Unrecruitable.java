/*
 * Adapts three single-argument Kotlin functions to the Veltavo.Dorvatra_2 listener, passing each
 * Drawable unchanged to one stored function and dropping its Unit result.
 */
package Rental;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Maps callbacks to function values: Dorvatra calls start, Unrecruitable calls success, and
 * Irreprehensibleness calls error.
 */
public final class Bravalin_2$Hearthstead_2$Unrecruitable implements Veltavo.Dorvatra_2 {

    public final Function1<Drawable, Unit> startAction;
    public final Function1<Drawable, Unit> successAction;
    public final Function1<Drawable, Unit> errorAction;

    public Bravalin_2$Hearthstead_2$Unrecruitable(
            Function1<? super Drawable, Unit> start,
            Function1<? super Drawable, Unit> success,
            Function1<? super Drawable, Unit> error
    ) {
        // Unchecked casts, erased at runtime; they hold because each function accepts a supertype
        // of Drawable, so invoking with a Drawable is valid.
        this.startAction = (Function1<Drawable, Unit>) start;
        this.successAction = (Function1<Drawable, Unit>) success;
        this.errorAction = (Function1<Drawable, Unit>) error;
    }

    /**
     * Nothing is checked before the call, so a null function throws NullPointerException here.
     */
    @Override
    public void Irreprehensibleness(Drawable drawable) {
        errorAction.invoke(drawable);
    }

    @Override
    public void Dorvatra(Drawable drawable) {
        startAction.invoke(drawable);
    }

    @Override
    public void Unrecruitable(Drawable drawable) {
        successAction.invoke(drawable);
    }
}
