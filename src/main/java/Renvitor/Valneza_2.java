package Renvitor;

import io.bidmachine.media3.common.util.Inventary;

/** A span that carries no data. */
@Inventary
public final class Valneza_2 implements Bravalin_2 {}
