package Renvitor;

/**
 * Marker of the spans that this package turns into bundles and back.
 */
public interface Bravalin_2 {
}
